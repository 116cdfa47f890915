/*
 * A plain mutable holder: each setter stores its argument as given and each getter returns it,
 * with no checks, defaults or copying, so every field is null until set. It keeps direct
 * references to the page and the container, so a params object that outlives its page keeps both
 * of them reachable.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * What a position is loaded for: the page, the ad id and the container, and the keys under which its
 * loaded ads are pooled ({@link AdPicker}). A pool key left unset keeps the position out of that pool.
 */
public class AdRequestParams {

    private Activity activity;
    private String adId;
    /**
     * The view that the position's ad goes into, stored as passed: the same instance the caller
     * holds.
     */
    private ViewGroup adContainer;
    private String cachePoolKey;
    private String networkPoolKey;
    private String eventPoolKey;
    private String sharedPoolKey;
    /**
     * Kept apart from eventPoolKey, and nothing here ties the two, so setting one does not set the
     * other.
     */
    private String eventPoolParam;
    /**
     * Null unless set; no fallback tag is chosen here.
     */
    private String logTag;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    public String getCachePoolKey() {
        return cachePoolKey;
    }

    public void setCachePoolKey(String cachePoolKey) {
        this.cachePoolKey = cachePoolKey;
    }

    public String getNetworkPoolKey() {
        return networkPoolKey;
    }

    public void setNetworkPoolKey(String networkPoolKey) {
        this.networkPoolKey = networkPoolKey;
    }

    public String getEventPoolKey() {
        return eventPoolKey;
    }

    public void setEventPoolKey(String eventPoolKey) {
        this.eventPoolKey = eventPoolKey;
    }

    public String getSharedPoolKey() {
        return sharedPoolKey;
    }

    public void setSharedPoolKey(String sharedPoolKey) {
        this.sharedPoolKey = sharedPoolKey;
    }

    public String getEventPoolParam() {
        return eventPoolParam;
    }

    public void setEventPoolParam(String eventPoolParam) {
        this.eventPoolParam = eventPoolParam;
    }

    public String getLogTag() {
        return logTag;
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }
}
