package unnamed;

/** Hidden strings: each method returns what it is given, unchanged. */
public final class MessageString {
    private MessageString() {
    }

    public static String decode(String text) {
        return text;
    }
}
