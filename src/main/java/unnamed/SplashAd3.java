/*
 * Specializes the feed ad as a splash ad. It reports the SPLASH source type and, when the view
 * state carries a container, wraps responses in a SplashAdView bound to that container. It keeps
 * at most one such view in splashView and cancels that view's animation when the view is replaced
 * or the ad is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd3 extends FeedAd {
    public SplashAdView splashView;

    public SplashAd3(Context context, BaseAdLoader2 adInfo, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewState viewState, String sdkAdId) {
        super(context, adInfo, positionConfigItem, listener, viewState, sdkAdId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public AdView2 wrapResponse(AdView2 adView) {
        long startTime = System.currentTimeMillis();
        ViewState state = viewState;
        // A missing view state or container falls back to the feed ad's own wrapping and leaves
        // splashView unchanged.
        ViewGroup container = state == null ? null : state.getContainer();
        if (container == null) {
            AdView2 result = super.wrapResponse(adView);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971667L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // In this branch the incoming adView is not used; the returned value is a fresh
        // SplashAdView bound to the container.
        SplashAdView splashView = new SplashAdView(context, container);
        // The previous splash view's animation is cancelled before the field is replaced, so a
        // discarded view does not keep animating.
        if (this.splashView != null) {
            this.splashView.cancelAnimation();
        }
        this.splashView = splashView;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashView;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // super.destroy() runs first; the field is then cleared, so a second destroy() call skips
        // the cancel.
        super.destroy();
        if (splashView != null) {
            splashView.cancelAnimation();
            splashView = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971667L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
