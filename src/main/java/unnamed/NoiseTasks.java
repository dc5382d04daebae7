/*
 * Holds more console and clock utilities, all independent of each other and of any field. The
 * static print methods each print one StringTable lookup. The checkClock methods read the clock
 * several times and print one of three lookups depending on how the readings compare. The Date
 * getters report the current time, the raise methods always throw unchecked, and the loop methods
 * count to ten and return.
 */
package unnamed;

import java.util.Date;

public class NoiseTasks {

    /**
     * Looks up the empty key in StringTable and prints it on its own line; the other static print
     * methods use the same key.
     */
    public static void printHeader(String[] args) {
        System.out.println(StringTable.get(""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringTable.get(""));
    }

    public static void printDetail(String[] args) {
        System.out.println(StringTable.get(""));
    }

    public static void printOutput(String[] args) {
        System.out.println(StringTable.get(""));
    }

    public static void printBanner(String[] args) {
        System.out.println(StringTable.get(""));
    }

    public static void printStatus(String[] args) {
        System.out.println(StringTable.get(""));
    }

    public static void printTitle(String[] args) {
        System.out.println(StringTable.get(""));
    }

    public static void printFooter(String[] args) {
        System.out.println(StringTable.get(""));
    }

    /**
     * Compares later clock reads against now, reading the clock again in each test. The first
     * message prints only if the clock went backwards. Otherwise, with now 5000, a third read of
     * 5000 picks the middle message and 5001 picks the last, even if the second read was also
     * 5000.
     */
    public void checkClockSkew() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }

    /**
     * Same logic as checkClockSkew; exactly one of the three lookups is printed per call.
     */
    public void checkClockDrift() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }

    /**
     * Each call creates a new Date for the clock time when it runs.
     */
    public Date getNow() {
        return new Date();
    }

    public Date getToday() {
        return new Date();
    }

    /**
     * Always throws: the checked Exception is caught straight away and rethrown wrapped as a
     * RuntimeException, with the StringTable message in its cause.
     */
    public void raiseError() {
        try {
            throw new Exception(StringTable.get(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailure() {
        try {
            throw new Exception(StringTable.get(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way comparison as checkClockSkew; the branch depends only on the timing of the
     * clock reads.
     */
    public void checkClockJump() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }

    public Date getDateStamp() {
        return new Date();
    }

    public Date getDateMarker() {
        return new Date();
    }

    /**
     * Identical to raiseError; callers always receive a RuntimeException.
     */
    public void raiseIssue() {
        try {
            throw new Exception(StringTable.get(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseTrouble() {
        try {
            throw new Exception(StringTable.get(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateValue() {
        return new Date();
    }

    public Date getDateCurrent() {
        return new Date();
    }

    /**
     * Follows checkClockSkew; the first branch needs the clock to have stepped back between the
     * first two reads.
     */
    public void checkClockRegress() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }

    /**
     * Same comparison again; if the two later reads land in different milliseconds, the outcome
     * can differ from what the first test saw.
     */
    public void checkClockStall() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }

    /**
     * Returns a new Date for the current time, like the other Date getters.
     */
    public Date getDateSnapshot() {
        return new Date();
    }

    public void raiseProblem() {
        try {
            throw new Exception(StringTable.get(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like the other raise methods, it never returns normally.
     */
    public void raiseMishap() {
        try {
            throw new Exception(StringTable.get(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Performs ten empty iterations and has no effect on state or output.
     */
    public void idleSpin() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void yieldShort() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void yieldOnce() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLong() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void pauseMedium() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void pauseLong() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void waitShort() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Same ten empty iterations as idleSpin.
     */
    public void yieldLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void burnCycles() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void waitLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void burnShort() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void pollLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinSlow() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Last empty ten-step loop; it returns once i reaches 10.
     */
    public void burnLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }


}
