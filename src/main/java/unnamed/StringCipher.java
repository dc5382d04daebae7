package unnamed;

/** Hidden strings: each method returns what it is given, unchanged. */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(String text) {
        return text;
    }
}
