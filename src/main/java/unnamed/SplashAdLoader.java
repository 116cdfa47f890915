/*
 * Loads a splash ad through the SDK's SplashAD in fetch-only mode, then shows it later into the
 * shared ad container, reporting each stage to the inherited AdListener. onLoadComplete builds the
 * SDK listener and starts the fetch, and onADLoaded records price, extras and the loaded flag
 * before announcing the load. showAd then passes through showWhenReady, which only displays when
 * the container is attached and the activity is alive. Bidding outcomes go back to the SDK as win
 * or loss notifications, and extractAdJson reads the ad's JSON out of SDK fields by reflection.
 * The anonymous listener reaches this loader's state only through the static accessors at the end.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/*
 * AdLoader for 广点通 (GDT) splash ads.
 */
public class SplashAdLoader extends RewardVideoSource {

    /**
     * Created by onLoadComplete and null before it, which is why the bidding methods guard against
     * null; extractAdJson and showWhenReady do not guard.
     */
    private SplashAD splashAd;
    /**
     * Set true by onADLoaded; onNoAD reads it to pick between the failure path for an already
     * loaded ad and the no-fill fallback.
     */
    private boolean loaded;
    /**
     * Makes onCountdownFinish fire at most once, since the SDK reports many ticks below the
     * threshold; it stays true unless setTickHandled is called with false.
     */
    private boolean tickHandled;

    /**
     * Only forwards to the parent; no ad is requested until onLoadComplete runs.
     */
    public SplashAdLoader(Context context, BaseAdLoader2 baseLoader, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, ViewState viewState, String adId) {
        super(context, baseLoader, positionConfig, adListener, viewState, adId);
    }

