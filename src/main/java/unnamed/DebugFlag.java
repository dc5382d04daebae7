package unnamed;

/** Whether debug output is on; off until set. */
public final class DebugFlag {
    private static volatile boolean enabled;

    private DebugFlag() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
