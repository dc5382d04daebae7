package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * An ad slot of one ad type; a subclass sets the type. Of its parameters nothing is read yet.
 */
public class AdSlotBase {
    protected int adType;

    public AdSlotBase(Context context, AdLoadParams adLoadParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener eventListener, AdStatsListener statsListener, String extra) {
    }
}
