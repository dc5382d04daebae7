/*
 * Loads one template feed ad through BaiduNativeManager, forwards its load, render, click and
 * exposure events to the shared adListener, and adds its view to the host container. loadAd must
 * run first: its success callback stores the first ExpressResponse in the expressResponse field,
 * which showAd, getNativeAdObject and onBiddingFailed later read. Each load or render failure
 * calls notifyFailure and then onFailureFallback. With bidding enabled the response's ECPM level
 * is converted and applied before rendering. Exposure reports a bidding win to the SDK, and losing
 * an auction reports a bidding failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度模板广告加载器
 */
public class BaiduExpressAdLoader extends BaseAdLoader {

    /**
     * 百度模板广告Manager
     */
    private final BaiduNativeManager nativeManager;
    /**
     * 模板广告对象
     */
    private ExpressResponse expressResponse;

    /**
     * 百度模板广告的style type
     */
    private static final int EXPRESS_STYLE_TYPE = 41;

    public BaiduExpressAdLoader(Context context, AdLoadParams params, PositionConfigBean.PositionConfigItem positionInfo, AdEventListener adListener, AdStatsListener statsListener, String adSourceName) {
        super(context, params, positionInfo, adListener, statsListener, adSourceName);
        // Passes the inherited adSourceName field, not the constructor parameter, and builds one
        // manager per loader instance.
        nativeManager = new BaiduNativeManager(context, this.adSourceName);
    }


