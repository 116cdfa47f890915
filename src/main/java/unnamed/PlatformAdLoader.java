/*
 * Provides a loader that never serves an ad. Its source type is always ERROR. loadAd logs the
 * position, slot key and platform, then reports failure at once. showAd does nothing. The
 * constructor makes sure adConfig is never null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class PlatformAdLoader extends AdLoader {

    public BaseAdLoader2 adConfig;
    
    public String platform;
    
    public String slotId;

    public PlatformAdLoader(Context context, BaseAdLoader2 adConfig, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewState adService, String adunitCode) {
        super(context, adConfig, item, listener, adService, adunitCode);

        
        // An empty slot key when no config is given.
        slotId = adConfig != null ? adConfig.getSdkKey() : "";
        // The item is dereferenced without a check, so it must be non-null.
        platform = item.getAdPlatform();
        // The superclass still receives the raw argument, which may be null; only this field falls
        // back to a StubAdLoader.
        this.adConfig = adConfig != null ? adConfig : new StubAdLoader();
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        
        AdSourceType type = AdSourceType.ERROR;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971237L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{},new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();

        Logger2.info(null, StringCipher.decrypt(new byte[]{},new byte[]{}) + positionId);
        
        logError(StringCipher.decrypt(new byte[]{},new byte[]{}) + positionId + StringCipher.decrypt(new byte[]{},new byte[]{}) + slotId +
                StringCipher.decrypt(new byte[]{},new byte[]{}) + platform + StringCipher.decrypt(new byte[]{},new byte[]{}));

        
        // Every load attempt ends in failure right after logging, with no network request made.
        handleLoadFailed();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971237L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971237L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public BaseAdLoader2 getAdConfig() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971237L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{},new byte[]{}));
        }
        // Never null once the constructor has run.
        return adConfig;
    }
}
