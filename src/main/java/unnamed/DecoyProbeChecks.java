/*
 * Collects small standalone methods that print text from StringDecoder.decode, throw a decoded
 * message wrapped as an unchecked exception, compare successive wall-clock readings, return a new
 * Date, or run an empty ten-step loop. The class declares no fields, so no method reads state
 * another writes, and calls may come in any order or from any thread. The text each method prints
 * or throws depends wholly on StringDecoder. The static print methods accept a String array that
 * none of them reads.
 */
package unnamed;

import java.util.Date;

public class DecoyProbeChecks {
    /**
     * Ignores args and prints one decoded line to standard output, so callers may pass null or an
     * empty array.
     */
    public static void printOne(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printTwo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Like printOne, prints one decoded line and leaves args unread.
     */
    public static void printThree(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printFour(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printFive(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSix(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSeven(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * The checked Exception is built and caught in the same method, so callers get a
     * RuntimeException whose getCause() carries the decoded message, and they need no throws
     * clause.
     */
    public void failWrapOne() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the wall clock up to three times: once as a baseline and once for each branch test, so
     * the two tests compare different later readings against the same baseline.
     */
    public void verifyClockOne() {
        long currentTimeMillis = System.currentTimeMillis();
        // True only if the clock was set back between the first two reads, since
        // System.currentTimeMillis follows the adjustable system clock.
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            // Reached when the third read still equals the baseline, for example a baseline of
            // 1000 with both later reads at 1000.
            System.out.println(StringDecoder.decode(""));

        } else {
            // Reached when the second read was not earlier and the third differs, for example
            // baseline 1000, second read 1000 and third read 1001, so a millisecond tick between
            // the tests selects this branch.
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void failWrapTwo() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates a new Date for the current time, so a caller can mutate it without
     * affecting what other calls return.
     */
    public Date currentTimestampOne() {
        return new Date();
    }

    public void verifyClockTwo() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));

        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date currentTimestampTwo() {
        return new Date();
    }

    /**
     * Same three-read comparison as verifyClockOne; which line prints depends only on clock
     * timing, not on any argument or field.
     */
    public void verifyClockThree() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));

        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void verifyClockFour() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));

        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void verifyClockFive() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));

        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date currentTimestampThree() {
        return new Date();
    }

    public Date currentTimestampFour() {
        return new Date();
    }

    public void verifyClockSix() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));

        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Always throws, so no statement after a call to this method runs unless the caller catches
     * the RuntimeException.
     */
    public void failWrapThree() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentTimestampFive() {
        return new Date();
    }

    public void failWrapFour() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWrapFive() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentTimestampSix() {
        return new Date();
    }

    public Date currentTimestampSeven() {
        return new Date();
    }

    public void verifyClockSeven() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));

        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void failWrapSix() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentTimestampEight() {
        return new Date();
    }

    public void verifyClockEight() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));

        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void failWrapSeven() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentTimestampNine() {
        return new Date();
    }

    public void failWrapEight() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void verifyClockNine() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode(""));

        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date currentTimestampTen() {
        return new Date();
    }

    /**
     * Runs ten empty iterations and returns nothing; the loop variable never leaves the method and
     * nothing outside it changes.
     */
    public void spinOne() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinFive() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinSix() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
