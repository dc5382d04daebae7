/*
 * Builds an ad slot by passing every argument to AdSlotBase unchanged, then setting adType to 45.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class RewardAdSlot extends AdSlotBase {
    public RewardAdSlot(Context context, AdLoadParams adLoadParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener eventListener, AdStatsListener statsListener, String extra) {
        super(context, adLoadParams, positionConfigItem, eventListener, statsListener, extra);
        // Set after super(...) returns, so 45 replaces any value the base constructor stored.
        adType = 45;
    }
}
