package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The base of the loaders of template-rendered (express) ads: the request is written in
 * {@link #onLoadComplete()}, the show in {@link #show(Activity)} or {@link #attachExpressView(Activity)},
 * and the platform's raw ad under one of the info getters.
 */
public abstract class BaseExpressAd extends AdLoader {

    public BaseExpressAd(Context context, BaseAdLoader2 source, PositionConfigBean.PositionConfigItem item,
                         AdListener listener, ViewState viewState, String positionId) {
        super(context, source, item, listener, viewState, positionId);
    }

    @Override
    public void loadAd() {
        onLoadComplete();
    }

    public void onLoadComplete() {
        super.loadAd();
    }

    @Override
    public void showAd(Activity activity) {
        show(activity);
    }

    public void show(Activity activity) {
        attachExpressView(activity);
    }

    public void attachExpressView(Activity activity) {
    }

    @Override
    public Object getAdInfo() {
        try {
            return getExtraInfo();
        } catch (Throwable e) {
            return null;
        }
    }

    public Object getExtraInfo() throws Throwable {
        return getRawAdInfo();
    }

    public Object getRawAdInfo() throws Throwable {
        return reflectMediaExtra();
    }

    public Object reflectMediaExtra() throws Throwable {
        return null;
    }

    /** The token that the platform gives for server bidding. */
    public String getBidToken() {
        return null;
    }

    public boolean isAdAvailable() {
        return isReady();
    }

    @Override
    public void destroy() {
        super.destroy();
        destroyAd();
    }

    public void destroyAd() {
    }
}
