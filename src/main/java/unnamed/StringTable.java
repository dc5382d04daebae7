package unnamed;

/** Hidden strings: each method returns what it is given, unchanged. */
public final class StringTable {
    private StringTable() {
    }

    public static String get(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }
}
