/*
 * An interaction ad built on NativeAdLoader. The constructor passes every argument to the
 * superclass unchanged. getAdSourceType reports INTERACTION, and showAd displays the ad by
 * attaching it to the given activity through the inherited attachToActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAd extends NativeAdLoader {

    public InteractionAd(Context context, BaseAdLoader2 adLoader,
                         PositionConfigBean.PositionConfigItem positionConfig, AdListener listener,
                         ViewState viewState, String logTag) {
        super(context, adLoader, positionConfig, listener, viewState, logTag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long time = System.currentTimeMillis();
        AdSourceType res = AdSourceType.INTERACTION;
        long time2 = System.currentTimeMillis();
        if (time2 - time > 1709745971619L) {
            System.out.println((time2 - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public void showAd(Activity activity) {
        long time = System.currentTimeMillis();
        // All display work is done by the inherited attachToActivity; this override adds nothing
        // before or after it.
        attachToActivity(activity);
        long time2 = System.currentTimeMillis();
        if (time2 - time > 1709745971619L) {
            System.out.println((time2 - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
