/*
 * Runs BaiduExpressAdLoader under Robolectric with a listener that records each callback in order.
 * Every loader comes from one helper that sets the app sid and a position config. Each test then
 * checks the event list, the container's children and, through reflection, the bidding fields on
 * the loaded ad response.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaiduExpressAdLoaderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final List<String> events = new ArrayList<>();
    private final AdEventListener listener = new AdEventListener() {
        public void onAdLoaded() { events.add("loaded"); }
        public void onAdShowed() { events.add("showed"); }
        public void onAdClicked() { events.add("clicked"); }
        public void onAdFailed(String message) { events.add("failed"); }
        public void onAdError(int code, String message) { events.add("error " + code); }
    };

    private BaiduExpressAdLoader loader(String appSid, String adPlaceId, boolean bidding, ViewGroup box) {
        // The app sid goes into the shared AdSourceConfig, so it stays set for loaders built later
        // in the same test.
        AdSourceConfig.getInstance().setBaiduAppSid(appSid);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setPositionId("pos");
        item.setAdId("pos-ad");
        item.setBidding(bidding);
        return new BaiduExpressAdLoader(activity, new AdLoadParams(box), item, listener, null, adPlaceId);
    }

    private static ExpressResponse response(BaiduExpressAdLoader loader) {
        return ReflectUtils.reflect(loader).field("expressResponse").get();
    }

    @Test
    public void loadThenShowPutsAdInContainerAndListenerHearsLoadedShowedClicked() {
        activity.setContentView(container);
        BaiduExpressAdLoader loader = loader("app", "123", false, container);
        loader.loadAd();
        assertEquals(List.of("loaded"), events);
        loader.showAd(activity);
        // Runs the work posted to the main looper, so the ad view is in the container before it is
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        View ad = container.getChildAt(0);
        // The ad view is expected to fill the container's width.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ad.getLayoutParams().width);
        ad.performClick();
        assertEquals(List.of("loaded", "showed", "clicked"), events);
        // exposure reports the win with the ad's eCPM level (the stand-in has none)
        assertEquals("", response(loader).getBiddingWinLevel());
    }

    @Test
    public void noAdAndFailedLoadReachListenerAndLoaderGivesUp() {
        // An empty ad place id must end in onAdFailed and leave the loader not ready.
        BaiduExpressAdLoader noAd = loader("app", "", false, container);
        noAd.loadAd();
        assertEquals(List.of("failed"), events);
        assertFalse(noAd.isReady());
        // A missing app sid must fail the load as well.
        loader(null, "123", false, container).loadAd();
        assertEquals(List.of("failed", "failed"), events);
    }

    @Test
    public void showWithoutAdOrContainerReportsMinus100() {
        loader("app", "123", false, container).showAd(activity);
        BaiduExpressAdLoader noBox = loader("app", "123", false, null);
        noBox.loadAd();
        noBox.showAd(activity);
        // Showing before any load gives error -100, and so does showing a loaded ad with a null
        // container; nothing is added to the container.
        assertEquals(List.of("error -100", "loaded", "error -100"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void lostBiddingReachesAdNetworkWithWinnersEcpm() {
        BaiduExpressAdLoader loader = loader("app", "123", true, container);
        loader.loadAd();
        // A bidding load is expected to leave the eCPM at 0 here.
        assertEquals(Double.valueOf(0), loader.getEcpm());
        AdLoader winner = new AdLoader();
        winner.setEcpm(12.5);
        // The loss is expected to reach the ad with the loader's bidding id and the winner's eCPM
        // under "ecpm", the map buildBiddingParams builds. It is also expected to take the loader
        // out of readiness.
        loader.onBiddingFailed(winner);
        ExpressResponse ad = response(loader);
        assertEquals(loader.getBiddingId(), ad.getBiddingLossId());
        assertEquals(12.5, ad.getBiddingLossParams().get("ecpm"));
        assertFalse(loader.isReady());
    }
}
