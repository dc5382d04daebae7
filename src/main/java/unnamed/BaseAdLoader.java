package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.UUID;

/**
 * Base of the ad loaders: one loader loads and shows one ad of one ad source for one ad position.
 */
public abstract class BaseAdLoader extends AdLoader {
    protected final Context context;
    /** The ad place id of the position at this ad source. */
    protected final String adSourceName;
    /** The position id, the tag of the log lines. */
    protected final String slotId;
    protected final AdEventListener adListener;
    protected final AdLoadParams container;

    private final boolean bidding;
    private final AdConfig adConfig;
    private final String biddingId = UUID.randomUUID().toString();
    /** Set once the loader gave up after a failure or lost a bidding. */
    private boolean out;

    protected BaseAdLoader(Context context, AdLoadParams params, PositionConfigBean.PositionConfigItem positionInfo, AdEventListener adListener, AdStatsListener statsListener, String adSourceName) {
        this.context = context;
        this.container = params;
        this.adListener = adListener;
        this.slotId = positionInfo.getPositionId();
        this.adSourceName = adSourceName;
        this.bidding = positionInfo.isBidding();
        this.adConfig = new AdConfig(positionInfo.getAdId());
    }

    public abstract void loadAd();

    public abstract void showAd(Activity activity);

    public abstract Object getNativeAdObject() throws Throwable;

    public abstract AdSourceType getAdSourceType();

    protected RequestParameters.Builder buildRequestParams() {
        return new RequestParameters.Builder();
    }

    protected boolean isBiddingEnabled() {
        return bidding;
    }

    /** The eCPM of an eCPM level as the ad network gives it; 0 when it gives none. */
    protected double convertEcpm(String ecpmLevel) {
        try {
            return Double.parseDouble(ecpmLevel);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    protected void applyEcpm(Double ecpm) {
        setEcpm(ecpm);
    }

    protected void notifyFailure(String message) {
        AdLogger.logEvent(slotId, message);
        if (adListener != null) {
            adListener.onAdFailed(message);
        }
    }

    protected void onFailureFallback() {
        out = true;
    }

    protected void reportError(int code, String message) {
        AdLogger.logEvent(slotId, code + message);
        if (adListener != null) {
            adListener.onAdError(code, message);
        }
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    protected String getBiddingId() {
        return biddingId;
    }

    /** What a lost bidding tells the ad network about the winner. */
    protected HashMap<String, Object> buildBiddingParams(AdLoader winner) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ecpm", winner.getEcpm());
        return params;
    }

    public boolean isReady() {
        return !out;
    }

    public void onBiddingFailed(AdLoader winner) {
        out = true;
    }
}
