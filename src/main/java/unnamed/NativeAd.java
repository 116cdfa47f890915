/*
 * Adapts a com.qq.e native unified ad to the RewardVideoSource lifecycle. onLoadComplete requests
 * one ad. On success, the first NativeUnifiedADData is stored in adData, its price and extras are
 * applied, a NativeAdWrapper2 becomes the presenter, and the listener hears onAdLoaded. On
 * failure, bidding is notified, the load is marked failed and the error is reported. startBidding,
 * applyBidResult, onResume and destroy all act on the stored adData, so they do nothing to the SDK
 * until a load has succeeded. getAdInfo pulls a JSONObject out of adData's inner fields by
 * reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeAd extends RewardVideoSource {

    /** 广报数据 */
    private NativeUnifiedADData adData;

    public NativeAd(Context context, BaseAdLoader2 loader, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, ViewState handler, String extra) {
        super(context, loader, positionConfig, listener, handler, extra);
    }

    @Override
    public void startBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports a win to the SDK at the inherited winPrice. It is skipped when no ad has loaded,
        // because adData is only assigned in onADLoaded.
        if (adData != null) {
            adData.sendWinNotification(winPrice);
        }
        long totalTimespend = System.currentTimeMillis() - currentTimeMillis;
        if (totalTimespend > 1709745970970L) {
            System.out.println(totalTimespend
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void applyBidResult(String str, final int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // With a loaded ad, this logs the SDK key, posId, str and i, then calls
        // sendLossNotification with i, the constant 1 and str, in that order. Without a loaded ad,
        // nothing is logged or reported.
        if (null != this.adData) {
            Logger2.debug(this.logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getAdSource().getSdkKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + str + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + i);
            this.adData.sendLossNotification(i, 1, str);
        }
        long totalTimespend = System.currentTimeMillis() - currentTimeMillis;
        if (totalTimespend > 1709745970970L) {
            System.out.println(totalTimespend
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        // The listener is created before the request because the SDK reports results through it.
        // Its callbacks run later, not inside onLoadComplete.
        NativeADUnifiedListener adListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> adList) {
                long currentTimeMillis = System.currentTimeMillis();
                // Only the first ad is kept, even if the list holds more. A null or empty list is
                // treated as a failed load and falls through to markLoadFailed.
                if (adList != null && !adList.isEmpty()) {
                    adData = adList.get(0);

                    applyPrice(adData.getECPM(), adData.getECPMLevel());
                    applyExtras(adData.getExtraInfo());

                    VideoOption videoOption = null;

                    // A soundMode of 0 leaves videoOption null and so keeps the SDK defaults. A
                    // value of 1 mutes both autoplay and the detail page. Any other nonzero value,
                    // for example 2, gives autoCloseSound false and builds an option with both
                    // unmuted.
                    if (soundMode != 0) {
                        boolean autoCloseSound = soundMode == 1;
                        videoOption = new VideoOption.Builder()
                                .setAutoPlayMuted(autoCloseSound)
                                .setDetailPageMuted(autoCloseSound)
                                .build();
                    }
                    // presenter and loaded are both set before onAdLoaded fires. A listener that
                    // reacts by calling showAd therefore finds a presenter already in place.
                    presenter = new NativeAdWrapper2(adData, videoOption, positionId, getAdSource().getSdkKey(), posId, listener);
                    loaded = true;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    long totalTimespend = System.currentTimeMillis() - currentTimeMillis;
                    if (totalTimespend > 1709745970969L) {
                        System.out.println(totalTimespend + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                markLoadFailed();
                long totalTimespend = System.currentTimeMillis() - currentTimeMillis;
                if (totalTimespend > 1709745970969L) {
                    System.out.println(totalTimespend + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }


            @Override
            public void onNoAD(AdError error) {
                long currentTimeMillis = System.currentTimeMillis();
                // On no fill, bidding is told first through sendBidRequest with an empty string, 0
                // and 3. Then the error code and message are logged, the load is marked failed,
                // and the same code and message go to reportFailure.
                sendBidRequest("", 0, 3);
                Logger2.error(NativeAd.this.logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + error.getErrorMsg());

                markLoadFailed();

                reportFailure(error.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + error.getErrorMsg());
                long totalTimespend = System.currentTimeMillis() - currentTimeMillis;
                if (totalTimespend > 1709745970969L) {
                    System.out.println(totalTimespend + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        // The four-argument constructor is used only when extraParam is non-empty; null or empty
        // falls back to the three-argument form. The following loadData(1) asks the SDK for a
        // single ad.
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(extraParam) ? new NativeUnifiedAD(context, posId, adListener) : new NativeUnifiedAD(context, posId, adListener, extraParam);
        //请求广告
        nativeUnifiedAD.loadData(1);
        long totalTimespend = System.currentTimeMillis() - currentTimeMillis;
        if (totalTimespend > 1709745970970L) {
            System.out.println(totalTimespend
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long totalTimespend = System.currentTimeMillis() - currentTimeMillis;
        if (totalTimespend > 1709745970970L) {
            System.out.println(totalTimespend
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true even before any load, so the result does not reflect whether adData or
        // presenter has been set.
        return true;
    }

    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long totalTimespend = System.currentTimeMillis() - currentTimeMillis;
        if (totalTimespend > 1709745970970L) {
            System.out.println(totalTimespend
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Before showing, the presenter gets a ListenerChain that wraps the current listener, with
        // null as its second argument, so show events reach that listener. doShowAd runs even when
        // presenter is null.
        if (presenter != null) {
            presenter.setListener(new ListenerChain(listener, null) {

            });
        }
        doShowAd(activity);
        long totalTimespend = System.currentTimeMillis() - currentTimeMillis;
        if (totalTimespend > 1709745970970L) {
            System.out.println(totalTimespend
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base resume runs first and the SDK ad is resumed afterwards. Without a loaded ad, only
        // the base step runs.
        super.onResume();
        if (adData != null) {
            adData.resume();
        }
        long totalTimespend = System.currentTimeMillis() - currentTimeMillis;
        if (totalTimespend > 1709745970970L) {
            System.out.println(totalTimespend
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base cleanup runs before the SDK ad is destroyed. adData is not cleared here, so the
        // field still refers to the destroyed object afterwards.
        super.destroy();
        if (adData != null) {
            adData.destroy();
        }
        long totalTimespend = System.currentTimeMillis() - currentTimeMillis;
        if (totalTimespend > 1709745970970L) {
            System.out.println(totalTimespend
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Any exception from the reflective reads in extractNativeJson passes straight through to
        // the caller.
        JSONObject extractNativeJson = extractNativeJson();
        long totalTimespend = System.currentTimeMillis() - currentTimeMillis;
        if (totalTimespend > 1709745970970L) {
            System.out.println(totalTimespend
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extractNativeJson;
    }

    public JSONObject extractNativeJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks three levels of fields. First it reads a field of adData, then a field of that
        // value, and finally a field looked up on the superclass of the second value's class
        // rather than on its own class. The method needs a loaded ad: a null adData or a null
        // intermediate value makes the getClass call throw NullPointerException. The cast throws
        // ClassCastException if the final value is not a JSONObject.
        NativeUnifiedADData adData = this.adData;
        Object value1 = FieldReader.getFieldValue(adData, adData.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object value2 = FieldReader.getFieldValue(value1, value1.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject _t = (JSONObject) FieldReader.getFieldValue(value2, value2.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long totalTimespend = System.currentTimeMillis() - currentTimeMillis;
        if (totalTimespend > 1709745970970L) {
            System.out.println(totalTimespend
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _t;
    }
}
