package unnamed;

/**
 * The config of one ad loader that its log lines name: the ad id of its position config item.
 */
public class AdConfig {
    private final String adId;

    public AdConfig(String adId) {
        this.adId = adId;
    }

    /** The ad id of the position config item. */
    public String getAdId() {
        return adId;
    }
}
