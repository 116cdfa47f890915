/*
 * Extends PlatformAdLoader with logging only. loadAd runs the parent's load first and then logs
 * the slot id. logError writes one error line naming this class, its priority, its load status and
 * an id for the slot.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class PositionAdLoader3 extends PlatformAdLoader {

    public PositionAdLoader3(Context context, BaseAdLoader2 prev, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewState viewState, String platform) {
        super(context, prev, positionConfigItem, listener, viewState, platform);
    }

    @Override
    public void logError(String prefix) {
        long t0 = System.currentTimeMillis();
        String showId = slotId;
        // When slotId is empty or equals a decoded placeholder value, the platform name is logged
        // in its place, so the line still identifies the source.
        if (TextUtils.isEmpty(showId) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(showId)) {
            showId = platform;
        }
        // Locale.CHINA keeps number formatting in the message the same whatever the device locale
        // is.
        String msg = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), PositionAdLoader3.class.getSimpleName(), priority, loadStatus, showId);
        AppLogger2.error(logTag, msg);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971237L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void loadAd() {
        long t0 = System.currentTimeMillis();
        // The parent load starts first, so the log lines below follow its call.
        super.loadAd();
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709745971237L) {System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
