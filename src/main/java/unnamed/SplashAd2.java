/*
 * Splash ad variant of GdtNativeAd that shows its response inside a SplashAdView when the view
 * state provides a container. It keeps the SplashAdView it last built so that a replacement or
 * destroy can cancel that view's animation. Without a container it behaves exactly like the
 * parent, and it reports its source type as SPLASH.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd2 extends GdtNativeAd {

    /**
     * Holds only the most recent wrapper built by wrapResponse; an earlier wrapper's animation is
     * cancelled before it is replaced.
     */
    private SplashAdView container;

    public SplashAd2(Context context, BaseAdLoader2 adConfig5, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState, String sceneId) {
        super(context, adConfig5, positionConfigItem, adListener, viewState, sceneId);
    }

    @Override
    public AdView2 wrapResponse(AdView2 view) {
        long startTime = System.currentTimeMillis();
        ViewState viewState = this.viewState;
        // A missing view state is treated the same as a view state without a container.
        final ViewGroup container = viewState == null ? null : viewState.getContainer();
        if (container == null) {
            AdView2 result = super.wrapResponse(view);
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1709745970973L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            return result;
        }
        // In this branch the incoming view is not passed on; the returned wrapper is built only
        // from the context and container.
        SplashAdView wrap = new SplashAdView(context, container);
        if (this.container != null) this.container.cancelAnimation();
        this.container = wrap;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745970973L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return wrap;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The parent is torn down first, then the wrapper's animation is cancelled and the
        // reference dropped, so a second destroy skips the cancel.
        super.destroy();
        if (container != null) {
            container.cancelAnimation();
            container = null;
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745970973L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType r = AdSourceType.SPLASH;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1709745970973L) System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        return r;
    }
}
