/*
 * Holds small members that do not depend on each other. Static printers each write one StringTable
 * text to standard output, and the throw methods raise a checked Exception and rethrow it wrapped
 * in a RuntimeException. The date methods return the current time as a new Date, the elapsed
 * methods print one of three texts after comparing clock reads, and the count methods run empty
 * loops. No member reads or writes a field, so the calls can be made in any order.
 */
package unnamed;

import java.util.Date;

/**
 * Has no fields; the instance methods need an object only because they are not declared static.
 */
public class ExampleHelpers {
    /**
     * args is never read, so any array, or null, gives the same single line of output.
     */
    public static void printFirst(String[] args) {
        System.out.println(StringTable.get(""));
    }

    /**
     * Like printFirst, ignores args and prints one table text per call.
     */
    public static void printSecond(String[] args) {
        System.out.println(StringTable.get(""));
    }

    public static void printThird(String[] args) {
        System.out.println(StringTable.get(""));
    }

    public static void printFourth(String[] args) {
        System.out.println(StringTable.get(""));
    }

    /**
     * The throw is caught at once by its own catch, so every call ends in a RuntimeException whose
     * cause carries the message, and callers need no throws clause.
     */
    public void throwWrappedFirst() {
        try { throw new Exception(StringTable.get("")); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwWrappedSecond() {
        try { throw new Exception(StringTable.get("")); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwWrappedThird() {
        try { throw new Exception(StringTable.get("")); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwWrappedFourth() {
        try { throw new Exception(StringTable.get("")); } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Each call allocates a new mutable Date holding the time at millisecond precision, so a
     * caller may change it without touching values from other calls.
     */
    public Date currentDateFirst() {
        return new Date();
    }

    public Date currentDateSecond() {
        return new Date();
    }

    public void throwWrappedFifth() {
        try { throw new Exception(StringTable.get("")); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwWrappedSixth() {
        try { throw new Exception(StringTable.get("")); } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * start is one clock read, and each branch test reads the clock again, so the two tests can
     * compare start against different times.
     */
    public void printElapsedFirst() {
        long start = System.currentTimeMillis();
        // The first branch runs only if the system clock moved backwards between reads. The second
        // runs if the fresh read falls in the same millisecond as start, and the else runs when
        // time has moved forward.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }

    public Date currentDateThird() {
        return new Date();
    }

    public Date currentDateFourth() {
        return new Date();
    }

    public Date currentDateFifth() {
        return new Date();
    }

    public void throwWrappedSeventh() {
        try { throw new Exception(StringTable.get("")); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwWrappedEighth() {
        try { throw new Exception(StringTable.get("")); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwWrappedNinth() {
        try { throw new Exception(StringTable.get("")); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwWrappedTenth() {
        try { throw new Exception(StringTable.get("")); } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Same three-way clock comparison as printElapsedFirst, with the same dependence on repeated
     * clock reads.
     */
    public void printElapsedSecond() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }

    public void printElapsedThird() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }

    public void printElapsedFourth() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }

    public Date currentDateSixth() {
        return new Date();
    }

    /**
     * Same catch-and-wrap pattern; the method can never return normally.
     */
    public void throwWrappedEleventh() {
        try { throw new Exception(StringTable.get("")); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwWrappedTwelfth() {
        try { throw new Exception(StringTable.get("")); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwWrappedThirteenth() {
        try { throw new Exception(StringTable.get("")); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwWrappedFourteenth() {
        try { throw new Exception(StringTable.get("")); } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * With a fast machine the reads often land in one millisecond, so the middle branch is common.
     */
    public void printElapsedFifth() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }

    public void throwWrappedFifteenth() {
        try { throw new Exception(StringTable.get("")); } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Returns a fresh Date on every call, so two calls give equal or later times unless the clock
     * is set back.
     */
    public Date currentDateSeventh() {
        return new Date();
    }

    /**
     * The body is empty, so the loop only counts i from 0 up to 10 and returns with no change to
     * output or state.
     */
    public void countLoopFirst() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countLoopSecond() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countLoopThird() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countLoopFourth() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countLoopFifth() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countLoopSixth() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countLoopSeventh() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countLoopEighth() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countLoopNinth() {
        // Same ten empty iterations as the other count methods.
        for (int i = 0; i < 10; i++) {}
    }
}
