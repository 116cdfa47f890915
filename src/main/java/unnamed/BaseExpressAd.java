package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * The base of the CSJ loaders of template-rendered (express) ads: a {@link CsjBiddingTask} whose loaders write
 * their show in {@link #show(Activity)} or {@link #attachExpressView(Activity)}, their readiness in
 * {@link #isAdAvailable()}, their teardown in {@link #destroyAd()} and the platform's raw ad under one of the
 * info getters.
 */
public abstract class BaseExpressAd extends CsjBiddingTask {

    public BaseExpressAd(Context context, BaseAdLoader2 source, PositionConfigBean.PositionConfigItem item,
                         AdListener listener, ViewState viewState, String positionId) {
        super(context, source, item, listener, viewState, positionId);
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
    public Object getAdInfo() throws Throwable {
        return getExtraInfo();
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

    @Override
    public boolean isReady() {
        return isAdAvailable();
    }

    public boolean isAdAvailable() {
        return super.isReady();
    }

    @Override
    public void destroy() {
        super.destroy();
        destroyAd();
    }

    public void destroyAd() {
    }
}
