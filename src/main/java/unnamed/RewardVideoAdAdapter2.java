/*
 * Adapts the SDK's RewardVideoAD to the base RewardVideoSource contract: onLoadComplete builds one
 * RewardVideoADListener, creates the SDK ad with it and starts the load, and the SDK then drives
 * the adapter through that listener's callbacks. Those callbacks turn SDK events into calls on the
 * inherited AdListener, flag updates on the inherited ruleConfig and price or extras updates, and
 * they reach the adapter's fields only through the static accessor methods. showAd is the other
 * entry point: it marks the adapter as showing and registers positionKey with
 * ActivityLifecycleTracker2 before asking the SDK to show, and onADShow and onError later remove
 * that key. Bidding results flow back to the SDK through startBidding (win) and applyBidResult
 * (loss), and getAdInfo exposes the raw response JSON read by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * One instance wraps at most one SDK ad at a time, which onLoadComplete assigns. The loaded and
 * showing flags gate duplicate load callbacks and repeated show requests. Most inherited state
 * (listener, ruleConfig, logTag, adCode, placementId, posId, winPrice) is read here but set
 * elsewhere.
 */
public class RewardVideoAdAdapter2 extends RewardVideoSource {
    /**
     * Null until onLoadComplete runs. The load callbacks read it through rewardVideoAdOf, so it
     * has to be assigned before loadAD is called.
     */
    private RewardVideoAD rewardVideoAD;

    /**
     * Set to true by the first onADLoad. A later onADLoad returns early because of it, and onError
     * uses it to tell a show-time failure from a load failure.
     */
    private boolean loaded = false;

    /**
     * Set to true by showAd just before the SDK show call. isShown reports true from this point,
     * even before the SDK's own hasShown turns true, and a second showAd call is turned away.
     */
    private boolean showing = false;

    /**
     * The key this adapter registers with ActivityLifecycleTracker2 when showing and removes again
     * on show or show-time error. The same key has to be passed at both points.
     */
    private String positionKey;

    /**
     * The four strings sent with positionKey to ActivityLifecycleTracker2.registerKeywords in
     * showAd. The list is filled once here and not changed afterwards.
     */
    private ArrayList<String> reportKeys;

