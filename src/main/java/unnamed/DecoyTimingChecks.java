/*
 * Groups independent helpers: static methods that print a decoded line, instance methods that
 * throw a decoded message wrapped in a RuntimeException, three-read wall-clock comparisons,
 * methods that return a new Date, and empty ten-iteration loops. The class has no fields, so every
 * method is independent of the others and of the order in which they are called. All printed and
 * thrown text comes from StringDecoder.decode.
 */
package unnamed;

import java.util.Date;

public class DecoyTimingChecks {
    /**
     * Writes one decoded line to standard output; args is never read, so its contents and length
     * do not matter.
     */
    public static void printAlpha(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printCharlie(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printDelta(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printEcho(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printBravo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printGolf(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printFoxtrot(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printHotel(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printJuliet(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printKilo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Takes a baseline time and then reads the clock again for each test: the outer if sees the
     * second reading and the else-if sees a third, so the branch chosen depends on the ticks
     * between reads.
     */
    public void verifyClockOne() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            // Printed only if the wall clock moved backwards after the baseline, which happens
            // when the system time is adjusted.
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            // Example: a baseline of 2000 and a third reading of 2000 print this line, even if the
            // second reading was also 2000.
            System.out.println(StringDecoder.decode(""));

        } else {
            // Example: baseline 2000, second reading 2001 and third reading 2001 fail both earlier
            // tests, so this line prints.
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Wraps the freshly thrown checked Exception so the decoded message stays reachable as the
     * cause of the unchecked exception the caller receives.
     */
    public void failWrapThree() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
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
     * Returns a distinct Date on every call; two calls in the same millisecond still give separate
     * objects that compare equal.
     */
    public Date currentDateOne() {
        return new Date();
    }

    public void failWrapFive() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateTwo() {
        return new Date();
    }

    /**
     * Repeats verifyClockOne's three-read comparison, so its output can differ between calls
     * because it depends only on timing.
     */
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

    public void failWrapFour() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateThree() {
        return new Date();
    }

    public Date currentDateFour() {
        return new Date();
    }

    public Date currentDateFive() {
        return new Date();
    }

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

    public Date currentDateSix() {
        return new Date();
    }

    /**
     * Never returns normally; each call ends in a RuntimeException.
     */
    public void failWrapSeven() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    public void failWrapSix() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    public Date currentDateSeven() {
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

    public void failWrapEight() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateEight() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 and discards it; the method has no result and changes nothing.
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

    public void spinSeven() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinEight() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
