/*
 * Keeps one ad loader per slot ID and bridges its events to a page through a JsCallback. load
 * creates and caches a loader whose listener reports each lifecycle event as a JSON status code,
 * and it marks the slot loaded only when loading succeeds. show displays a loaded slot on the UI
 * thread. prepareShow parks a runnable that the listener runs when a show failure carries the
 * configured retry code. The static reloading flag and lastShowTime are shared by every instance:
 * onAdShowed sets the flag, and the close that follows clears it and stamps the time.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestManager {

    private Activity activity;

    /**
     * Written only from onAdClosed while reloading is true, so it holds the close time, in
     * milliseconds since the epoch, of the last ad shown; it stays 0 until the first such close.
     */
    private static long lastShowTime = 0L;

    /**
     * Entries are created only in load and never removed, so a later load for the same slot reuses
     * the cached loader along with its original listener and callback.
     */
    private HashMap<String, AdLoader3> adMap = new HashMap<>();
    /**
     * load resets this to false and onAdLoaded sets it to TRUE; show refuses any slot whose value
     * is not TRUE, including a slot with no entry.
     */
    private HashMap<String, Boolean> loadedMap = new HashMap<>();
    /**
     * At most one runnable per slot; a second prepareShow replaces the first, and the entry is
     * removed after it runs or once the ad shows.
     */
    private HashMap<String, Runnable> pendingMap = new HashMap<>();

    /**
     * Once destroy sets this, deferLoad and dispatchShow return without acting.
     */
    private boolean destroyed;
    /**
     * Static, so it is shared across instances: true from onAdShowed until onAdClosed or a
     * non-retry show failure clears it.
     */
    private static boolean reloading;

    private static final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The runnable is stored before prepareShow is called, so a retry-code callback raised from
     * inside prepareShow already finds it.
     */
    private void deferLoad(String key, Runnable runnable, AdLoader3 adLoader) {
        if (this.destroyed) {
            return;
        }
        // Run once the loader reports the retry code through onAdShowFailed
        this.pendingMap.put(key, runnable);
        adLoader.prepareShow(this.activity);
    }

    private void dispatchShow(int adsType, JSONObject parm, AdLoader3 adLoader) {
        if(this.destroyed){
            return;
        }
        // Shows over whatever activity is currently in front, and falls back to the constructor's
        // activity when there is none.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            topActivity = this.activity;
        }
        // Only type 1 goes through the provider, which also receives the page's full JSON; any
        // other value, including 0 from a missing key, calls the loader directly.
        if (adsType == 1) {
            ComponentManager.Companion.getInstance().getAdProvider().showAd(topActivity, parm, adLoader);
        } else {
            adLoader.show(topActivity);
        }
    }

    /**
     * Returns its argument, so callers can set the flag and use the value in one expression.
     */
    public static boolean setReloading(boolean reloading) {
        AdRequestManager.reloading = reloading;
        return reloading;
    }

    public static boolean isReloading() {
        return reloading;
    }

    public AdRequestManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Reads the slot ID and the ads type under decoded keys. It returns without calling back to
     * the page when the slot has no loader or its load has not succeeded.
     */
    public void show(JSONObject info) throws JSONException {
        if (this.adMap == null) {
            return;
        }
        final String slotID = info.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        final int adsType = info.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        AdLoader3 adLoader = adMap.get(slotID);

        if (adLoader == null) {
            return;
        }

        if (!Boolean.TRUE.equals(loadedMap.get(slotID))) {
            return;
        }

        // The loaded check runs on the calling thread, but the display itself is posted to the UI
        // thread.
        ThreadUtil.runInUiThread(() -> {
            dispatchShow(adsType, info, adLoader);
        }, false);

    }

    /**
     * Returns quietly on null info or an unknown slot; the runnable then never runs and nothing
     * reports to the page.
     */
    public void prepareShow(JSONObject info, Runnable runnable) {
        if (info == null) {
            return;
        }

        if (this.adMap == null) {
            return;
        }

        final String slotID = info.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        final AdLoader3 adLoader = this.adMap.get(slotID);

        if (adLoader == null) {
            return;
        }

        ThreadUtil.runInUiThread(() -> {
            this.deferLoad(slotID, runnable, adLoader);
        }, false);

    }

    /**
     * Returns the loader it started, or null when info is null. Calling it again for a known slot
     * reloads the cached loader without building a new listener.
     */
    public AdLoader3 load(JSONObject info, JsCallback callback) throws JSONException {
        if (info == null) {
            return null;
        }

        if (this.adMap == null) {
            return null;
        }

        String slotID = info.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // One params object is shared by every callback of this listener. Each event overwrites
        // the status key, so the JSON sent carries the latest code, and the name added on a show
        // failure stays in later messages.
        JSONObject params = new JSONObject();
        params.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), slotID);

        AdLoader3 adLoader = adMap.get(slotID);

        // The flag is reset before loading, so show is blocked until this load finishes even if an
        // earlier load for the slot succeeded.
        loadedMap.put(slotID, false);

        if (adLoader == null) {
            AdRequest2 requst = new AdRequest2();
            requst.setActivity(this.activity);
            requst.setSlotId(slotID);

            // Each callback reports its status code to the page
            AdListener4 listener = new AdListener4() {
                @Override
                public void onAdLoaded() {
                    // Status 1. Only this callback sets the loaded flag.
                    loadedMap.put(slotID, Boolean.TRUE);
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    try {
                        params.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), 1);
                        callback.call(params.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String logStr = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + msg;
                    try {
                        params.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), 2);
                        callback.call(params.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onRewardFinish() {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    try {
                        params.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), 8);
                        callback.call(params.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoFinish() {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    try {
                        params.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), 7);
                        callback.call(params.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdShowFailed(ItemInfo info) {
                    super.onAdShowFailed(info);
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    if (info.getCode() == ComponentManager.Companion.getInstance().getConfigService().getRetryCode()) {
                        Runnable showRunnabel = pendingMap.get(slotID);
                        if (showRunnabel != null) {
                            showRunnabel.run();
                            pendingMap.remove(slotID);
                        }
                    } else {
                        try {
                            params.put(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), 5);
                            params.put(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), info.getName());
                            callback.call(params.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        setReloading(false);
                    }
                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    if (pendingMap.get(slotID) != null) {
                        pendingMap.remove(slotID);
                    }
                    try {
                        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        callback.call(params.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AdRequestManager.setReloading(true);

                    if (AppConstants.configString.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion sensor2 = SensorsMustangAD.Companion;
                        sensor2.getInstance().recordShow(AdRequestManager.this.adMap.get(slotID));
                        sensor2.getInstance().recordExposure(AdRequestManager.this.adMap.get(slotID));
                        sensor2.getInstance().recordSlotShow(AdRequestManager.this.adMap.get(slotID), slotID);
                    }
                }

                @Override
                public void onSkippedVideo() {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    try {
                        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        callback.call(params.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    try {
                        params.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), 3);
                        callback.call(params.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    try {
                        params.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), 10);
                        callback.call(params.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    try {
                        params.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), 6);
                        callback.call(params.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (AdRequestManager.isReloading()) {
                        AdRequestManager.setReloading(false);
                        AdRequestManager.setLastShowTime(System.currentTimeMillis());
                    }
                }

            };

            // Defaults to -1 when the key is absent, so only an explicit 1 takes the container
            // branch.
            int adType = info.optInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}), -1);

            // Type 1 renders into a container sized by screen ratios
            if (adType == 1) {

                // Both ratios must be present, since either one missing keeps its -1 default. For
                // example, a 1080-pixel-wide screen with rate_w 0.5 gives right = 540, and a
                // 1920-pixel-tall screen with rate_h 0.25 gives bottom = 480; the int cast
                // truncates any fraction.
                double rate_w = info.optDouble(StringDecoder.decode(new byte[]{},
                        new byte[]{}), -1.f);
                double rate_h = info.optDouble(StringDecoder.decode(new byte[]{},
                        new byte[]{}), -1.f);

                if (rate_w != -1.f && rate_h != -1.f) {
                    FrameLayout viewGroup = new FrameLayout(this.activity);
                    // The bounds are set on the view itself rather than through layout parameters,
                    // and the container is handed to the request, not attached here.
                    viewGroup.setLeft(0);
                    viewGroup.setRight((int) (ScreenUtils.getScreenWidth() * rate_w));
                    viewGroup.setTop(0);
                    viewGroup.setBottom((int) (ScreenUtils.getScreenHeight() * rate_h));

                    requst.setContainer(viewGroup);

                    adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(requst, listener);


                    String logStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotID;

                    adMap.put(slotID, adLoader);

                } else {
                    // Type 1 without both ratios builds a loader with no container, the same as
                    // the other types.
                    adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(requst, listener);
                    String logStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotID;
                    adMap.put(slotID, adLoader);
                }

            } else {
                adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(requst, listener);
                String logStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotID;
                adMap.put(slotID, adLoader);
            }
        }
        // Reached for both new and cached loaders, so each call to load starts a fresh load on the
        // slot's loader.
        adLoader.load();

        return adLoader;
    }

    /**
     * Returns true only when the slot ID is non-empty and has a cached loader; otherwise nothing
     * is hidden and the result is false.
     */
    public boolean hide(JSONObject info) {
        if (info == null) {
            return false;
        }
        String slotID = info.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (!TextUtils.isEmpty(slotID)) {
            AdLoader3 adLoader = adMap.get(slotID);
            if (adLoader != null) {
                adLoader.hide();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Same lookup as hide, but calls dismiss on the loader; the loader stays cached in adMap
     * afterwards.
     */
    public boolean dismiss(JSONObject info) {
        if (info == null) {
            return false;
        }
        String slotID = info.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (!TextUtils.isEmpty(slotID)) {
            AdLoader3 adLoader = adMap.get(slotID);
            if (adLoader != null) {
                adLoader.dismiss();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return true;
            }
        }
        return false;
    }

    public void destroy() {
        // Only sets the flag: the maps, loaders and pending runnables are kept, and load, hide and
        // dismiss still act on them.
        this.destroyed = true;
    }
    
    public static long getLastShowTime() {
        return lastShowTime;
    }

    /**
     * Returns the value it stored.
     */
    public static long setLastShowTime(long lastShowTime) {
        AdRequestManager.lastShowTime = lastShowTime;
        return lastShowTime;
    }

    /**
     * This accessor and the two below return the live maps rather than copies, so a caller's
     * changes alter what show, load and the listeners see.
     */
    public static HashMap getAdMap(AdRequestManager adRequestManager) {
        return adRequestManager.adMap;
    }

    public static HashMap getLoadedMap(AdRequestManager adRequestManager) {
        return adRequestManager.loadedMap;
    }

    public static HashMap getPendingMap(AdRequestManager adRequestManager) {
        return adRequestManager.pendingMap;
    }

}
