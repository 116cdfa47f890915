/*
 * Wraps one draw-style express ad from the ad SDK behind the BaseExpressAd contract.
 * onLoadComplete builds a request with buildAdSlot5, keeps the first returned ad in expressAd,
 * attaches its download and interaction listeners and calls render. A successful render reports
 * loaded to adListener. An empty result, a load error or a render failure calls notifyLoadFailed,
 * and the last two also record an error text through setError. attachExpressView then puts the
 * rendered view into the callback's container, and destroyAd releases the ad; the static helpers
 * let the anonymous callbacks reach this instance's listener, tag and failure methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds at most one loaded ad at a time: expressAd starts null, is set only from a successful load
 * callback and is cleared again by destroyAd.
 */
public class ExpressDrawAd extends BaseExpressAd {
    /**
     * Public, so code outside the class can read or replace it; attachExpressView, getRawAdInfo
     * and destroyAd all work on whatever it holds when they run.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Passes every argument straight to BaseExpressAd; no ad is requested until onLoadComplete
     * runs.
     */
    public ExpressDrawAd(Context context, BaseAdLoader2 source, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState, String positionId) {
        super(context, source, positionConfigItem, adListener, viewState, positionId);
    }

    // Sizes the slot to the container when it has been laid out, else to the app screen.
    public final AdSlot buildAdSlot5() {
        long currentTimeMillis = System.currentTimeMillis();
        // App screen size in pixels is the fallback request size, used whenever no callback, no
        // container or no measured container is available.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        // A container that has not been laid out reports 0 for its width or height. Both must be
        // positive to replace the fallback, so a 1080 by 0 container keeps the screen size instead
        // of asking for a zero-height ad.
        if (adCallback != null) {
            ViewGroup container = adCallback.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    screenWidth = width;
                    screenHeight = height;
                }
            }
        }
        // The express view size goes through DensityUtils.pxToDp while the image size is passed in
        // raw pixels, both taken from the same width and height. One ad is requested per call,
        // with deep links enabled and orientation value 1.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(DensityUtils.pxToDp(screenWidth), DensityUtils.pxToDp(screenHeight)).setImageAcceptedSize(screenWidth, screenHeight).setOrientation(1);
        // A bid payload is attached only when bidAdm is non-empty; a null or empty value leaves a
        // plain, non-bidding request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The base class works on the builder after every local setter has run and before build,
        // so it sees the values set above.
        applyBuilderParams(builder);
        AdSlot build = builder.build();
        // The elapsed milliseconds are printed only when they exceed the fixed threshold; the same
        // check closes each method and callback below.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971668L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    @Override
    public Object getRawAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads one field of expressAd, then one field of that object, then invokes a method on
        // the result, all by reflection with names supplied by StringDecoder. The result is cast
        // to JSONObject. Because the method declares Throwable, a failed lookup or cast reaches
        // the caller instead of being caught here, so call it only after a load has set expressAd.
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971668L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public void destroyAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base cleanup runs first. Then the SDK ad is destroyed and the field cleared, so a second
        // call skips the destroy and attachExpressView has nothing left to add.
        super.destroyAd();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971668L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fresh slot is built on each call, so the token request carries the container size and
        // bid payload current at that moment; true and 9 are passed to the SDK unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 9);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971668L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onLoadComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        // This method only submits the request with a listener; expressAd is assigned inside
        // onNativeExpressAdLoad, not by the code here.
        createAdNative2().loadExpressDrawFeedAd(buildAdSlot5(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Load error path: logs the code and message, records them as the error text
                // through notifyLoadFail, then signals failure through retryLoad. The text is
                // therefore already in place when failure is signalled.
                Logger2.error(ExpressDrawAd.getLogTag(ExpressDrawAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                ExpressDrawAd.notifyLoadFail(ExpressDrawAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                ExpressDrawAd.retryLoad(ExpressDrawAd.this);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1709745971664L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // A null or empty list counts as a failed load, but unlike the error path no error
                // text is recorded.
                if (list == null || list.size() == 0) {
                    ExpressDrawAd.retryOnEmpty(ExpressDrawAd.this);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1709745971664L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used; any further ads in the list are neither kept nor
                // destroyed.
                ExpressDrawAd.this.expressAd = list.get(0);
                // The ad's media extra info goes to the base class before any listener is attached
                // or render is called.
                ExpressDrawAd.this.handleExtras(ExpressDrawAd.this.expressAd.getMediaExtraInfo());
                ExpressDrawAd.this.expressAd.setCanInterruptVideoPlay(true);
                ExpressDrawAd.this.expressAd.setDownloadListener(new AdDownloadListener());
                // All listeners are attached before render is called below.
                ExpressDrawAd.this.expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        // Clicks and shows null-check adListener before forwarding, so with no
                        // listener the event is simply dropped.
                        if (ExpressDrawAd.peekClickListener(ExpressDrawAd.this) != null) {
                            ExpressDrawAd.getClickListener(ExpressDrawAd.this).onAdClicked();
                        }
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                        if (currentTimeMillis4 > 1709745971665L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        if (ExpressDrawAd.requireShowListener(ExpressDrawAd.this) != null) {
                            ExpressDrawAd.readShowListener(ExpressDrawAd.this).onAdShowed();
                        }
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                        if (currentTimeMillis4 > 1709745971665L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String str, int i) {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        // Render failure signals failure before it records the error text, the
                        // reverse of the order used in the load-error callback.
                        Logger2.error(ExpressDrawAd.getRenderTag(ExpressDrawAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        ExpressDrawAd.retryOnRenderFail(ExpressDrawAd.this);
                        ExpressDrawAd.notifyRenderFail(ExpressDrawAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                        if (currentTimeMillis4 > 1709745971665L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float f, float f2) {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        // Loaded is reported only here, after rendering succeeds, not when the SDK
                        // returns the ad; an ad that fails to render never reaches onAdLoaded.
                        if (ExpressDrawAd.peekLoadListener(ExpressDrawAd.this) != null) {
                            ExpressDrawAd.getLoadListener(ExpressDrawAd.this).onAdLoaded();
                        }
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                        if (currentTimeMillis4 > 1709745971665L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Starts rendering; its outcome arrives through onRenderSuccess or onRenderFail
                // above.
                ExpressDrawAd.this.expressAd.render();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1709745971664L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971668L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attachExpressView(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The view is added only when it has no parent yet, so repeated calls do not add it twice.
        // Nothing happens before a load, after destroyAd, or when there is no callback or
        // container.
        if (this.expressAd != null && this.expressAd.getExpressAdView().getParent() == null && adCallback != null && adCallback.getContainer() != null) {
            adCallback.getContainer().addView(this.expressAd.getExpressAdView());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971668L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty-result path: calls only notifyLoadFailed and sets no error text.
     */
    public static void retryOnEmpty(ExpressDrawAd expressDrawAd) {
        long currentTimeMillis = System.currentTimeMillis();
        expressDrawAd.notifyLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971668L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener, possibly null; the render-success callback uses this for its null test
     * and getLoadListener, which reads the same field, for the call.
     */
    public static AdListener peekLoadListener(ExpressDrawAd expressDrawAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = expressDrawAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971668L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Reads the same adListener field as peekLoadListener; it is used only after that null test
     * has passed.
     */
    public static AdListener getLoadListener(ExpressDrawAd expressDrawAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = expressDrawAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971668L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the load error text, which the caller builds as the error code, a decoded separator
     * and the SDK message.
     */
    public static void notifyLoadFail(ExpressDrawAd expressDrawAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        expressDrawAd.setError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971668L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag, which the load-error callback uses as the tag for Logger2.error.
     */
    public static String getLogTag(ExpressDrawAd expressDrawAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = expressDrawAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971668L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Load-error path: calls notifyLoadFailed, after notifyLoadFail has already stored the error
     * text.
     */
    public static void retryLoad(ExpressDrawAd expressDrawAd) {
        long currentTimeMillis = System.currentTimeMillis();
        expressDrawAd.notifyLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971668L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Render-failure path: calls notifyLoadFailed before notifyRenderFail stores the error text.
     */
    public static void retryOnRenderFail(ExpressDrawAd expressDrawAd) {
        long currentTimeMillis = System.currentTimeMillis();
        expressDrawAd.notifyLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971668L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same logTag field as getLogTag; the render-failure callback uses it as its log
     * tag.
     */
    public static String getRenderTag(ExpressDrawAd expressDrawAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = expressDrawAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971668L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the render error text, built by the caller as the code, a decoded separator and the
     * SDK message.
     */
    public static void notifyRenderFail(ExpressDrawAd expressDrawAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        expressDrawAd.setError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971668L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener, possibly null, for the null test in the click callback.
     */
    public static AdListener peekClickListener(ExpressDrawAd expressDrawAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = expressDrawAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971668L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same field as peekClickListener, read again for the onAdClicked call once that test has
     * passed.
     */
    public static AdListener getClickListener(ExpressDrawAd expressDrawAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = expressDrawAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971668L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener field, read for the onAdShowed call after requireShowListener has returned
     * non-null.
     */
    public static AdListener readShowListener(ExpressDrawAd expressDrawAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = expressDrawAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971668L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener, possibly null; despite its name it does not reject a null value, and the
     * show callback tests the result itself.
     */
    public static AdListener requireShowListener(ExpressDrawAd expressDrawAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = expressDrawAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709745971668L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
