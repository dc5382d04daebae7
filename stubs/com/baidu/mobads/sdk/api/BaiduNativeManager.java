// Stand-in of the Baidu ad SDK's native ad manager (the ad network; not available here). It answers
// from its inputs: a failed load without an app id, no ad for an empty ad place id, else one ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;
    private String appSid;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        if (appSid == null || appSid.isEmpty()) {
            listener.onNativeFail(-1, "no app id");
        } else if (adPlaceId == null || adPlaceId.isEmpty()) {
            listener.onNoAd(-1, "no ad for ad place '" + adPlaceId + "'");
        } else {
            List<ExpressResponse> ads = Collections.singletonList(new ExpressResponse(context));
            listener.onNativeLoad(ads);
        }
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int errorCode, String message);

        void onNoAd(int errorCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
