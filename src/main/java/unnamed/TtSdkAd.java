/*
 * Ad type built on BaseExpressAd for TTAdSdk. It passes all constructor arguments to the base
 * class unchanged, asks the SDK's ad manager for a bidding token using the slot from buildAdSlot,
 * and reports a completed load as a failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class TtSdkAd extends BaseExpressAd {

    public TtSdkAd(Context context, BaseAdLoader2 adConfig, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, ViewState adCallback, String adId) {
        super(context, adConfig, positionConfig, adListener, adCallback, adId);
    }

    @Override
    public String getBidToken() {
        long begin = System.currentTimeMillis();
        // buildAdSlot comes from the base class, so the token reflects whatever slot settings that
        // method applies.
        String local = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971680L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return local;
    }

    @Override
    public void show(Activity activity) {
        long begin = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971680L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onLoadComplete() {
        long begin = System.currentTimeMillis();
        // Sets the error first and then calls notifyLoadFailed, so the error is already stored
        // when the failure is signalled.
        setError(StringDecoder.decode(new byte[] {}, new byte[] {}));
        notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1709745971680L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
