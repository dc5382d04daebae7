/*
 * Groups console and clock utilities that share no fields and need no call order. The static print
 * methods each write one StringTable lookup to standard output. The Date getters return the
 * current time, and the raise methods always end in an unchecked exception. The checkDrift methods
 * compare clock readings and print one of three lookups, and the idleLoop methods count to ten and
 * do nothing else.
 */
package unnamed;

import java.util.Date;

public class NoiseHelpers {

    /**
     * Passes the empty key to StringTable.get and prints the result with println, which adds a
     * line separator; the other static print methods use the same key.
     */
    public static void printLabel(String[] args) {
        System.out.println(StringTable.get(""));
    }

    public static void printAlert(String[] args) {
        System.out.println(StringTable.get(""));
    }

    public static void printHint(String[] args) {
        System.out.println(StringTable.get(""));
    }

    public static void printWarning(String[] args) {
        System.out.println(StringTable.get(""));
    }

    public static void printReport(String[] args) {
        System.out.println(StringTable.get(""));
    }

    public static void printMessage(String[] args) {
        System.out.println(StringTable.get(""));
    }

    public static void printLog(String[] args) {
        System.out.println(StringTable.get(""));
    }

    /**
     * Builds a new Date from the clock at the moment of the call, so two calls give distinct
     * objects whose times may differ by the time between them.
     */
    public Date getEpoch() {
        return new Date();
    }

    /**
     * Never returns normally: the checked Exception is thrown and caught at once, then rethrown
     * inside a RuntimeException, so callers need no throws clause and find the StringTable message
     * in the cause.
     */
    public void raiseSlip() {
        try {
            throw new Exception(StringTable.get(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes one reading into now, then each comparison reads the clock again, so the two tests see
     * different later readings. For example, with now 1000, a second read of 1000 skips the first
     * branch; a third read of 1000 takes the middle branch, while a third read of 1001 falls to
     * the last branch. The first branch runs only if the wall clock stepped back between reads.
     */
    public void checkDriftB() {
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
     * Same throw, catch and wrap pattern as raiseSlip; it always ends in a RuntimeException.
     */
    public void raiseCause() {
        try {
            throw new Exception(StringTable.get(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way comparison as checkDriftB, with a fresh clock read in each test.
     */
    public void checkDriftC() {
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
     * Repeats the checkDriftB comparison; which branch runs depends only on clock timing, not on
     * any state.
     */
    public void checkDriftD() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }

    public void checkDriftE() {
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
     * Like getEpoch, returns a new Date for the current time on every call.
     */
    public Date getElapsed() {
        return new Date();
    }

    public void raiseHiccup() {
        try {
            throw new Exception(StringTable.get(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Always throws a RuntimeException that wraps the checked Exception built from the StringTable
     * lookup.
     */
    public void raiseSignal() {
        try {
            throw new Exception(StringTable.get(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getTicker() {
        return new Date();
    }

    public Date getMoment() {
        return new Date();
    }

    /**
     * Same branch rules as checkDriftB: backward step, same millisecond on the third read, or
     * later.
     */
    public void checkDriftF() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }

    public void checkDriftG() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }

    public Date getTickTime() {
        return new Date();
    }

    public Date getClockTime() {
        return new Date();
    }

    /**
     * Identical logic to checkDriftB; each call prints exactly one line.
     */
    public void checkDriftH() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }

    public void checkDriftI() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }

    public void checkDriftJ() {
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
     * Same comparison as checkDriftB, so a clock step back between the first two reads selects the
     * first message.
     */
    public void checkDriftK() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }

    public void raiseSpike() {
        try {
            throw new Exception(StringTable.get(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseBreak() {
        try {
            throw new Exception(StringTable.get(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like the other raise methods, never completes normally and leaves no state behind.
     */
    public void raiseCrash() {
        try {
            throw new Exception(StringTable.get(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the clock time at the call as a new Date.
     */
    public Date getStamp() {
        return new Date();
    }

    /**
     * Runs ten empty iterations, i from 0 to 9, then returns without touching any state.
     */
    public void idleLoopB() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleLoopC() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleLoopD() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleLoopE() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Same ten empty iterations as idleLoopB.
     */
    public void idleLoopF() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleLoopG() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleLoopH() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleLoopI() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Last of the empty ten-step loops; it has no output and no result.
     */
    public void idleLoopJ() {
        for (int i = 0; i < 10; i++) {

        }
    }


}
