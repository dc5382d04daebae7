// Stand-in of the Baidu ad SDK's template ad (the ad network; not available here): a plain View on the
// context that renders on render(), is exposed once attached to a window, reports a click when clicked,
// and records the bidding result reported to it. It has no price (empty eCPM level) and no style (0).
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;

public class ExpressResponse {
    private final View view;
    private ExpressInteractionListener listener;
    private boolean rendered;
    private String biddingWinLevel;
    private String biddingLossId;
    private HashMap biddingLossParams;

    ExpressResponse(Context context) {
        view = new View(context);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdExposed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        rendered = true;
        if (listener != null) {
            listener.onAdRenderSuccess(view, view.getWidth(), view.getHeight());
        }
    }

    public boolean isAdAvailable() {
        return rendered;
    }

    public View getExpressAdView() {
        return view;
    }

    public int getStyleType() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public void biddingSuccess(String ecpmLevel) {
        biddingWinLevel = ecpmLevel;
    }

    public void biddingFail(String winBiddingId, HashMap params) {
        biddingLossId = winBiddingId;
        biddingLossParams = params;
    }

    public String getBiddingWinLevel() {
        return biddingWinLevel;
    }

    public String getBiddingLossId() {
        return biddingLossId;
    }

    public HashMap getBiddingLossParams() {
        return biddingLossParams;
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String message, int errorCode);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }
}
