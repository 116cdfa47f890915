package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The base of the Baidu loaders: {@link AdSourceBase}, whose loaders write their request, their show and their
 * bid-loss report under one of the names below; the loader chain reaches them through {@link AdLoader#loadAd()},
 * {@link AdLoader#showAd(Activity)} and {@link AdLoader#onBidLoss(AdLoader)}.
 */
public abstract class BaseAdLoader extends AdSourceBase {

    /** The show state that a loader writes once its ad is on screen (2). */
    public int adStatus;
    public int loadState;

    public BaseAdLoader(Context context, BaseAdLoader2 source, PositionConfigBean.PositionConfigItem item,
                        AdListener listener, ViewState viewState, String positionId) {
        super(context, source, item, listener, viewState, positionId);
    }

    @Override
    public void loadAd() {
        onLoadComplete();
    }

    /** Starts the platform's request. */
    public void onLoadComplete() {
        requestAd();
    }

    public void requestAd() {
        super.loadAd();
    }

    @Override
    public void showAd(Activity activity) {
        show(activity);
    }

    public void show(Activity activity) {
        onShow(activity);
    }

    public void onShow(Activity activity) {
    }

    @Override
    public Object getAdInfo() throws Throwable {
        return fetchAdObject();
    }

    @Override
    public void onBidLoss(AdLoader winner) {
        super.onBidLoss(winner);
        notifyBiddingFail(winner);
    }

    /** Tells the platform that its ad lost the bid to the winner's. */
    public void notifyBiddingFail(AdLoader winner) {
        notifyBiddingFailed(winner);
    }

    public void notifyBiddingFailed(AdLoader winner) {
        reportBidFailure(winner);
    }

    public void reportBidFailure(AdLoader winner) {
        reportBiddingFail(winner);
    }

    public void reportBiddingFail(AdLoader winner) {
        reportBiddingFailure(winner);
    }

    public void reportBiddingFailure(AdLoader winner) {
    }

    @Override
    public void destroy() {
        super.destroy();
        onDestroy();
    }

    public void onDestroy() {
    }
}
