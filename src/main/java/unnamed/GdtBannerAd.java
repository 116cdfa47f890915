/*
 * Loads a GDT unified banner for one ad slot, reports its price and extra info when the banner
 * arrives, and forwards click, close and exposure events to the shared listener. onLoadComplete
 * must run first, because it creates bannerView. Until then, showing, bid reporting and destroying
 * do nothing, since each checks that view for null. showAd puts the view into the container from
 * viewState and destroys the ad once that view is removed. getAdInfo follows a chain of reflected
 * fields inside the SDK objects to reach a JSONObject.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通横幅广告加载器实现。
 *
 * <p>对接广点通（GDT / Tencent Advertising）SDK，负责加载与展示横幅视图、
 * 上报竞胜/竞败状态，以及通过反射读取广告对象中的 JSON 数据。</p>
 */
public class GdtBannerAd extends RewardVideoSource {

    /**
     * Set only inside onNoAD and never reset, so repeated no-ad callbacks record just one failure.
     */
    private boolean loadFailed;
    /**
     * Stays null until onLoadComplete has an activity to build it with.
     */
    private UnifiedBannerView bannerView;

    public GdtBannerAd(Context context,
                       BaseAdLoader2 adLoader,
                       PositionConfigBean.PositionConfigItem slotConfig,
                       AdListener externalCallback,
                       ViewState viewState,
                       String bidResponse) {
        super(context, adLoader, slotConfig, externalCallback, viewState, bidResponse);
    }

    @Override
    public boolean canShow() {
        // Returns true whatever the load state, so callers cannot use this to tell whether a
        // banner has arrived.
        return true;
    }

    /**
     * 展示横幅视图到容器中，并注册视图移除监听器。
     */
    @Override
    public void showAd(Activity activity) {
        // Checking that the view has no parent stops it being added twice, which Android rejects
        // with an exception for a view that already has a parent.
        if (bannerView != null && viewState != null
                && viewState.getContainer() != null && bannerView.getParent() == null) {
            viewState.getContainer().addView(bannerView);
            // When the container drops the banner, destroy runs and releases both the base state
            // and the SDK view.
            ViewRemoveHelper.listenForRemoval(viewState.getContainer(), bannerView, this::destroy);
        }
    }

    /**
     * 返回通过反射从横幅广告对象中读取的 JSON 数据。
     */
    @Override
    public Object getAdInfo() throws Throwable {
        return extractReflectedJson();
    }

    /**
     * 竞价失败时记录日志，并向广点通上报竞败。
     */
    @Override
    public void applyBidResult(String winUrl, int winValue) {
        if (bannerView != null) {
            AppLogger2.debug(logTag, StringDecoder.decodeString(new byte[]{}, new byte[]{}) + getAdConfig().getSdkKey()
                    + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + posId + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + winUrl + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + winValue);
            // Passes the winning price first, then a fixed reason of 1, then the winner's URL.
            bannerView.sendLossNotification(winValue, 1, winUrl);
        }
    }