    /**
     * Passes every argument to RewardVideoSource unchanged, then derives the fields used by the
     * show-tracking path. No SDK ad is created here; that waits for onLoadComplete.
     */
    public RewardVideoAdAdapter2(Context context, BaseAdLoader2 adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewState viewState, String source) {
        super(context, adLoader, positionConfigItem, listener, viewState, source);
        // The key joins a fixed prefix, the position type and this instance's hash code. Two
        // adapters for the same position type therefore normally get different keys, so removing
        // one adapter's key leaves the other's entry in the tracker.
        this.positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + this.hashCode();
        // The list is built here, before any showAd call can pass it to the tracker.
        this.reportKeys = new ArrayList();
        this.reportKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This and the static methods below it each read or write one field of the given adapter and
     * return it. The anonymous SDK listener in onLoadComplete uses them in place of direct field
     * access. Several share a target: the listener... methods all return adapter.listener,
     * whatever event their name suggests.
     */
    public static AdListener listenerForLoadCheck(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        AdListener r = adapter.listener;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970978L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static AdListener listenerForVideoComplete(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        AdListener r = adapter.listener;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static AdListener listenerForShowCheck(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        AdListener r = adapter.listener;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static String placementIdForShow(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        String r = adapter.placementId;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static DocumentSettings ruleConfigForShowName(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        DocumentSettings r = adapter.ruleConfig;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static AdListener listenerForClickCheck(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        AdListener r = adapter.listener;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Runs the inherited resetAd on the adapter. onError uses it only on the load-failure branch,
     * after the error text has been recorded.
     */
    public static void callResetAd(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        resetAd(adapter);
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String adCodeForLoad(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        String r = adapter.adCode;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970978L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static AdListener listenerForVideoCompleteCheck(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        AdListener r = adapter.listener;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static String adCodeForShow(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        String r = adapter.adCode;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static DocumentSettings ruleConfigForClose(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        DocumentSettings r = adapter.ruleConfig;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static String positionKeyOf(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        String r = adapter.positionKey;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static String logTagForVideoCached(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        String r = adapter.logTag;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970978L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static String placementIdForLoad(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        String r = adapter.placementId;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970978L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static DocumentSettings ruleConfigForShowEnabled(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        DocumentSettings r = adapter.ruleConfig;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static String logTagForClick(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        String r = adapter.logTag;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static DocumentSettings ruleConfigForShowPinned(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        DocumentSettings r = adapter.ruleConfig;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Writes the inherited adLoaded field, not this class's private loaded flag, and returns the
     * value it was given. onADLoad sets both flags.
     */
    public static boolean setAdLoaded(RewardVideoAdAdapter2 adapter, boolean v) {
        long t = System.currentTimeMillis();
        adapter.adLoaded = v;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970978L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public static String logTagForError(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        String r = adapter.logTag;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Writes this class's private loaded flag, which decides how onADLoad and onError behave
     * later, and returns the value given.
     */
    public static boolean setLoaded(RewardVideoAdAdapter2 adapter, boolean v) {
        long t = System.currentTimeMillis();
        adapter.loaded = v;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970978L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public static String adCodeForError(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        String r = adapter.adCode;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static DocumentSettings ruleConfigForClick(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        DocumentSettings r = adapter.ruleConfig;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static String logTagForShow(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        String r = adapter.logTag;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970978L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Forwards the message to the inherited setError. onError calls it only for failures that
     * arrive before any successful load.
     */
    public static void callSetError(RewardVideoAdAdapter2 adapter, String error) {
        long t = System.currentTimeMillis();
        adapter.setError(error);
        long x = System.currentTimeMillis() - t;
        if (x > 1709745970979L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener listenerForShow(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        AdListener r = adapter.listener;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static AdListener listenerForClose(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        AdListener r = adapter.listener;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static RewardVideoAD rewardVideoAdOf(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        RewardVideoAD r = adapter.rewardVideoAD;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970978L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static AdListener listenerForClick(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        AdListener r = adapter.listener;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static String logTagForReward(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        String r = adapter.logTag;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static String logTagForLoad(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        String r = adapter.logTag;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970978L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static String placementIdForError(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        String r = adapter.placementId;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static AdListener listenerForLoad(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        AdListener r = adapter.listener;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970978L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static String adCodeForExpose(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        String r = adapter.adCode;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static String logTagForClose(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        String r = adapter.logTag;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static String placementIdForExpose(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        String r = adapter.placementId;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static String logTagForRewardValue(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        String r = adapter.logTag;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Forwards to the inherited setShowError. onError calls it for failures that arrive after a
     * successful load.
     */
    public static void callSetShowError(RewardVideoAdAdapter2 adapter, String error) {
        long t = System.currentTimeMillis();
        adapter.setShowError(error);
        long x = System.currentTimeMillis() - t;
        if (x > 1709745970979L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener listenerForRewardCheck(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        AdListener r = adapter.listener;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static AdListener listenerForCloseCheck(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        AdListener r = adapter.listener;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static String logTagForVideoComplete(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        String r = adapter.logTag;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static String logTagForExpose(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        String r = adapter.logTag;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static AdListener listenerForReward(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        AdListener r = adapter.listener;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static AdListener listenerForCloseNotice(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        AdListener r = adapter.listener;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970979L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Reads the private loaded flag. onADLoad uses it to drop repeats, and onError uses it to
     * choose between its show-failure and load-failure branches.
     */
    public static boolean hasLoaded(RewardVideoAdAdapter2 adapter) {
        long t = System.currentTimeMillis();
        boolean r = adapter.loaded;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970978L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns a constant true, so the base class treats this rewarded video source as one that
     * reports clicks.
     */
    @Override
    public boolean isSupportClick() {
        long t = System.currentTimeMillis();
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970978L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the response JSON from extractJsonFromAd as a plain Object. Any reflection failure,
     * or a call made before onLoadComplete has created the SDK ad, comes out of here as a
     * Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long t = System.currentTimeMillis();
        JSONObject r = this.extractJsonFromAd();
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970978L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * True once showAd has set the showing flag, or once the SDK ad exists and reports hasShown.
     * False when no ad has been created yet and showAd has not been called.
     */
    @Override
    public boolean isShown() {
        long t = System.currentTimeMillis();
        boolean r = false;
        // The local flag is checked first, so a show in progress counts as shown even while the
        // SDK still reports hasShown as false.
        if (!this.showing) {
            RewardVideoAD ad = this.rewardVideoAD;
            if (ad != null && ad.hasShown()) {
                r = true;
            }
        } else {
            r = true;
        }
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970978L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Reports a lost bid to the SDK ad. Nothing happens if onLoadComplete has not created an ad
     * yet.
     */
    @Override
    public void applyBidResult(String adnId, int price) {
        long t = System.currentTimeMillis();
        if (this.rewardVideoAD != null) {
            AppLogger2.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // The price and the winning network id are passed through unchanged, with the reason
            // argument fixed at 1.
            this.rewardVideoAD.sendLossNotification(price, 1, adnId);
        }
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970978L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks nested SDK fields by reflection down to the ad's response JSON.
    public JSONObject extractJsonFromAd() throws Throwable {
        // Each step reads one named field by reflection and starts the next step from the value
        // found. The first lookup uses the ad's grandparent class, because that is where the field
        // is declared. If rewardVideoAD is still null, the getClass call throws a
        // NullPointerException.
        long t = System.currentTimeMillis();
        Object target = FieldReader.getFieldValue(this.rewardVideoAD, this.rewardVideoAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The middle two lookups use the runtime class of the value just read, so they depend on
        // the concrete SDK types found at that point.
        target = FieldReader.getFieldValue(target, target.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        target = FieldReader.getFieldValue(target, target.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of the third object rather than on its own
        // class.
        target = FieldReader.getFieldValue(target, target.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the final value is not a JSONObject, this cast throws a ClassCastException, which
        // getAdInfo passes on to its caller.
        JSONObject json = (JSONObject)target;
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970978L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Tells the SDK ad that it won, using the inherited winPrice. With no ad created yet, the call
     * does nothing.
     */
    @Override
    public void startBidding() {
        long t = System.currentTimeMillis();
        LiteAbstractAD ad = this.rewardVideoAD;
        if (ad != null) {
            ad.sendWinNotification(this.winPrice);
        }
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970978L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the SDK callback object, creates the ad with it, and starts loading. Results come
     * back later through onADLoad or onError.
     */
    @Override
    public void onLoadComplete() {
        long t = System.currentTimeMillis();
        RewardVideoADListener videoListener = new RewardVideoADListener() {
            // Click path: if a listener is set, the click's repeat-tap status is stored on
            // ruleConfig before onAdClicked fires, so the listener can read the updated approval
            // flag. With no listener, the click is only logged.
            @Override
            public void onADClick() {
                long t = System.currentTimeMillis();
                AppLogger2.debug(RewardVideoAdAdapter2.logTagForClick(RewardVideoAdAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check and the later call use different accessors, but both read the
                // same listener field.
                if (RewardVideoAdAdapter2.listenerForClickCheck(RewardVideoAdAdapter2.this) != null) {
                    RewardVideoAdAdapter2.ruleConfigForClick(RewardVideoAdAdapter2.this).setApproved(ActivityLifecycleTracker2.getInstance().isRepeatTap());
                    RewardVideoAdAdapter2.listenerForClick(RewardVideoAdAdapter2.this).onAdClicked();
                }
                long e6 = System.currentTimeMillis() - t;
                if (e6 > 1709745970978L) {
                    System.out.println(e6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Close path: the listener hears onAdClosing first, then ruleConfig gets the
            // repeat-tap approval flag, and only after that does onAdClosed fire. Code that
            // handles onAdClosed can therefore rely on the flag already being set.
            @Override
            public void onADClose() {
                long en = System.currentTimeMillis();
                AppLogger2.debug(RewardVideoAdAdapter2.logTagForClose(RewardVideoAdAdapter2.this), RewardVideoAdAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With no listener, the close is only logged.
                if (RewardVideoAdAdapter2.listenerForCloseCheck(RewardVideoAdAdapter2.this) != null) {
                    RewardVideoAdAdapter2.listenerForCloseNotice(RewardVideoAdAdapter2.this).onAdClosing();
                    RewardVideoAdAdapter2.ruleConfigForClose(RewardVideoAdAdapter2.this).setApproved(ActivityLifecycleTracker2.getInstance().isRepeatTap());
                    RewardVideoAdAdapter2.listenerForClose(RewardVideoAdAdapter2.this).onAdClosed();
                }
                long e4 = System.currentTimeMillis() - en;
                if (e4 > 1709745970978L) {
                    System.out.println(e4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Exposure is only logged, together with the placement id and ad code. No listener or
            // config is touched.
            @Override
            public void onADExpose() {
                long s = System.currentTimeMillis();
                AppLogger2.debug(RewardVideoAdAdapter2.logTagForExpose(RewardVideoAdAdapter2.this), RewardVideoAdAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdAdapter2.placementIdForExpose(RewardVideoAdAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdAdapter2.adCodeForExpose(RewardVideoAdAdapter2.this));
                long e = System.currentTimeMillis() - s;
                if (e > 1709745970978L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Load success path. The private loaded flag guards it, so only the first onADLoad
            // applies prices and extras and notifies the listener. A repeated callback only logs
            // and returns.
            @Override
            public void onADLoad() {
                long t = System.currentTimeMillis();
                AppLogger2.debug(RewardVideoAdAdapter2.logTagForLoad(RewardVideoAdAdapter2.this), RewardVideoAdAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdAdapter2.placementIdForLoad(RewardVideoAdAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdAdapter2.adCodeForLoad(RewardVideoAdAdapter2.this));
                if (RewardVideoAdAdapter2.hasLoaded(RewardVideoAdAdapter2.this)) {
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1709745970977L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The flag is set before the price and extras are applied. Any re-entrant onADLoad
                // during those calls therefore returns early.
                RewardVideoAdAdapter2.setLoaded(RewardVideoAdAdapter2.this, true);
                // ECPM and ECPM level are read from the SDK ad that onLoadComplete assigned before
                // loading. That is why the ad field has to be set before loadAD runs.
                RewardVideoAdAdapter2.this.applyPrice(RewardVideoAdAdapter2.rewardVideoAdOf(RewardVideoAdAdapter2.this).getECPM(), RewardVideoAdAdapter2.rewardVideoAdOf(RewardVideoAdAdapter2.this).getECPMLevel());
                RewardVideoAdAdapter2.this.applyExtras(RewardVideoAdAdapter2.rewardVideoAdOf(RewardVideoAdAdapter2.this).getExtraInfo());
                // The inherited adLoaded flag is set before onAdLoaded fires, so the listener
                // already sees the adapter as loaded.
                RewardVideoAdAdapter2.setAdLoaded(RewardVideoAdAdapter2.this, true);
                if (RewardVideoAdAdapter2.listenerForLoadCheck(RewardVideoAdAdapter2.this) != null) {
                    RewardVideoAdAdapter2.listenerForLoad(RewardVideoAdAdapter2.this).onAdLoaded();
                }
                long elapsedEnd = System.currentTimeMillis() - t;
                if (elapsedEnd > 1709745970977L) {
                    System.out.println(elapsedEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Show path: this clears the key that showAd registered, stores on ruleConfig whether
            // the clearing succeeded and what markSeen returned, and only then calls onAdShow, so
            // the listener sees both flags already updated.
            @Override
            public void onADShow() {
                long t = System.currentTimeMillis();
                AppLogger2.debug(RewardVideoAdAdapter2.logTagForShow(RewardVideoAdAdapter2.this), RewardVideoAdAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdAdapter2.placementIdForShow(RewardVideoAdAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdAdapter2.adCodeForShow(RewardVideoAdAdapter2.this));
                // Removes this adapter's position key. The boolean result becomes the pinned flag
                // on the next line.
                boolean removed = ActivityLifecycleTracker2.getInstance().removeMatchedKey(RewardVideoAdAdapter2.positionKeyOf(RewardVideoAdAdapter2.this));
                RewardVideoAdAdapter2.ruleConfigForShowPinned(RewardVideoAdAdapter2.this).setPinned(removed);
                // The first argument is a fixed string. The second is the position name from
                // ruleConfig, and the result becomes the enabled flag.
                boolean result = ActivityLifecycleTracker2.getInstance().markSeen(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        RewardVideoAdAdapter2.ruleConfigForShowName(RewardVideoAdAdapter2.this).getAdPosName());
                RewardVideoAdAdapter2.ruleConfigForShowEnabled(RewardVideoAdAdapter2.this).setEnabled(result);
                if (RewardVideoAdAdapter2.listenerForShowCheck(RewardVideoAdAdapter2.this) != null) {
                    RewardVideoAdAdapter2.listenerForShow(RewardVideoAdAdapter2.this).onAdShow();
                }
                long see = System.currentTimeMillis() - t;
                if (see > 1709745970977L) {
                    System.out.println(see + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Failure path. The loaded flag decides whether the error is treated as a show-time
            // failure (the ad loaded earlier) or a load failure. A null error is only logged.
            @Override
            public void onError(AdError adError) {
                long timeError = System.currentTimeMillis();
                int code = 500;
                String msg = "";
                // The code and message are copied only when the SDK supplies an error object.
                // Within the branches below, they always hold that object's values.
                if (adError != null) {
                    code = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                }

                AppLogger2.debug(RewardVideoAdAdapter2.logTagForError(RewardVideoAdAdapter2.this), RewardVideoAdAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        RewardVideoAdAdapter2.placementIdForError(RewardVideoAdAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        RewardVideoAdAdapter2.adCodeForError(RewardVideoAdAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (adError != null ? adError.getErrorMsg() : ""));

                // With a null error, nothing else happens: no key removal, no error recording and
                // no listener call.
                if (adError != null) {
                    // A loaded ad that errors can only fail while showing. The registered key is
                    // cleared, so it does not linger in the tracker after a show that did not
                    // finish.
                    if (RewardVideoAdAdapter2.hasLoaded(RewardVideoAdAdapter2.this)) {
                        ActivityLifecycleTracker2.getInstance().removeMatchedKey(RewardVideoAdAdapter2.positionKeyOf(RewardVideoAdAdapter2.this));

                        String showError = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();

                        // The show error text combines the SDK code and message with a fixed
                        // separator. It is recorded before notifyError passes the plain code and
                        // message on.
                        RewardVideoAdAdapter2.callSetShowError(RewardVideoAdAdapter2.this, showError);
                        RewardVideoAdAdapter2.this.notifyError(code, msg);
                    } else {
                        // Load failure: this reports a bid result with an empty id, zero price and
                        // a fixed third argument, then records the combined error text. The SDK ad
                        // is reset last.
                        RewardVideoAdAdapter2.this.sendBidRequest("", 0, 3);

                        String codeMsgCombined = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();

                        RewardVideoAdAdapter2.callSetError(RewardVideoAdAdapter2.this, codeMsgCombined);
                        // The reset comes after setError, so the error text is already recorded
                        // when the reset runs.
                        RewardVideoAdAdapter2.callResetAd(RewardVideoAdAdapter2.this);
                    }
                }

                timeError = System.currentTimeMillis() - timeError;
                if (timeError > 1709745970978L) {
                    System.out.println(timeError + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Reward path: one value is read from the SDK's reward map by a fixed key and logged.
            // The listener then receives an argument-less onReward, so the value itself is not
            // passed on.
            @Override
            public void onReward(Map<String, Object> map) {
                long timeReward = System.currentTimeMillis();
                AppLogger2.debug(RewardVideoAdAdapter2.logTagForReward(RewardVideoAdAdapter2.this), RewardVideoAdAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger2.debug(RewardVideoAdAdapter2.logTagForRewardValue(RewardVideoAdAdapter2.this), RewardVideoAdAdapter2.this.toString() + obj);
                // With no listener, the reward is only logged.
                if (RewardVideoAdAdapter2.listenerForRewardCheck(RewardVideoAdAdapter2.this) != null) {
                    RewardVideoAdAdapter2.listenerForReward(RewardVideoAdAdapter2.this).onReward();
                }
                long timeRewardEnd = System.currentTimeMillis() - timeReward;
                if (timeRewardEnd > 1709745970978L) {
                    System.out.println(timeRewardEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Caching of the video is only logged. No flag or listener is involved.
            @Override
            public void onVideoCached() {
                long t = System.currentTimeMillis();
                AppLogger2.debug(RewardVideoAdAdapter2.logTagForVideoCached(RewardVideoAdAdapter2.this), RewardVideoAdAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long e5 = System.currentTimeMillis() - t;
                if (e5 > 1709745970977L) {
                    System.out.println(e5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards video completion to the listener when one is set. Otherwise the event is
            // only logged.
            @Override
            public void onVideoComplete() {
                long timeComplete = System.currentTimeMillis();
                AppLogger2.debug(RewardVideoAdAdapter2.logTagForVideoComplete(RewardVideoAdAdapter2.this), RewardVideoAdAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdAdapter2.listenerForVideoCompleteCheck(RewardVideoAdAdapter2.this) != null) {
                    RewardVideoAdAdapter2.listenerForVideoComplete(RewardVideoAdAdapter2.this).onVideoComplete();
                }
                long timeEnd = System.currentTimeMillis() - timeComplete;
                if (timeEnd > 1709745970978L) {
                    System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The callback object has to exist before the ad is created, because it is handed over at
        // creation time. The result is stored in the field before loading starts.
        this.rewardVideoAD = this.createRewardVideoAd(this.context, this.adCode, videoListener, this.posId);
        // The load starts only after rewardVideoAD is assigned, because onADLoad reads the ECPM
        // values and extras through that field.
        this.rewardVideoAD.loadAD();
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970978L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a constant true, so the base class treats this source as one whose loaded ad can be
     * cached and shown later.
     */
    @Override
    public boolean isSupportCache() {
        long t = System.currentTimeMillis();
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970978L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns a constant true, so the base class treats this source as one that needs an Activity.
     * The Activity that showAd receives is not used here, though.
     */
    @Override
    public boolean hasActivity() {
        long t = System.currentTimeMillis();
        long e = System.currentTimeMillis() - t;
        if (e > 1709745970978L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts the SDK show at most once. A call made while showing, or after the SDK reports the ad
     * as shown, only logs a warning, and a call made before onLoadComplete does nothing.
     */
    @Override
    public void showAd(Activity activity) {
        long t = System.currentTimeMillis();
        // The showing flag is checked before the SDK state. A second call right after the first
        // one is therefore rejected even before the SDK reports hasShown.
        if (this.showing) {
            AppLogger2.warn((String)null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis() - t;
            if (e > 1709745970978L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // With no SDK ad yet, the call returns without logging anything.
            if (this.rewardVideoAD != null) {
                if (!this.rewardVideoAD.hasShown()) {
                    // The flag is set before the SDK call, so isShown reports true and repeat
                    // calls are rejected while the show starts.
                    this.showing = true;
                    // The key is registered before showAD, so it is already in the tracker when
                    // onADShow or a show-time onError tries to remove it.
                    ActivityLifecycleTracker2.getInstance().registerKeywords(this.positionKey, this.reportKeys);
                    // Showing is left to the SDK. Its outcome comes back through onADShow,
                    // onADClose or onError.
                    this.rewardVideoAD.showAD();
                } else {
                    AppLogger2.warn((String)null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            long e2 = System.currentTimeMillis() - t;
            if (e2 > 1709745970978L) {
                System.out.println(e2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
