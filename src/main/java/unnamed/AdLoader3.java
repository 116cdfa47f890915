/*
 * Keeps one request for its whole life and maps a wide set of lifecycle names onto eleven abstract
 * steps that a subclass supplies. The show calls that take no request always use the held one.
 */
package unnamed;

import android.app.Activity;

/**
 * What an ad controller loads and shows an ad through: it keeps the request and hands each step to the
 * loader behind it ({@link AdWrapperController}).
 */
public abstract class AdLoader3 {

    /**
     * Fixed at construction; getRequest and getAdRequest both return it, and setListener hands the
     * listener to it.
     */
    private final AdRequest2 request;

    public AdLoader3(AdRequest2 request) {
        this.request = request;
    }

    public abstract void loadAdAsync();

    public abstract void loadAd();

    public abstract boolean isAdReady();

    public abstract void refreshAd();

    public abstract void playAd();

    public abstract void resumeAd();

    public abstract void stopAd();

    public abstract void showAd(Activity activity, AdRequest2 request);

    public abstract AdInfoHolder getAdInfo();

    public abstract void onActivityStopped(Activity activity);

    public abstract void onActivityPaused(Activity activity);

    public AdRequest2 getRequest() {
        return request;
    }

    public AdRequest2 getAdRequest() {
        return request;
    }

    public void setListener(AdListener4 listener) {
        // The listener is handed to the request rather than kept in this class.
        request.setListener(listener);
    }

    public void prepare() {
        // prepare and prepareShow both map to resumeAd, not to loading; load and prepareLoad are
        // the aliases that start loadAdAsync, and none of the aliases reaches loadAd.
        resumeAd();
    }

    public void load() {
        loadAdAsync();
    }

    public void prepareLoad() {
        loadAdAsync();
    }

    public boolean isReady() {
        return isAdReady();
    }

    public void prepareShow() {
        resumeAd();
    }

    public void prepareShow(Activity activity) {
        // The activity is not used; this behaves the same as prepareShow().
        prepareShow();
    }

    public void hide() {
        // hide, pause and recycle all end in stopAd, while dismiss, destroy and close all end in
        // refreshAd.
        stopAd();
    }

    public void dismiss() {
        refreshAd();
    }

    public void showAd(Activity activity) {
        showAd(activity, request);
    }

    public void show(Activity activity) {
        showAd(activity, request);
    }

    public AdInfoHolder getAdData() {
        return getAdInfo();
    }

    public void start() {
        playAd();
    }

    public void pause() {
        stopAd();
    }

    public void recycle() {
        stopAd();
    }

    public void destroy() {
        refreshAd();
    }

    public void close() {
        refreshAd();
    }
}
