/*
 * Feed ad variant whose constructor passes every argument to FeedAd unchanged. Its showAd override
 * only binds the given activity through bindActivity and does not call the parent's showAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class TimedAdLoader extends FeedAd {
    public TimedAdLoader( Context context, BaseAdLoader2 baseAdLoader2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState, String str) {
        // Takes no state of its own. All six arguments go straight to FeedAd.
        super(context, baseAdLoader2, positionConfigItem, adListener, viewState, str);
    }

    @Override
    public void showAd(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // This binding is the whole of showing here. No parent display logic runs.
        bindActivity(activity);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709745971665L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
