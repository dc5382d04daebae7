/*
 * Thin wrappers that write straight to the Android log at debug, warning and error level; the
 * error one also logs the throwable.
 */
package unnamed;

import android.util.Log;

public final class DebugLogger {
    private DebugLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
