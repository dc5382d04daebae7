/*
 * Groups small helpers around the system clock: the print methods write a StringTable.decode
 * result to standard output, the Date methods return the current time, the fail methods throw an
 * unchecked exception, the spin methods run an empty loop, and the check methods compare
 * successive System.currentTimeMillis readings and print from one of three branches. The class has
 * no fields, so instances share nothing and the methods can be called in any order.
 */
package unnamed;

import java.util.Date;

public class ClockProbe {
    /**
     * args is never read; each print method ignores its argument and prints whatever
     * StringTable.decode returns.
     */
    public static void printBanner(String[] args) {
        System.out.println(StringTable.decode(""));
    }

    public static void printHeader(String[] args) {
        System.out.println(StringTable.decode(""));
    }

    public static void printFooter(String[] args) {
        System.out.println(StringTable.decode(""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringTable.decode(""));
    }

    public static void printWarning(String[] args) {
        System.out.println(StringTable.decode(""));
    }

    public static void printInfo(String[] args) {
        System.out.println(StringTable.decode(""));
    }

    public static void printDetails(String[] args) {
        System.out.println(StringTable.decode(""));
    }

    /**
     * Each Date method builds a new Date at the moment of the call, so two calls, even to the same
     * method, can return different times, and mutating one returned Date does not affect another.
     */
    public Date currentDate() {
        return new Date();
    }

    public Date todayDate() {
        return new Date();
    }

    public Date startDate() {
        return new Date();
    }

    public Date createdDate() {
        return new Date();
    }

    public Date lastDate() {
        return new Date();
    }

    public Date endDate() {
        return new Date();
    }

    public Date nextDate() {
        return new Date();
    }

    public Date futureDate() {
        return new Date();
    }

    public Date originDate() {
        return new Date();
    }

    public Date stopDate() {
        return new Date();
    }

    public Date timeNow() {
        return new Date();
    }

    public Date elapsedDate() {
        return new Date();
    }

    /**
     * The checked Exception is thrown and caught at once, then rethrown inside a RuntimeException,
     * so callers need no throws clause and find the decoded message in getCause().getMessage().
     */
    public void failFast() {
        try {
            throw new Exception(StringTable.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like failFast, this and every later fail method never returns normally; each call ends in a
     * RuntimeException.
     */
    public void failLoudly() {
        try {
            throw new Exception(StringTable.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failOnStart() {
        try {
            throw new Exception(StringTable.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failOnStop() {
        try {
            throw new Exception(StringTable.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failOnPause() {
        try {
            throw new Exception(StringTable.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failOnResume() {
        try {
            throw new Exception(StringTable.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failOnDestroy() {
        try {
            throw new Exception(StringTable.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failOnInit() {
        try {
            throw new Exception(StringTable.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failOnBind() {
        try {
            throw new Exception(StringTable.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The loop runs ten iterations (i from 0 to 9) with an empty body and produces no result or
     * side effect.
     */
    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The clock is read up to three times: t1 first, then a fresh reading inside each comparison,
     * so the equality test does not reuse the reading from the less-than test.
     */
    public void checkClockDrift() {
        long t1 = System.currentTimeMillis();
        // A second reading earlier than t1 means the wall clock stepped backwards; the method
        // prints and stops there.
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringTable.decode(""));
            return;
        }
        // Because this is a third reading, the else branch covers both a later time and a clock
        // that stepped back after the previous test; for example t1 = 1000, second read 1000,
        // third read 999 reaches the else branch.
        if (System.currentTimeMillis() == t1) {
            System.out.println(StringTable.decode(""));
        } else {
            System.out.println(StringTable.decode(""));
        }
    }

    /**
     * Follows the same three-reading sequence and branches as checkClockDrift.
     */
    public void checkClockSkew() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringTable.decode(""));
            return;
        }
        if (System.currentTimeMillis() == t1) {
            System.out.println(StringTable.decode(""));
        } else {
            System.out.println(StringTable.decode(""));
        }
    }

    public void checkClockJitter() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringTable.decode(""));
            return;
        }
        if (System.currentTimeMillis() == t1) {
            System.out.println(StringTable.decode(""));
        } else {
            System.out.println(StringTable.decode(""));
        }
    }

    public void checkClockShift() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringTable.decode(""));
            return;
        }
        if (System.currentTimeMillis() == t1) {
            System.out.println(StringTable.decode(""));
        } else {
            System.out.println(StringTable.decode(""));
        }
    }

    public void checkClockReset() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringTable.decode(""));
            return;
        }
        if (System.currentTimeMillis() == t1) {
            System.out.println(StringTable.decode(""));
        } else {
            System.out.println(StringTable.decode(""));
        }
    }

    public void checkClockDelay() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringTable.decode(""));
            return;
        }
        if (System.currentTimeMillis() == t1) {
            System.out.println(StringTable.decode(""));
        } else {
            System.out.println(StringTable.decode(""));
        }
    }

    public void checkClockAdvance() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringTable.decode(""));
            return;
        }
        if (System.currentTimeMillis() == t1) {
            System.out.println(StringTable.decode(""));
        } else {
            System.out.println(StringTable.decode(""));
        }
    }

    public void checkClockFreeze() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringTable.decode(""));
            return;
        }
        if (System.currentTimeMillis() == t1) {
            System.out.println(StringTable.decode(""));
        } else {
            System.out.println(StringTable.decode(""));
        }
    }

    public void checkClockRollback() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringTable.decode(""));
            return;
        }
        if (System.currentTimeMillis() == t1) {
            System.out.println(StringTable.decode(""));
        } else {
            System.out.println(StringTable.decode(""));
        }
    }

    /**
     * As in every check method, currentTimeMillis follows the system wall clock, so a clock
     * adjustment between readings, not only elapsed time, decides which branch runs.
     */
    public void checkClockPause() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringTable.decode(""));
            return;
        }
        if (System.currentTimeMillis() == t1) {
            System.out.println(StringTable.decode(""));
        } else {
            System.out.println(StringTable.decode(""));
        }
    }
}
