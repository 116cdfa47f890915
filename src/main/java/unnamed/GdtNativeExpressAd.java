/*
 * Wraps a single native express ad from the com.qq.e SDK as one ad source behind the shared
 * adListener. onLoadComplete sizes and requests the ad. Its callback stores the returned view in
 * adView, records the price and extras, and forwards show, click and close events. applyBidResult
 * and startBidding report bid outcomes on that view and do nothing until a load has succeeded.
 * onActivityAttached later places the view in the ViewState container, and the view is destroyed
 * once its wrapper is removed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Native express ad loaded through the GDT (com.qq.e) SDK.
 */
public class GdtNativeExpressAd extends RewardVideoSource {

    /**
     * Set only by a successful onADLoaded; bidding, attaching, destroying and extractRawJson all
     * act on this view.
     */
    private NativeExpressADView adView;

    public GdtNativeExpressAd(Context context, BaseAdLoader2 adLoader, PositionConfigBean.PositionConfigItem
            positionConfig, AdListener adListener, ViewState viewState, String adId) {
        super(context, adLoader, positionConfig, adListener, viewState, adId);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        return extractRawJson();
    }

    @Override
    public void applyBidResult(String recallReason, int price) {
        if (adView != null) {
            // Logs the SDK key, placement, reason and price before sending the loss notice, so the
            // report can be matched to this placement.
            AppLogger2.debug(posId, StringDecoder.decode(new
                    byte[]{}, new byte[]{}) +
                    getAdSource().getSdkKey() + StringDecoder.decode(new
                    byte[]{}, new byte[]{}) + placementId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}
            ) + recallReason + StringDecoder.decode(new byte[]{}, new byte[]{}
            ) + price);
            // Sends the given price and recall reason to the SDK as a loss notice, with a fixed
            // code of 1.
            adView.sendLossNotification(price, 1, recallReason);
        }
    }

    @Override
    public void startBidding() {
        if (adView != null) {
            // winPrice is inherited; the SDK receives it unchanged as the winning price.
            adView.sendWinNotification(winPrice);
        }
    }

    @Override
    public void onLoadComplete() {
        NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                AppLogger2.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}
                ));
                // A null or empty batch counts as a failed load, so adView stays unset and the
                // bidding calls remain no-ops.
                if (list == null || list.isEmpty()) {
                    notifyLoadFailed();
                    return;
                }
                // Only one ad is requested by loadAD(1), so the first element is the whole result.
                adView = list.get(0);
                AdData adData = adView.getBoundData();
                if (adData != null) {
                    // The price is taken from the bound ad data when the SDK supplies it; with no
                    // data the inherited price stays as it was.
                    applyPrice(adData.getECPM(), adData.getECPMLevel());
                }
                applyExtras(adView.getExtraInfo());
                // adLoaded is set before onAdLoaded fires, so a listener that checks the flag
                // already sees the ad as loaded.
                adLoaded = true;
                if (GdtNativeExpressAd.this.adListener != null) {
                    GdtNativeExpressAd.this.adListener.onAdLoaded();
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                AppLogger2.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}
                ));
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                AppLogger2.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}
                ));
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                AppLogger2.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}
                ));
                if (GdtNativeExpressAd.this.adListener != null) {
                    GdtNativeExpressAd.this.adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                AppLogger2.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}
                ));
                if (GdtNativeExpressAd.this.adListener != null) {
                    GdtNativeExpressAd.this.adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                AppLogger2.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}
                ));
                if (GdtNativeExpressAd.this.adListener != null) {
                    GdtNativeExpressAd.this.adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                AppLogger2.info(posId, StringDecoder.decode(new
                        byte[]{}, new byte[]{}
                ));
            }

            @Override
            public void onNoAD(AdError adError) {
                AppLogger2.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}
                ));
                // A failed load is reported to bidding with an empty reason and zero price, and
                // then reported as a load failure.
                sendBidRequest("", 0, 3);
                notifyLoadFailed();
                // The error text joins the SDK error code and message with a separator, so both
                // can be read from one string.
                reportError((adError.getErrorCode() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adError.getErrorMsg()));
            }
        };
        ContextWrapper activity = getActivity();
        // the stored context stands in where no activity is present
        if (activity == null) {
            activity = fallbackContext;
        }
        // Width is in dp and defaults to 320 when the container is missing or not yet laid out.
        int adWidth = 320;
        if (viewState != null && viewState.getContainer() != null) {
            ViewGroup container = viewState.getContainer();
            // Uses the usable inner width in pixels; for example, a 1080 px container with 30 px
            // padding on each side leaves 1020 px, which is 340 dp at density 3.
            int optimumWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (optimumWidth > 0) {
                adWidth = SizeUtils.px2dp(optimumWidth);
            }
        }
        NativeExpressAD nativeExpressAD;
        if (TextUtils.isEmpty(sourceId)) {
            // A height of -2 asks the SDK for automatic height, so only the width is fixed here.
            nativeExpressAD = new NativeExpressAD(activity, new ADSize(adWidth, -2), placementId,
                    adListener);
        } else {
            // The sourceId overload is used only when a non-empty sourceId is present.
            nativeExpressAD = new NativeExpressAD(activity, new ADSize(adWidth, -2), placementId,
                    adListener, sourceId);
        }
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.loadAD(1);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        // The parent check stops the same view from being added twice, because Android refuses to
        // add a view that already has a parent.
        if (adView != null && adView.getParent() == null && viewState != null) {
            ViewGroup adContainer = viewState.getContainer();
            if (adContainer != null) {
                // Rendering is started here, when the view is placed, rather than at load time.
                adView.render();
                // The wrapper fills the container's width and is centred in it, so the ad view,
                // sized to its content, stays centred.
                FrameLayout adLayout = new FrameLayout(activity);
                FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                adLayoutParams.gravity = Gravity.CENTER;
                adContainer.addView(adLayout, adLayoutParams);
                FrameLayout.LayoutParams expressAdParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                expressAdParams.gravity = Gravity.CENTER;
                adLayout.addView(adView, expressAdParams);
                // Removing the wrapper from the screen triggers destroyAdView, which frees the SDK
                // view.
                ViewRemoveHelper.listenForRemoval(adLayout, adView, () -> destroyAdView());
            }
        }
    }

    private void destroyAdView() {
        if (adView != null) {
            adView.destroy();
        }
    }


    /**
     * Requires a loaded adView, because calling getClass on a null field throws. Each step reads a
     * named private field by reflection. The second and third steps look the field up on the
     * superclass of the value they read. Returns the JSONObject found at the end of this chain.
     */
    public JSONObject extractRawJson() throws Throwable {
        Object outerValue = FieldReader.getFieldValue(adView, adView.getClass(), StringDecoder.decode(new
                byte[]{}, new byte[]{}
        ));
        Object middleValue = FieldReader.getFieldValue(outerValue,
                outerValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerValue = FieldReader.getFieldValue(middleValue,
                middleValue.getClass().getSuperclass(), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        return (JSONObject) FieldReader.getFieldValue(innerValue, innerValue
                        .getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
