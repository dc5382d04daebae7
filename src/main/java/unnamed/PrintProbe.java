/*
 * Groups small static and instance methods that each do one basic platform action: print a decoded
 * message, compare wall-clock readings, create a Date, wrap a checked exception in an unchecked
 * one, or run an empty counted loop. Every message text comes from MessageString.decode, and the
 * class has no fields, so the methods share no state and can be called in any order, on any
 * instance.
 */
package unnamed;

import java.util.Date;

public class PrintProbe {
    /**
     * Prints one line to standard output, produced by MessageString.decode at the moment of the
     * call; the same holds for each printSample method below.
     */
    public static void printSampleD(String[] args) {
        System.out.println(MessageString.decode(""));
    }

    public static void printSampleF(String[] args) {
        System.out.println(MessageString.decode(""));
    }

    /**
     * Same single-line print as printSampleD. Nothing depends on the array passed in, so callers
     * may pass an empty array.
     */
    public static void printSampleA(String[] arguments) {
        System.out.println(MessageString.decode(""));
    }

    public static void printSampleB(String[] arguments) {
        System.out.println(MessageString.decode(""));
    }

    public static void printSampleC(String[] arguments) {
        System.out.println(MessageString.decode(""));
    }

    public static void printSampleE(String[] arguments) {
        System.out.println(MessageString.decode(""));
    }

    public static void printSampleQ(String[] arguments) {
        System.out.println(MessageString.decode(""));
    }

    public static void printSampleG(String[] arguments) {
        System.out.println(MessageString.decode(""));
    }

    public static void printSampleT(String[] arguments) {
        System.out.println(MessageString.decode(""));
    }

    public static void printSampleI(String[] arguments) {
        System.out.println(MessageString.decode(""));
    }

    public void checkClockA() {
        // Reads the clock once as the reference. Each branch condition then makes its own fresh
        // call, so the three comparisons may see three different times.
        long start = System.currentTimeMillis();
        // A later reading below start can only happen if the system clock is set back between
        // calls, because currentTimeMillis follows wall-clock time. Equal readings are common when
        // both calls fall in the same millisecond, and the last else covers a clock that has moved
        // on; exactly one line is printed per call.
        if (System.currentTimeMillis() < start) System.out.println(MessageString.decode(""));
        else if (System.currentTimeMillis() == start) System.out.println(MessageString.decode(""));
        else System.out.println(MessageString.decode(""));
    }

    public Date newDateA() {
        // Each call returns a new Date that holds the current time to the millisecond.
        return new Date();
    }

    public Date newDateG() {
        return new Date();
    }

    public void throwWrappedA() {
        // The checked Exception is thrown and caught locally, then rethrown as the cause of a
        // RuntimeException. Callers therefore get an unchecked exception whose getCause() carries
        // the decoded message.
        try {
            throw new Exception(MessageString.decode(""));
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public void checkClockB() {
        // Same three-way clock comparison as checkClockA, printing exactly one decoded line.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println(MessageString.decode(""));
        else if (System.currentTimeMillis() == start) System.out.println(MessageString.decode(""));
        else System.out.println(MessageString.decode(""));
    }

    public void throwWrappedB() {
        try {
            // Same wrapping as throwWrappedA: the method always ends by throwing a
            // RuntimeException and never returns normally.
            throw new Exception(MessageString.decode(""));
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public void checkClockC() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println(MessageString.decode(""));
        else if (System.currentTimeMillis() == start) System.out.println(MessageString.decode(""));
        else System.out.println(MessageString.decode(""));
    }

    public void throwWrappedC() {
        try {
            throw new Exception(MessageString.decode(""));
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public Date newDateC() {
        // Returns a fresh Date like the other newDate methods; two calls in the same millisecond
        // give equal but distinct objects.
        return new Date();
    }

    public void checkClockD() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println(MessageString.decode(""));
        else if (System.currentTimeMillis() == start) System.out.println(MessageString.decode(""));
        else System.out.println(MessageString.decode(""));
    }

    public void throwWrappedD() {
        try {
            throw new Exception(MessageString.decode(""));
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public void throwWrappedE() {
        try {
            throw new Exception(MessageString.decode(""));
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public void checkClockE() {
        // Same clock comparison again. Which branch runs depends only on how the three
        // currentTimeMillis calls fall, not on any earlier call.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println(MessageString.decode(""));
        else if (System.currentTimeMillis() == start) System.out.println(MessageString.decode(""));
        else System.out.println(MessageString.decode(""));
    }

    public void checkClockF() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println(MessageString.decode(""));
        else if (System.currentTimeMillis() == start) System.out.println(MessageString.decode(""));
        else System.out.println(MessageString.decode(""));
    }

    public Date newDateD() {
        return new Date();
    }

    public Date newDateE() {
        return new Date();
    }

    public void throwWrappedF() {
        try {
            throw new Exception(MessageString.decode(""));
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public void checkClockG() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println(MessageString.decode(""));
        else if (System.currentTimeMillis() == start) System.out.println(MessageString.decode(""));
        else System.out.println(MessageString.decode(""));
    }

    public Date newDateF() {
        return new Date();
    }

    public Date newDateI() {
        return new Date();
    }

    public Date newDateH() {
        return new Date();
    }

    public void throwWrappedG() {
        try {
            // Also ends every call with a RuntimeException wrapping a checked Exception that
            // carries the decoded message.
            throw new Exception(MessageString.decode(""));
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public void checkClockH() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println(MessageString.decode(""));
        else if (System.currentTimeMillis() == start) System.out.println(MessageString.decode(""));
        else System.out.println(MessageString.decode(""));
    }

    public void throwWrappedH() {
        try {
            throw new Exception(MessageString.decode(""));
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public void throwWrappedI() {
        try {
            throw new Exception(MessageString.decode(""));
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public void checkClockI() {
        // Last of the clock checks; like the others it reads the clock up to three times and
        // prints once.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println(MessageString.decode(""));
        else if (System.currentTimeMillis() == start) System.out.println(MessageString.decode(""));
        else System.out.println(MessageString.decode(""));
    }

    public void spinLoopA() {
        // The loop body is empty, so the method only counts from 0 to 9 and returns, with no
        // result and no effect callers can see.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopC() {
        // Same empty ten-step loop as spinLoopA.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopD() {
        // Same empty ten-step loop; it returns normally and touches no state.
        for (int i = 0; i < 10; i++) {
        }
    }
}
