package unnamed;

/**
 * What an ad loader tells its caller about one ad.
 */
public interface AdEventListener {

    void onAdLoaded();

    void onAdShowed();

    void onAdClicked();

    /** Loading or rendering failed; the loader gives up. */
    void onAdFailed(String message);

    /** An error with a code, such as -100 for showing without a ready ad or a container. */
    void onAdError(int code, String message);
}
