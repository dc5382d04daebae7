/*
 * Prints decoded messages, reads the clock, returns current dates and throws wrapped exceptions,
 * with no state shared between methods and no call order required. Each group of methods repeats
 * one body: printNotice prints one message and ignores args, checkClock compares fresh clock
 * readings, currentDate returns a new Date, throwWrapped always throws, and spinWait runs an empty
 * ten-step loop.
 */
package unnamed;

import java.util.Date;

public class TimeProbe {
	/**
	 * The decoded text goes to standard output, followed by the platform line separator.
	 */
	public static void printNoticeOne(String[] args) {
		System.out.println(StringCipher.decode(""));
	}
	
	public static void printNoticeTwo(String[] args) {
		System.out.println(StringCipher.decode(""));
	}
	
	public static void printNoticeThree(String[] args) {
		System.out.println(StringCipher.decode(""));
	}
	
	public static void printNoticeFour(String[] args) {
		System.out.println(StringCipher.decode(""));
	}
	
	public static void printNoticeFive(String[] args) {
		System.out.println(StringCipher.decode(""));
	}
	
	public static void printNoticeSix(String[] args) {
		System.out.println(StringCipher.decode(""));
	}
	
	/**
	 * Up to three separate clock reads happen here: start, then one for the less-than test, then
	 * another for the equality test, which runs only if the first test failed. With start = 1000,
	 * a second read of 1000 and a third of 1001, neither of the first two branches is taken and
	 * the last message prints, even though the clock had not moved at the first test.
	 */
	public void checkClockOne() {
	    long start = System.currentTimeMillis();
		// currentTimeMillis follows the wall clock, so a backward adjustment between reads can
		// make this branch run.
		if(System.currentTimeMillis() < start) {
			System.out.println(StringCipher.decode(""));
		} else if(System.currentTimeMillis() == start) {
			System.out.println(StringCipher.decode(""));
		} else {
			System.out.println(StringCipher.decode(""));
		}
	}

	/**
	 * Each call makes a new Date holding the time of the call, to the millisecond.
	 */
	public Date currentDateOne() {
		return new Date();
	}
	
	/**
	 * This never returns normally. The checked Exception with the decoded message is caught at
	 * once and rethrown as the cause of an unchecked RuntimeException, so callers need no throws
	 * clause.
	 */
	public void throwWrappedOne() {
		try {
			throw new Exception(StringCipher.decode(""));
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Same comparison as checkClockOne; each call prints exactly one of the three messages.
	 */
	public void checkClockTwo() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start) {
			System.out.println(StringCipher.decode(""));
		} else if(System.currentTimeMillis() == start) {
			System.out.println(StringCipher.decode(""));
		} else {
			System.out.println(StringCipher.decode(""));
		}
	}
	
	public void checkClockThree() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start) {
			System.out.println(StringCipher.decode(""));
		} else if(System.currentTimeMillis() == start) {
			System.out.println(StringCipher.decode(""));
		} else {
			System.out.println(StringCipher.decode(""));
		}
	}
	
	public Date currentDateTwo() {
		return new Date();
	}
	
	/**
	 * Same as throwWrappedOne; getCause on the thrown RuntimeException gives the Exception
	 * carrying the decoded message.
	 */
	public void throwWrappedTwo() {
		try {
			throw new Exception(StringCipher.decode(""));
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void throwWrappedThree() {
		try {
			throw new Exception(StringCipher.decode(""));
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void checkClockFour() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start) {
			System.out.println(StringCipher.decode(""));
		} else if(System.currentTimeMillis() == start) {
			System.out.println(StringCipher.decode(""));
		} else {
			System.out.println(StringCipher.decode(""));
		}
	}
	
	public Date currentDateThree() {
		return new Date();
	}
	
	public void checkClockFive() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start) {
			System.out.println(StringCipher.decode(""));
		} else if(System.currentTimeMillis() == start) {
			System.out.println(StringCipher.decode(""));
		} else {
			System.out.println(StringCipher.decode(""));
		}
	}
	
	public void throwWrappedFour() {
		try {
			throw new Exception(StringCipher.decode(""));
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Each call returns a distinct Date, so a caller may change it without affecting later
	 * results.
	 */
	public Date currentDateFour() {
		return new Date();
	}
	
	public Date currentDateFive() {
		return new Date();
	}
	
	public void checkClockSix() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start) {
			System.out.println(StringCipher.decode(""));
		} else if(System.currentTimeMillis() == start) {
			System.out.println(StringCipher.decode(""));
		} else {
			System.out.println(StringCipher.decode(""));
		}
	}
	
	public void throwWrappedFive() {
		try {
			throw new Exception(StringCipher.decode(""));
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void checkClockSeven() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start) {
			System.out.println(StringCipher.decode(""));
		} else if(System.currentTimeMillis() == start) {
			System.out.println(StringCipher.decode(""));
		} else {
			System.out.println(StringCipher.decode(""));
		}
	}
	
	public void throwWrappedSix() {
		try {
			throw new Exception(StringCipher.decode(""));
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void checkClockEight() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start) {
			System.out.println(StringCipher.decode(""));
		} else if(System.currentTimeMillis() == start) {
			System.out.println(StringCipher.decode(""));
		} else {
			System.out.println(StringCipher.decode(""));
		}
	}
	
	public void throwWrappedSeven() {
		try {
			throw new Exception(StringCipher.decode(""));
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void checkClockNine() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start) {
			System.out.println(StringCipher.decode(""));
		} else if(System.currentTimeMillis() == start) {
			System.out.println(StringCipher.decode(""));
		} else {
			System.out.println(StringCipher.decode(""));
		}
	}
	
	public void checkClockTen() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start) {
			System.out.println(StringCipher.decode(""));
		} else if(System.currentTimeMillis() == start) {
			System.out.println(StringCipher.decode(""));
		} else {
			System.out.println(StringCipher.decode(""));
		}
	}
	
	public void checkClockEleven() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start) {
			System.out.println(StringCipher.decode(""));
		} else if(System.currentTimeMillis() == start) {
			System.out.println(StringCipher.decode(""));
		} else {
			System.out.println(StringCipher.decode(""));
		}
	}
	
	public void throwWrappedEight() {
		try {
			throw new Exception(StringCipher.decode(""));
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Nothing outside the loop variable is touched, so a call has no effect a caller can observe
	 * besides the time spent.
	 */
	public void spinWaitOne() {
		for(int i = 0; i < 10; i++);
	}
	
	public void spinWaitTwo() {
        for(int i = 0; i < 10; i++);
	}
	
	public void spinWaitThree() {
		for(int i = 0; i < 10; i++);
	}
	
	public void spinWaitFour() {
		for(int i = 0; i < 10; i++);
	}
	
	public void spinWaitFive() {
		for(int i = 0; i < 10; i++);
	}
	
	public void spinWaitSix() {
		for(int i = 0; i < 10; i++);
	}
	
	public void spinWaitSeven() {
		for(int i = 0; i < 10; i++);
	}
	
	public void spinWaitEight() {
		for(int i = 0; i < 10; i++);
	}
	
	public void spinWaitNine() {
		for(int i = 0; i < 10; i++);
	}
	
	/**
	 * Last of the ten identical loops; none of them reads or writes a field.
	 */
	public void spinWaitTen() {
		for(int i = 0; i < 10; i++);
	}
}
