/*
 * Holds one log tag constant, "Upload".
 */
package unnamed;

public final class LogTag {
    public static final String TAG = "Upload";

    private LogTag() {
    }
}
