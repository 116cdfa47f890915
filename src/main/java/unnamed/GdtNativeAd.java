/*
 * Adapts a GDT unified native ad to the RewardVideoSource lifecycle. onLoadComplete requests one
 * ad, and its listener stores the first NativeUnifiedADData in unifiedAd, applies its eCPM and
 * extra info, wraps it as responseData, marks the source loaded and notifies adListener. Bidding
 * overrides forward win and loss prices to unifiedAd, and showAd attaches a listener chain to
 * responseData before notifyShown. The static accessors let the anonymous listener read and write
 * the instance fields, while destroy and onResume forward lifecycle calls to unifiedAd once a load
 * has stored it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通自渲染广告源，通过 {@link NativeUnifiedAD} 加载一条 {@link NativeUnifiedADData}。
 */
public class GdtNativeAd extends RewardVideoSource {

    /**
     * 广点通联盟 SDK 返回的自渲染数据对象，在 {@link #onLoadComplete()} 的加载回调中赋值。
     */
    private NativeUnifiedADData unifiedAd;

    /**
     * Passes every argument to the superclass; unifiedAd stays null until onADLoaded receives a
     * non-empty list.
     */
    public GdtNativeAd(Context context, BaseAdLoader2 loader, PositionConfigBean.PositionConfigItem item, AdListener adListener, ViewState adViewState, String placementId) {
        super(context, loader, item, adListener, adViewState, placementId);
    }

