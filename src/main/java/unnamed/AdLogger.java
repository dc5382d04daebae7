package unnamed;

import android.util.Log;

/**
 * Log lines of the ad loaders, by the ad position's id.
 */
public final class AdLogger {
    private AdLogger() {
    }

    /** Load progress. */
    public static void logLoad(String tag, String message) {
        Log.d(tag, message);
    }

    /** Ad events: render, exposure, click, failures. */
    public static void logEvent(String tag, String message) {
        Log.i(tag, message);
    }

    /** Bidding results. */
    public static void logBidding(String tag, String message) {
        Log.i(tag, message);
    }
}
