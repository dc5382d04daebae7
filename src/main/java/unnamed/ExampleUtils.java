/*
 * Collects independent members with no shared state. The static printers ignore their argument and
 * write one StringTable text each. The throw methods always end in an unchecked exception wrapping
 * a checked one, and the date methods hand out fresh Date objects. The elapsed methods branch on
 * how repeated clock reads compare, and the count methods loop with empty bodies.
 */
package unnamed;

import java.util.Date;

/**
 * Declares no fields, so instances carry nothing between calls.
 */
public class ExampleUtils {
    /**
     * args is not used; passing null or an empty array prints the same text.
     */
    public static void printFirst(String[] args) {
        System.out.println(StringTable.get(""));
    }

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
     * Same pattern as the other printers: one println of a table text, with no return value.
     */
    public static void printFifth(String[] args) {
        System.out.println(StringTable.get(""));
    }

    public static void printSixth(String[] args) {
        System.out.println(StringTable.get(""));
    }

    public static void printSeventh(String[] args) {
        System.out.println(StringTable.get(""));
    }

    public static void printEighth(String[] args) {
        System.out.println(StringTable.get(""));
    }

    public static void printNinth(String[] args) {
        System.out.println(StringTable.get(""));
    }

    /**
     * The local catch turns the checked Exception into a RuntimeException at once, so the caller
     * sees only the unchecked wrapper, with the original as its cause.
     */
    public void throwWrappedFirst() {
        try { throw new Exception(StringTable.get("")); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwWrappedSecond() {
        try { throw new Exception(StringTable.get("")); } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Every call builds a new Date from the current clock, so callers own the returned object.
     */
    public Date currentDateFirst() {
        return new Date();
    }

    /**
     * start holds the first read, and each test below reads the clock again. Later reads normally
     * equal or exceed start, so the else or the middle branch runs, and the first branch only runs
     * when the clock is set back.
     */
    public void printElapsedFirst() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }

    public void throwWrappedThird() {
        try { throw new Exception(StringTable.get("")); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwWrappedFourth() {
        try { throw new Exception(StringTable.get("")); } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Repeats the comparison in printElapsedFirst; because each test reads the clock anew, which
     * text prints depends on timing.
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

    public Date currentDateSecond() {
        return new Date();
    }

    /**
     * Always throws; the message text comes from StringTable and is not changed on the way.
     */
    public void throwWrappedFifth() {
        try { throw new Exception(StringTable.get("")); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public Date currentDateThird() {
        return new Date();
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

    public Date currentDateFourth() {
        return new Date();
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

    public Date currentDateFifth() {
        return new Date();
    }

    public Date currentDateSixth() {
        return new Date();
    }

    public Date currentDateSeventh() {
        return new Date();
    }

    /**
     * Like the other throw methods, it never returns normally.
     */
    public void throwWrappedSixth() {
        try { throw new Exception(StringTable.get("")); } catch (Exception e) { throw new RuntimeException(e); }
    }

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

    public Date currentDateEighth() {
        return new Date();
    }

    /**
     * Same three-way comparison; the middle branch needs the second read to land in the same
     * millisecond as start.
     */
    public void printElapsedSixth() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }

    public Date currentDateNinth() {
        return new Date();
    }

    public Date currentDateTenth() {
        return new Date();
    }

    public Date currentDateEleventh() {
        return new Date();
    }

    /**
     * A new Date on each call, so no two callers share one object.
     */
    public Date currentDateTwelfth() {
        return new Date();
    }

    /**
     * The body is empty, so i only counts from 0 up to 10 and the method returns with no visible
     * effect.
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
        // Same ten empty passes as the other count methods.
        for (int i = 0; i < 10; i++) {}
    }
}