    /**
     * Assigns responseData and returns the same value, so the load callback can store the wrapper
     * in one expression.
     */
    public static NativeAdData setPendingResult(GdtNativeAd ad, NativeAdData value) {
        long t = System.currentTimeMillis();
        ad.responseData = value;
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970981L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the adListener field; getAdCallbackValue and getAdCallbackCopy read the same field,
     * so all three return the same reference, not a copy.
     */
    public static AdListener getAdCallback(GdtNativeAd ad) {
        long t = System.currentTimeMillis();
        AdListener value = ad.adListener;
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970981L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads unifiedAd, which is null before a successful load or when the SDK returned an empty
     * list.
     */
    public static NativeUnifiedADData getUnifiedAd(GdtNativeAd ad) {
        long t = System.currentTimeMillis();
        NativeUnifiedADData value = ad.unifiedAd;
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970981L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Sets the inherited loaded flag and echoes the value back.
     */
    public static boolean setLoaded(GdtNativeAd ad, boolean value) {
        long t = System.currentTimeMillis();
        ad.loaded = value;
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970981L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener getAdCallbackValue(GdtNativeAd ad) {
        long t = System.currentTimeMillis();
        AdListener value = ad.adListener;
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970981L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Delegates to reportFailure with a message built by the caller from the SDK error code and
     * text.
     */
    public static void reportError(GdtNativeAd ad, String message) {
        long t = System.currentTimeMillis();
        ad.reportFailure(message);
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970981L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both this and resetLoadState call clearState; onNoAD uses this one, and the empty-list
     * branch of onADLoaded uses resetLoadState.
     */
    public static void resetState(GdtNativeAd ad) {
        long t = System.currentTimeMillis();
        ad.clearState();
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970981L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static NativeUnifiedADData setUnifiedAd(GdtNativeAd ad, NativeUnifiedADData value) {
        long t = System.currentTimeMillis();
        ad.unifiedAd = value;
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970981L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static void resetLoadState(GdtNativeAd ad) {
        long t = System.currentTimeMillis();
        ad.clearState();
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970981L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the positionId field directly, which may differ from the instance getPositionId() used
     * elsewhere in this class.
     */
    public static String getPositionId(GdtNativeAd ad) {
        long t = System.currentTimeMillis();
        String value = ad.positionId;
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970981L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getLogTag(GdtNativeAd ad) {
        long t = System.currentTimeMillis();
        String value = ad.logTag;
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970981L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener getAdCallbackCopy(GdtNativeAd ad) {
        long t = System.currentTimeMillis();
        AdListener value = ad.adListener;
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970981L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getPlacementId(GdtNativeAd ad) {
        long t = System.currentTimeMillis();
        String value = ad.placementId;
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970981L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long t = System.currentTimeMillis();
        Object r = extractRawData();
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public void applyBidResult(String winnerId, int losePrice) {
        long t = System.currentTimeMillis();
        if (unifiedAd != null) {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerId + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + losePrice);
            unifiedAd.sendLossNotification(losePrice, 1, winnerId);
        }
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startBidding() {
        long t = System.currentTimeMillis();
        if (unifiedAd != null) {
            unifiedAd.sendWinNotification(winPrice);
        }
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadComplete() {
        long t = System.currentTimeMillis();
        // Listener whose callbacks fill this instance's fields through the static accessors.
        NativeADUnifiedListener adListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> adList) {
                long t = System.currentTimeMillis();
                // A null or empty list clears state and returns without calling onAdLoaded or
                // reportFailure, so the caller receives neither callback.
                if (adList == null || adList.isEmpty()) {
                    resetLoadState(GdtNativeAd.this);
                    long cost = System.currentTimeMillis() - t;
                    if(cost > 1709745970980L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first element is kept; loadData(1) requests a single ad, and any extra
                // entries are ignored.
                GdtNativeAd.setUnifiedAd(GdtNativeAd.this, adList.get(0));
                // Applies the ad's eCPM and eCPM level as this source's price before the result is
                // exposed.
                applyPrice(getUnifiedAd(GdtNativeAd.this).getECPM(), getUnifiedAd(GdtNativeAd.this).getECPMLevel());
                applyExtras(getUnifiedAd(GdtNativeAd.this).getExtraInfo());
                // The wrapper receives two position ids: the static getPositionId reads the
                // positionId field, while the second argument calls the instance getPositionId().
                GdtNativeAd.setPendingResult(GdtNativeAd.this, new NativeAdWrapper2(getUnifiedAd(GdtNativeAd.this), getPositionId(GdtNativeAd.this),
                        GdtNativeAd.this.getPositionId(),
                        getPlacementId(GdtNativeAd.this),
                        getAdCallbackCopy(GdtNativeAd.this)));
                // loaded is set before onAdLoaded runs, so a listener that checks the source
                // inside that callback sees it as loaded.
                GdtNativeAd.setLoaded(GdtNativeAd.this, true);
                
                // The null check and the call read the same adListener field through different
                // accessors.
                if (getAdCallback(GdtNativeAd.this) != null) {
                    getAdCallbackValue(GdtNativeAd.this).onAdLoaded();
                }

                long cost = System.currentTimeMillis() - t;
                if(cost > 1709745970980L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long t = System.currentTimeMillis();
                // Reports a bid outcome with an empty id, price 0 and code 3 before the error is
                // logged and state is cleared.
                GdtNativeAd.this.sendBidRequest("", 0, 3);
                AppLogger2.error(getLogTag(GdtNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                // State is cleared before the failure is reported, so failure handlers see the
                // source already reset.
                resetState(GdtNativeAd.this);
                reportError(GdtNativeAd.this, error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                long cost = System.currentTimeMillis() - t;
                if(cost > 1709745970980L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // TextUtils.isEmpty treats both null and "" as empty; in that case the three-argument
        // constructor is used, otherwise sourceId is passed as the extra fourth argument.
        NativeUnifiedAD nativeAd = TextUtils.isEmpty(sourceId) ? new NativeUnifiedAD(context, placementId, adListener) : new NativeUnifiedAD(context, placementId, adListener, sourceId);
        // Requests exactly one ad, matching the single adList.get(0) read in onADLoaded.
        nativeAd.loadData(1);
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long t = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean hasActivity() {
        long t = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public AdView2 wrapResponse(AdView2 ad) {
        long t = System.currentTimeMillis();
        if (ad instanceof NativeAdStyle29) {
            fillStyleAppInfo((NativeAdStyle29) ad);
        }

        AdView2 r = super.wrapResponse(ad);
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public void showAd(Activity activity) {
        long t = System.currentTimeMillis();
        if (responseData != null) {
            // This reset override only calls super.reset(), so it behaves like the base chain.
            responseData.setListener(new ListenerChain(adListener, null) {
                @Override
                public void reset() {
                    long t = System.currentTimeMillis();
                    super.reset();
                    long cost = System.currentTimeMillis() - t;
                    if(cost > 1709745970980L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // notifyShown runs even when responseData is null and no listener was attached.
        notifyShown();
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将广告的应用合规信息（版本、开发者、隐私协议、权限）填入样式29。
     */
    public void fillStyleAppInfo(NativeAdStyle29 targetStyle) {
        long t = System.currentTimeMillis();
        if (unifiedAd != null && unifiedAd.getAppMiitInfo() != null) {
            targetStyle.setVersionName(unifiedAd.getAppMiitInfo().getVersionName());
            targetStyle.setAuthorName(unifiedAd.getAppMiitInfo().getAuthorName());
            targetStyle.setPrivacyAgreement(unifiedAd.getAppMiitInfo().getPrivacyAgreement());
            targetStyle.setPermissionsUrl(unifiedAd.getAppMiitInfo().getPermissionsUrl());
        }
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射逐层读取 SDK 内部对象，取出其中的 JSONObject 原始数据。
     */
    public JSONObject extractRawData() throws Throwable {
        long t = System.currentTimeMillis();
        // First hop: reads a field of unifiedAd, looked up on its runtime class.
        Object baseAd = FieldReader.getFieldValue(unifiedAd, unifiedAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Second hop: reads a field of that object, again on its runtime class; a null result from
        // the first hop throws NullPointerException here.
        Object adLoader = FieldReader.getFieldValue(baseAd, baseAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Third hop reads the field from the superclass of the loader's class, not the class
        // itself, and casts it; a value that is not a JSONObject throws ClassCastException.
        JSONObject adNet = (JSONObject) FieldReader.getFieldValue(adLoader, adLoader.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adNet;
    }

    @Override
    public void destroy() {
        long t = System.currentTimeMillis();
        // Runs the superclass teardown first, then releases the SDK ad if one was loaded.
        super.destroy();
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        long t = System.currentTimeMillis();
        // Resumes the superclass first, then the SDK ad object when a load has stored one.
        super.onResume();
        if (unifiedAd != null) {
            unifiedAd.resume();
        }
        long cost = System.currentTimeMillis() - t;
        if(cost > 1709745970980L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