    /**
     * 加载百度广告
     * 调用百度广告SDK的模板广告接口
     */
    @Override
    public void loadAd() {
        /**
         * 请求参数
         */
        RequestParameters requestParameters = buildRequestParams().build();
        /**
         * 设置百度应用ID
         */
        nativeManager.setAppSid(AdSourceConfig.getInstance().getBaiduAppSid());
        // The app sid is set just before the request so that this load uses the current configured
        // value.
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {

            /**
             * 广告请求成功回调
             */

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                AdLogger.logLoad(slotId, StringDecoder.huren(""));
                // A null or empty list counts as a failed load; returning here keeps list.get(0)
                // from throwing.
                if (list == null || list.size() == 0) {
                    notifyFailure(StringDecoder.huren(""));
                    onFailureFallback();
                    return;
                }

                // Only the first response is kept; any further entries in the list are ignored.
                expressResponse = list.get(0);
                // The converted ECPM is only applied when bidding is enabled for this loader.
                if (isBiddingEnabled()) {
                    double ecpm = convertEcpm(expressResponse.getECPMLevel());
                    applyEcpm(ecpm);
                }
                // The listener is attached before render() is called below, so the render success
                // and failure callbacks reach it.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        AdLogger.logEvent(slotId, StringDecoder.huren(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        AdLogger.logEvent(slotId, StringDecoder.huren(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Guards against a null field before the exposure is reported to the SDK
                        // as a bidding win at the response's own ECPM level.
                        if (expressResponse != null) {
                            AdLogger.logBidding(slotId, StringDecoder.huren("") + getAdConfig().getAdId() + StringDecoder.huren("") + adSourceName + StringDecoder.huren("") + expressResponse.getECPMLevel());
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }

                    }

                    @Override
                    public void onAdRenderFail(View view, String message, int errorCode) {
                        // The failure text joins the error code and the message, and the same text
                        // is logged and passed to notifyFailure.
                        String failInfo = errorCode + StringDecoder.huren("") + message;
                        AdLogger.logEvent(slotId, StringDecoder.huren("") + failInfo);
                        notifyFailure(failInfo);
                        onFailureFallback();
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        AdLogger.logEvent(slotId, StringDecoder.huren("") + width + StringDecoder.huren("") + height);
                        // onAdLoaded fires only once rendering succeeds, not when the ad data
                        // arrives, so a loaded ad already has a rendered view.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        AdLogger.logEvent(slotId, StringDecoder.huren(""));
                    }
                });
                //最后调用ExpressResponse的render方法唤起渲染流程
                expressResponse.render();
            }

            /**
             * 原生广告物料加载失败
             * @param errorCode 错误码
             * @param message 描述
             */
            @Override
            public void onNativeFail(int errorCode, String message) {
                // Same failure handling as a render failure: log, notifyFailure, then
                // onFailureFallback.
                String failInfo = errorCode + StringDecoder.huren("") + message;
                AdLogger.logEvent(slotId, StringDecoder.huren("") + failInfo);
                notifyFailure(failInfo);
                onFailureFallback();
            }

            /**
             * 请求完成，广告为空
             * @param errorCode 错误码
             * @param message 描述
             */
            @Override
            public void onNoAd(int errorCode, String message) {
                // An empty result from the SDK is handled exactly like a load failure.
                String failInfo = errorCode + StringDecoder.huren("") + message;
                AdLogger.logEvent(slotId, StringDecoder.huren("") + failInfo);
                notifyFailure(failInfo);
                onFailureFallback();
            }

            /**
             * 视频下载结束，下载成功
             */
            @Override
            public void onVideoDownloadSuccess() {
                AdLogger.logLoad(slotId, StringDecoder.huren(""));
            }

            /**
             * 视频下载结束，下载失败
             */
            @Override
            public void onVideoDownloadFailed() {
                AdLogger.logLoad(slotId, StringDecoder.huren(""));
            }

            /**
             * 落地页关闭
             */
            @Override
            public void onLpClosed() {
                AdLogger.logLoad(slotId, StringDecoder.huren(""));
            }

        });
    }

    /**
     * 通过反射获取底层模板广告对象
     * @return 模板广告对象
     * @throws Throwable 异常
     */
    @Override
    public Object getNativeAdObject() throws Throwable {
        // Reads a named field of the response by reflection to expose the SDK's inner ad object;
        // any reflection error propagates through the throws clause.
        return ReflectUtils.reflect(expressResponse).field(StringDecoder.huren("")).get();
    }

    @Override
    public void showAd(Activity activity) {
        // Both a null response and one that isAdAvailable rejects end in reportError with code
        // -100.
        ExpressResponse response = expressResponse;
        if (response != null && response.isAdAvailable()) {
            // 获取模板广告view
            View adView = expressResponse.getExpressAdView();
            if (container.getContainer() != null && adView != null) {
                // 设置广告宽度，高度自适应
                ViewGroup.LayoutParams layoutParams;
                // Style type 41 gets three quarters of the screen width, so a 1080 px wide screen
                // gives 1080 * 3 / 4 = 810 px. Other styles fill the parent width, and the height
                // always wraps the content.
                if (expressResponse.getStyleType() == EXPRESS_STYLE_TYPE) {
                    layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The activity is bound before the view is added to the container.
                expressResponse.bindInteractionActivity(activity);
                container.getContainer().addView(adView, layoutParams);
            } else {
                // A missing container or a missing ad view is reported with the same -100 code.
                reportError(-100, StringDecoder.huren(""));
            }
        } else {
            reportError(-100, StringDecoder.huren(""));
        }
    }

    /**
     * 获取广告类型
     * @return 广告类型
     */
    @Override
    public AdSourceType getAdSourceType() {
        // The loader always reports itself as a FEED source.
        return AdSourceType.FEED;
    }

    /**
     * 判断广告是否可以使用
     * @return true：广告可用。 false：广告不可用
     */
    @Override
    public boolean isReady() {
        return super.isReady();
    }

    @Override
    public void onBiddingFailed(AdLoader winner) {
        // The base class handles the loss first; the SDK is only told when a response was actually
        // loaded.
        super.onBiddingFailed(winner);
        if (expressResponse != null) {
            String winBiddingId = getBiddingId();
            HashMap biddingParams = buildBiddingParams(winner);
            AdLogger.logBidding(slotId, StringDecoder.huren("") + getAdConfig().getAdId() + StringDecoder.huren("") + adSourceName + StringDecoder.huren("") + winBiddingId + StringDecoder.huren("") + biddingParams.toString());
            // Reports the loss with the id from getBiddingId and the parameters built from the
            // winning loader.
            expressResponse.biddingFail(winBiddingId, biddingParams);
        }
    }
}