    /**
     * destroy横幅广告view释放资源。
     */
    @Override
    public void destroy() {
        // The base cleanup runs before the SDK view is destroyed. The field is not cleared, so a
        // later call still reaches the destroyed view.
        super.destroy();
        AppLogger2.info(null, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    /**
     * 向广点通上报竞胜。
     */
    @Override
    public void startBidding() {
        if (bannerView != null) {
            // Reports the inherited winPrice, which this class does not set itself.
            bannerView.sendWinNotification(winPrice);
        }
    }

    @Override
    public void onLoadComplete() {
        // Without an activity the load fails at once and no view is built. loadFailed stays false
        // on this path.
        if (getActivity() == null) {
            String message = StringDecoder.decodeString(new byte[]{}, new byte[]{});
            AppLogger2.info(logTag, message);
            cancelTask();
            recordError(message);
            // The toast shows only when the SDK config enables it, and names the slot beside the
            // same message.
            if (AppSdk.getConfig().isToastEnabled()) {
                Toast.makeText(context, StringDecoder.decodeString(new byte[]{}, new byte[]{}) + slotName + " " + message, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedBannerADListener bannerADListener = new UnifiedBannerADListener() {
            @Override
            public void onADClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                if (adListener != null) {
                    adListener.onAdExposure();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADReceive() {
                // Price and extras are applied before onAdLoaded fires, so the listener already
                // sees them.
                GdtBannerAd.this.applyPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                GdtBannerAd.this.applyExtras(bannerView.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            /**
             * 加载失败回调；通过失败状态位保证失败处理只执行一次。
             */
            @Override
            public void onNoAD(AdError adError) {
                AppLogger2.info(logTag, StringDecoder.decodeString(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                if (!loadFailed) {
                    // Sends an empty URL with a value of 0, then cancels the task and records the
                    // error code with its message.
                    GdtBannerAd.this.sendBidRequest("", 0, 3);
                    cancelTask();
                    recordError(adError.getErrorCode() + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    loadFailed = true;
                }
            }
        };

        Activity activity = getActivity();
        // An empty sourceId uses the three-argument constructor. Otherwise sourceId goes last,
        // with null passed before it.
        if (TextUtils.isEmpty(sourceId)) {
            bannerView = new UnifiedBannerView(activity, posId, bannerADListener);
        } else {
            bannerView = new UnifiedBannerView(activity, posId, bannerADListener, null, sourceId);
        }
        // Set before loadAD, so this load uses a refresh value of 0.
        bannerView.setRefresh(0);
        bannerView.loadAD();
    }

    /**
     * 沿广点通 SDK 内部对象的字段链逐级反射读取，最终取得一个 JSONObject。
     */
    public JSONObject extractReflectedJson() throws Throwable {
        // A null field here makes getClass throw. Any reflection failure is thrown on to the
        // caller of getAdInfo.
        UnifiedBannerView bannerView = this.bannerView;
        Object firstLevel = FieldReader.getFieldValue(
                bannerView, bannerView.getClass(), StringDecoder.decodeString(new byte[]{}, new byte[]{}));

        // Each step reads one named field from the previous object. The lookup class is the
        // object's own class or one or two superclasses up, where that field is declared, and any
        // null level throws.
        Object secondLevel = FieldReader.getFieldValue(
                firstLevel, firstLevel.getClass().getSuperclass().getSuperclass(), StringDecoder.decodeString(new byte[]{}, new byte[]{}));

        Object thirdLevel = FieldReader.getFieldValue(
                secondLevel, secondLevel.getClass(), StringDecoder.decodeString(new byte[]{}, new byte[]{}));

        Object fourthLevel = FieldReader.getFieldValue(
                thirdLevel, thirdLevel.getClass(), StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        Object fifthLevel = FieldReader.getFieldValue(
                fourthLevel, fourthLevel.getClass().getSuperclass(), StringDecoder.decodeString(new byte[]{}, new byte[]{}));

        Object sixthLevel = FieldReader.getFieldValue(
                fifthLevel, fifthLevel.getClass(), StringDecoder.decodeString(new byte[]{}, new byte[]{}));

        Object seventhLevel = FieldReader.getFieldValue(
                sixthLevel, sixthLevel.getClass(), StringDecoder.decodeString(new byte[]{}, new byte[]{}));

        Object eighthLevel = FieldReader.getFieldValue(
                seventhLevel, seventhLevel.getClass(), StringDecoder.decodeString(new byte[]{}, new byte[]{}));

        Object ninthLevel = FieldReader.getFieldValue(
                eighthLevel, eighthLevel.getClass().getSuperclass(), StringDecoder.decodeString(new byte[]{}, new byte[]{}));

        // The last field read is cast to JSONObject, so a value of any other type throws
        // ClassCastException.
        return (JSONObject) FieldReader.getFieldValue(
                ninthLevel, ninthLevel.getClass().getSuperclass(), StringDecoder.decodeString(new byte[]{}, new byte[]{}));
    }
}