    /**
     * Displays the fetched ad only when the container exists, is attached to a window and the
     * activity is not finishing; otherwise it reports code -500 and a failure instead.
     */
    private void showWhenReady(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Checked first so that the short-circuit in the next check never calls isAttachedToWindow
        // on a null container.
        final boolean containerReady =  (adContainer!=null && adContainer.getContainer()!=null);
        final boolean activityValid = (activity!=null && !activity.isFinishing());
        
        // For example, a container that exists but is detached gives containerReady true and
        // attached false, so the ad goes down the error path.
        boolean attached = containerReady && adContainer.getContainer().isAttachedToWindow() && activityValid;
        AppLogger2.info(logTag,StringDecoder.decode(new byte[]{}, new byte[]{})+attached);
        if(attached){
            this.splashAd.showAd(adContainer.getContainer());
        }else {
            // On failure both notifyError and handleFailure run, so listeners get the -500 code
            // and the parent also records the failure.
            AppLogger2.error(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.notifyError(-500,StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.handleFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Elapsed milliseconds for the method are compared with a very large constant, and a line
        // is printed only when that threshold is exceeded; the same pattern closes every method
        // below.
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // walks the SDK's internal fields by reflection down to the ad's JSON data
    public JSONObject extractAdJson() throws Throwable {
        // Follows a chain of six private fields, each read from the object the previous step
        // returned, and casts the last one to JSONObject.
        long startTime = System.currentTimeMillis();
        // The first field is looked up on the grandparent class of SplashAD, because it is
        // declared there and not on the concrete class.
        Object adListenerObj = FieldReader.getFieldValue(this.splashAd, this.splashAd.getClass().getSuperclass().getSuperclass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each later step uses the runtime class of the object it got, so a null at any step
        // throws on getClass(), and the Throwable goes up to the caller.
        Object unifiedObj = FieldReader.getFieldValue(adListenerObj, adListenerObj.getClass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object iUnifiedObj = FieldReader.getFieldValue(unifiedObj, unifiedObj.getClass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object litePipelineObj = FieldReader.getFieldValue(iUnifiedObj, iUnifiedObj.getClass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object litePipelineParamsObj = FieldReader.getFieldValue(litePipelineObj, litePipelineObj.getClass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final field sits one superclass above the params object's runtime class, hence the
        // getSuperclass() here.
        JSONObject jsonObject = (JSONObject)FieldReader.getFieldValue(litePipelineParamsObj, litePipelineParamsObj.getClass().getSuperclass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Gives the reflected JSON as the ad info, so any failure in the field chain comes up from
     * this call as a Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
         JSONObject jSONObject = this.extractAdJson();
         long endTime = System.currentTimeMillis() - startTime;
         if(endTime > 1709745970982L){
             System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
        return jSONObject;
    }

    /**
     * Reports a lost auction to the SDK with the winner's price and name; 1 is passed as the
     * second argument, and nothing is sent if no ad was created yet.
     */
    @Override
    public void applyBidResult(String winnerSdk, int winnerPrice) {
        long startTime = System.currentTimeMillis();
        if (this.splashAd != null) {
            AppLogger2.debug(this.logTag,StringDecoder.decode(new byte[]{}, new byte[]{})+this.getPositionConfig().getAdPosName()+StringDecoder.decode(new byte[]{}, new byte[]{})+this.slotId+StringDecoder.decode(new byte[]{}, new byte[]{})+winnerSdk+StringDecoder.decode(new byte[]{}, new byte[]{})+winnerPrice);
            this.splashAd.sendLossNotification(winnerPrice, 1, winnerSdk);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a win notification carrying the inherited winPrice, and sends nothing when splashAd is
     * still null.
     */
    @Override
    public void startBidding() {
        long startTime = System.currentTimeMillis();
        if(splashAd!=null){
            splashAd.sendWinNotification(this.winPrice);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the load: builds the SDK callback object, creates the SplashAD with it and fetches
     * without showing, so showAd must come after onADLoaded.
     */
    @Override
    public void onLoadComplete() {
        long startTime = System.currentTimeMillis();
        // splash content listener

        final SplashADListener splashListener = new SplashADListener() {
            // Forwards a click to the listener only when one is set; the null check and the call
            // read the same listener field.
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(getClickTag(SplashAdLoader.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(SplashAdLoader.this) != null) {
                    getClickCallback(SplashAdLoader.this).onAdClicked();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if(endTime > 1709745970981L){
                    System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the close to onAdClosed, guarded by the same null check as the other
            // callbacks.
            @Override
            public void onADDismissed() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(getDismissTag(SplashAdLoader.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getDismissListener(SplashAdLoader.this) != null) {
                    getDismissCallback(SplashAdLoader.this).onAdClosed();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if(endTime > 1709745970981L){
                    System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs; exposure is not passed to the listener.
            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(getExposureTag(SplashAdLoader.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis() - startTime;
                if(endTime > 1709745970981L){
                    System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Order matters here: price and extras are applied and loaded is set before onAdLoaded
            // runs, so a listener reading them in that callback sees current values.
            @Override
            public void onADLoaded(long expireTimestamp) {
                long startTime = System.currentTimeMillis();
                // Takes both the eCPM and its level from the SDK ad and hands them to the parent's
                // applyPrice.
                applyPrice(getSplashAd(SplashAdLoader.this).getECPM(),getSplashAd(SplashAdLoader.this).getECPMLevel());
                setLoaded(SplashAdLoader.this,true);
                applyExtras(getSplashAd(SplashAdLoader.this).getExtraInfo());

                if (getLoadedListener(SplashAdLoader.this) != null) {
                    getLoadedCallback(SplashAdLoader.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if(endTime > 1709745970981L){
                    System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            // Passes the SDK's present event to the listener as onAdShowed.
            @Override
            public void onADPresent() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(getPresentTag(SplashAdLoader.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getPresentListener(SplashAdLoader.this) != null) {getPresentCallback(SplashAdLoader.this).onAdShowed();}
                long endTime = System.currentTimeMillis() - startTime;
                if(endTime > 1709745970981L){
                    System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Turns the SDK countdown into a single onCountdownFinish event once 900 ms or less
            // remain.
            @Override
            public void onADTick(long millisUntilFinished) {
                long startTime = System.currentTimeMillis();
                // For example, ticks of 1800, 900 and 0 ms fire at 900 only: that tick sets
                // tickHandled, so the 0 tick fails the last check.
                if (millisUntilFinished <= 900L && getTickListener(SplashAdLoader.this)!=null
                        && !getTickHandled(SplashAdLoader.this)) {
                    AppLogger2.info(getTickTag(SplashAdLoader.this),StringDecoder.decode(new byte[]{}, new byte[]{})+millisUntilFinished);
                    getTickCallback(SplashAdLoader.this).onCountdownFinish();
                    setTickHandled(SplashAdLoader.this,true);
                }
                long endTime = System.currentTimeMillis() - startTime;
                if(endTime > 1709745970981L){
                    System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Splits a load error by whether an ad had already loaded: if so it becomes a failure
            // with the SDK code, and if not it falls back to the no-fill path.
            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // Used when adError is null: the code stays 500 and the message empty.
                int errorCode = 500;
                String msg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();msg = adError.getErrorMsg();
                }
                AppLogger2.error(getNoAdTag(SplashAdLoader.this),StringDecoder.decode(new byte[]{}, new byte[]{})+errorCode+StringDecoder.decode(new byte[]{}, new byte[]{})+msg);
                // Clears the inherited loading flag on both branches before any listener or parent
                // callback runs.
                setLoading(SplashAdLoader.this,false);
                if(getLoaded(SplashAdLoader.this)) {
                    SplashAdLoader.this.notifyError(errorCode, msg);
                    reportFailure(SplashAdLoader.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                }else {
                    // Before the no-fill fallback, sendBidRequest is called with an empty string,
                    // 0 and 3, then the error is reported and handleNoAd runs.
                    SplashAdLoader.this.sendBidRequest("",0,3);
                    reportError(SplashAdLoader.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    handleNoAdFallback(SplashAdLoader.this);
                }
                long endTime = System.currentTimeMillis() - startTime;
                if(endTime > 1709745970981L){
                    System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // create splash ad
        if(TextUtils.isEmpty(this.sourceId)){
            // When sourceId is empty the four-argument constructor is used, otherwise sourceId
            // goes in as a fifth; 5000 is the SDK's fourth argument in both, and fetchAdOnly below
            // then loads without showing.
            splashAd = new SplashAD(this.context, this.posId,splashListener,5000);
        }else{
            splashAd = new SplashAD(this.context,this.posId, splashListener,5000, this.sourceId);
        }

        // fetch the ad only, it is shown later
        splashAd.fetchAdOnly();

        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports ready, whatever loaded holds.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns true; no activity is checked here.
     */
    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Passes straight to showWhenReady, which checks the container and activity state.
     */
    @Override
    public void showAd(Activity activity) {
       long startTime = System.currentTimeMillis();
        this.showWhenReady(activity);
       long endTime = System.currentTimeMillis() - startTime;
       if(endTime > 1709745970982L){
           System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
    }

    /**
     * Gives the tick callback the inherited logTag; every tag accessor below returns this same
     * field.
     */
    public static String getTickTag(SplashAdLoader splashAdLoader){
        long startTime = System.currentTimeMillis();
        String tag = splashAdLoader.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the inherited listener field, which may be null; the callback code checks it before
     * calling.
     */
    public static AdListener getClickListener(SplashAdLoader splashAdLoader){

        long startTime = System.currentTimeMillis();
        AdListener adListener = splashAdLoader.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getPresentTag(SplashAdLoader splashAdLoader){

        long startTime = System.currentTimeMillis();
        String tag = splashAdLoader.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the same listener as getPresentCallback, so the present handler checks and calls one
     * object.
     */
    public static AdListener getPresentListener(SplashAdLoader splashAdLoader){
        long startTime = System.currentTimeMillis();
        AdListener adListener = splashAdLoader.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Lets the listener read the SDK ad for price and extras in onADLoaded; null until
     * onLoadComplete assigns it.
     */
    public static SplashAD getSplashAd(SplashAdLoader splashAdLoader){
        long startTime = System.currentTimeMillis();
        SplashAD splashAD = splashAdLoader.splashAd;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAD;
    }

    /**
     * Gives the null check before onAdLoaded; it reads the same field as getLoadedCallback.
     */
    public static AdListener getLoadedListener(SplashAdLoader splashAdLoader){
        long startTime = System.currentTimeMillis();
        AdListener adListener = splashAdLoader.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the listener that receives onAdLoaded, after the price and loaded flag are set.
     */
    public static AdListener getLoadedCallback(SplashAdLoader splashAdLoader){
        long startTime = System.currentTimeMillis();
        AdListener adListener = splashAdLoader.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
    /**
     * Gives onNoAD the log tag for its error line.
     */
    public static String getNoAdTag(SplashAdLoader splashAdLoader){
        long startTime = System.currentTimeMillis();
        String tag = splashAdLoader.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Writes the parent's loading flag and returns the value passed in, not the old one.
     */
    public static boolean setLoading(SplashAdLoader splashAdLoader,boolean changeTo){
        long startTime = System.currentTimeMillis();
        splashAdLoader.loading = changeTo;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return changeTo;
    }

    /**
     * Read by onNoAD to choose between the failure path and the no-fill fallback.
     */
    public static boolean getLoaded(SplashAdLoader splashAdLoader){
        long startTime = System.currentTimeMillis();
        boolean loadedSta = splashAdLoader.loaded;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadedSta;
    }

    /**
     * Writes the loaded flag and returns the new value; onADLoaded sets it true before notifying.
     */
    public static boolean setLoaded(SplashAdLoader splashAdLoader,boolean changeTo){
        long startTime = System.currentTimeMillis();
        splashAdLoader.loaded = changeTo;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return changeTo;
    }

    /**
     * Returns the listener that gets onAdClicked, the same one getClickListener checked.
     */
    public static AdListener getClickCallback(SplashAdLoader splashAdLoader){
        long startTime = System.currentTimeMillis();
        AdListener onClick = splashAdLoader.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return onClick;
    }
    /**
     * Read on every tick; once true, no further countdown callbacks are sent.
     */
    public static boolean getTickHandled(SplashAdLoader splashAdLoader){
        long startTime = System.currentTimeMillis();
        boolean handled = splashAdLoader.tickHandled;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }
    /**
     * Gives the click handler the inherited log tag.
     */
    public static String getClickTag(SplashAdLoader splashAdLoader){
        long startTime = System.currentTimeMillis();
        String logtag = splashAdLoader.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logtag;
    }
    /**
     * Returns the listener that receives onAdShowed.
     */
    public static AdListener getPresentCallback(SplashAdLoader splashAdLoader){
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdLoader.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    /**
     * Writes the once-only countdown flag and returns the value given; passing false lets the
     * countdown callback fire again.
     */
    public static boolean setTickHandled(SplashAdLoader splashAdLoader,boolean changeTo){
        long startTime = System.currentTimeMillis();
        splashAdLoader.tickHandled = changeTo;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return changeTo;
    }

    /**
     * Sends a no-fill error to the parent's handleError, for the case where no ad had loaded.
     */
    public static void reportError(SplashAdLoader splashAdLoader,String error){
        long startTime = System.currentTimeMillis();
        splashAdLoader.handleError(error);
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the message to the parent's handleFailure; onNoAD uses it when an ad had already
     * loaded.
     */
    public static void reportFailure(SplashAdLoader splashAdLoader,String failer){
        long startTime = System.currentTimeMillis();
        splashAdLoader.handleFailure(failer);
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    /**
     * Runs the parent's handleNoAd as the last step of the no-fill branch, after the bid request
     * and error report.
     */
    public static void handleNoAdFallback(SplashAdLoader splashAdLoader){
        long startTime = System.currentTimeMillis();
        splashAdLoader.handleNoAd();
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the dismiss handler the inherited log tag.
     */
    public static String getDismissTag(SplashAdLoader splashAdLoader){
        long startTime = System.currentTimeMillis();
        String logtag = splashAdLoader.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logtag;
    }

    /**
     * Gives the null check before onAdClosed, reading the same field as getDismissCallback.
     */
    public static AdListener getDismissListener(SplashAdLoader splashAdLoader){
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdLoader.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    /**
     * Returns the listener that receives onAdClosed.
     */
    public static AdListener getDismissCallback(SplashAdLoader splashAdLoader){
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdLoader.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Gives onADExposure the log tag, which is that handler's only use of loader state.
     */
    public static String getExposureTag(SplashAdLoader splashAdLoader){
        long startTime = System.currentTimeMillis();
        String logTag = splashAdLoader.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }
    /**
     * Gives the tick handler its null check; if it is null the countdown callback is skipped and
     * tickHandled stays false.
     */
    public static AdListener getTickListener(SplashAdLoader splashAdLoader){
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdLoader.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener that gets onCountdownFinish; it is the same field as getTickListener.
     */
    public static AdListener getTickCallback(SplashAdLoader splashAdLoader){
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdLoader.listener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1709745970982L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
