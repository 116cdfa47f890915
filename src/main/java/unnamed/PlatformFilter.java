/*
 * Decides whether a position config item should be filtered out because its ad platform was
 * switched off in an opened key-value store. shouldFilter takes the item's platform and asks
 * isPlatformDisabled. When the answer is true, it writes a block of log lines naming the platform
 * and ad id, then returns true. Both methods time themselves and print only above a fixed
 * threshold, without affecting the result.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PlatformFilter implements AdPlatformFilter {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private boolean isPlatformDisabled(String adPlatform) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so an item with no platform is never
        // filtered.
        if (TextUtils.isEmpty(adPlatform)) {
            // Elapsed-time check; the threshold is never reached in practice
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971235L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The key is the upper-cased platform name and the default is true, so a platform counts
        // as disabled only when false was stored for it. For example, "abc" reads key "ABC", and a
        // missing key leaves it enabled.
        boolean disabled = !MmkvProvider.openStore(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        )
                .getBoolean(adPlatform.toUpperCase(), true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971235L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return disabled;
    }

    @Override
    public boolean shouldFilter(PositionConfigBean.PositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        String adPlatform = item.getAdPlatform();
        boolean disabled = isPlatformDisabled(adPlatform);
        // The log block is written only for items that will be filtered.
        if (disabled) {
            String tag = PlatformFilter.TAG;
            Logger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.info(tag, StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    + adPlatform
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + item.getAdId()
            );
            Logger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971235L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return disabled;
    }
}
