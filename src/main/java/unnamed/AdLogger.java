package unnamed;

import android.util.Log;

/**
 * Log lines of the ad loaders, by the ad position's id.
 */
public final class AdLogger {
    private AdLogger() {
    }

    /** Load progress. */
    public static void taiyang(String tag, String message) {
        Log.d(tag, message);
    }

    /** Ad events: render, exposure, click, failures. */
    public static void kaituozhe(String tag, String message) {
        Log.i(tag, message);
    }

    /** Bidding results. */
    public static void juejin(String tag, String message) {
        Log.i(tag, message);
    }
}
