package unnamed;

/**
 * App-wide settings of the ad sources, set once by the app.
 */
public final class AdSourceConfig {
    private static final AdSourceConfig INSTANCE = new AdSourceConfig();

    private String baiduAppSid;

    private AdSourceConfig() {
    }

    public static AdSourceConfig getInstance() {
        return INSTANCE;
    }

    public String getBaiduAppSid() {
        return baiduAppSid;
    }

    public void setBaiduAppSid(String baiduAppSid) {
        this.baiduAppSid = baiduAppSid;
    }
}
