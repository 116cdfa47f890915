/*
 * Wraps a Baidu AdView as an AdLoader whose loadAd reports failure straight away: it records an
 * error through setError and then calls notifyLoadFailed, so no ad view is requested here.
 * attachAdView adds the view to the shared container while keeping the container hidden, and
 * showAd later makes that container visible. destroy leaves all teardown to the base class, and
 * bidding is reported as unsupported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 百度广告视图加载器
 */
@Deprecated
public class BaiduViewLoader extends AdLoader {
    /**
     * Baidu view that attachAdView adds to the container, sized to fill it in both directions.
     */
    private AdView adView;
    private final AtomicBoolean adShown = new AtomicBoolean(false);

    /**
     * Passes every argument unchanged to AdLoader; this class adds no setup of its own.
     */
    public BaiduViewLoader(Context context,
                           BaseAdLoader2 loader,
                           PositionConfigBean.PositionConfigItem configItem,
                           AdListener adListener,
                           ViewState viewState,
                           String extra) {
        super(context, loader, configItem, adListener, viewState, extra);
    }

    private void attachAdView() {
        long startTime = System.currentTimeMillis();
        // The container is hidden before the view is added, so nothing appears until showAd
        // switches it to VISIBLE.
        adContainer.getContainer().setVisibility(View.GONE);
        adContainer.getContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971743L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // All teardown is delegated to AdLoader.destroy; this override only adds the timing check
        // around it.
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971743L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // setError runs before notifyLoadFailed, so the message is already recorded when the
        // failure is reported.
        setError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971743L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Only visibility changes here and the activity argument is not used, so if no view was
        // attached the container is shown empty.
        adContainer.getContainer().setVisibility(View.VISIBLE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971743L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isBiddingSupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971743L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returning false tells callers this loader does not take part in bidding.
        return false;
    }
}
