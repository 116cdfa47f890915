/*
 * Holds one native ad's payload of type T with its listener, and routes lifecycle events to that
 * listener. A caller attaches a view with attachExposure, which runs measureView at once and, 200
 * ms later on the main-looper handler, passes the view to startExposure; only the first exposure
 * reaches the prepareViews hook. Each report method hands its matching private notify or dispatch
 * method to HandlerUtils, and each of those reads the listener field once before calling it.
 * Subclasses supply the ad content through the abstract getters, which toJson also reads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Here getPlacementId, getSource, getDescription, getLogoUrl and getContainerView return null, and
 * prepareViews and measureView do nothing, so a subclass must override whichever of these it
 * relies on.
 */
public abstract class NativeAdData<T> {
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set on the first startExposure call and never cleared in this class, so one instance passes
     * its views to prepareViews at most once.
     */
    private boolean exposed;

    public AdView2 container;
    public T data;
    public AdListener listener;
    /**
     * Bound to the main looper in the constructor, so the delayed exposure runnable runs on the UI
     * thread whichever thread built the object; startExposure clears every pending message on it.
     */
    public Handler mainHandler;
    public List<String> tags;

    /**
     * The listener may be null; each notify method checks for that, so events are then dropped
     * without error.
     */
    public NativeAdData(T data, @Nullable AdListener listener) {
        this.data = data;
        setListener(listener);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.exposed = false;
    }

    /**
     * Runs from the runnable posted by attachExposure and wraps the single view in a list, so
     * startExposure receives it as the only clickable element, with the given container as parent.
     */
    private void showAfterDelay(View view, ViewGroup container) {
        long startTime = System.currentTimeMillis();
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(view);
        startExposure(container, clickableViews);
        AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchResult(StatusInfo statusInfo) {
        long startTime = System.currentTimeMillis();
        // Reading the field into a local keeps the null check and the call on the same listener
        // even if setListener replaces it in between.
        AdListener adListener = this.listener;
        if (adListener != null) {
            // Only an AdEventListener receives the StatusInfo; a plain AdListener gets onResult
            // with no argument, so the status details never reach it.
            if (adListener instanceof AdEventListener) {
                ((AdEventListener) adListener).onStatus(statusInfo);
            } else {
                adListener.onResult();
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoad() {
        long startTime = System.currentTimeMillis();
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdShowed();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdClosed() {
        long startTime = System.currentTimeMillis();
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdClosed();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdClicked() {
        long startTime = System.currentTimeMillis();
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdClicked();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void attachExposure(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        measureView(viewGroup, view);
        // If attachExposure is called again before this runnable fires, both runnables are queued,
        // but whichever runs first clears the handler inside startExposure. For calls at 0 ms and
        // 100 ms, the first fires at 200 ms and removes the one due at 300 ms, so only one
        // exposure happens.
        this.mainHandler.postDelayed(() -> showAfterDelay(view, viewGroup), 200L);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the AdView2 in the public container field; nothing else in this class reads it.
     */
    public void setContainer(AdView2 adView2) {
        long startTime = System.currentTimeMillis();
        this.container = adView2;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSource() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setListener(AdListener adListener) {
        long startTime = System.currentTimeMillis();
        this.listener = adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportClick() {
        long startTime = System.currentTimeMillis();
        // Hands notifyAdClicked to HandlerUtils.runOnMainThreadOrPost; reportResult, reportClosed
        // and reportLoad follow the same pattern with the same false argument.
        HandlerUtils.runOnMainThreadOrPost(() -> notifyAdClicked(), false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportResult(StatusInfo statusInfo) {
        long startTime = System.currentTimeMillis();
        // The lambda captures the statusInfo reference, so the object passed here is the one
        // dispatchResult later forwards, even when the call is deferred.
        HandlerUtils.runOnMainThreadOrPost(() -> dispatchResult(statusInfo), false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRenderTagId() {
        long startTime = System.currentTimeMillis();
        // R.id values are unique resource ids within the app, which is what View.setTag(int,
        // Object) requires of its key.
        int i = R.id.tag_native_render;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Hook called from startExposure with the parent and the clickable views, at most once per
     * instance; it does nothing here.
     */
    public void prepareViews(@NonNull ViewGroup viewGroup, @NonNull List<View> elements) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Nullable
    public AdListener getListener() {
        long startTime = System.currentTimeMillis();
        AdListener adListener = this.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public void reportClosed() {
        long startTime = System.currentTimeMillis();
        HandlerUtils.runOnMainThreadOrPost(() -> notifyAdClosed(), false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportLoad() {
        long startTime = System.currentTimeMillis();
        HandlerUtils.runOnMainThreadOrPost(() -> notifyLoad(), false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLogoUrl() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public JSONObject toJson() {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // If any put throws, the remaining keys are skipped and the partly filled object is still
        // returned. org.json's put also removes the key when the value is null, so a getter
        // returning null leaves its key absent rather than mapped to null.
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTitle());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdTitle());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getIconUrl());
            // The whole list from getImageUrls is stored as a single value under one key, not as
            // separate entries.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getButtonText());
        } catch (JSONException unused) {
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Hook run synchronously by attachExposure before the delayed exposure is posted, so it sees
     * the view before startExposure does; it does nothing here.
     */
    public void measureView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startExposure(@NonNull ViewGroup viewGroup, @NonNull List<View> elements) {
        long startTime = System.currentTimeMillis();
        // Passing null removes every pending runnable and message on mainHandler, including any
        // other exposure still waiting from attachExposure.
        mainHandler.removeCallbacksAndMessages(null);
        // Only the first call registers the views; repeated calls are just logged.
        if (!exposed) {
            exposed = true;
            prepareViews(viewGroup, elements);
        } else {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null in this base class whatever group is passed in.
     */
    public ViewGroup getContainerView(ViewGroup viewGroup) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971187L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public abstract String getAdTitle();

    public abstract String getVideoUrl();

    public abstract void render();

    /**
     * The annotation lets lint check that implementations return a drawable resource id rather
     * than an arbitrary int.
     */
    @DrawableRes
    public abstract int getIconRes();

    public abstract List<String> getImageUrls();

    public abstract String getIconUrl();

    public abstract String getButtonText();

    public abstract String getAdDesc();

    public abstract View getAdView();

    public abstract String getTitle();

    public abstract boolean isVideo();
}
