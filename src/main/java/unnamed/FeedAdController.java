/*
 * Manages the lifecycle of feed ads that are positioned, paused, resumed and torn down through
 * JSON commands carrying an ad id, each ad drawn inside a shared container view. loadAd creates or
 * reuses a component per id and wires a listener that reports status codes to a callback as a JSON
 * message. The message object is shared by all events for that load, so each report carries every
 * key set so far. The maps for components, loaded state and visibility all share the same id key,
 * and updatePosition only moves an ad once its loaded callback has marked it shown. destroy sets a
 * flag that makes later position updates, visibility refreshes and the loaded and failed callbacks
 * return early.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdController {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private FeedAdContainerView container;
    private Activity activity;
    /**
     * Components keyed by ad id, so a repeated loadAd for the same id reuses the component and its
     * ad container instead of creating a new one.
     */
    private HashMap<String, FeedAdComponent> components = new HashMap<>();
    /**
     * Set by destroy and never reset, so one controller cannot be reused after teardown.
     */
    private boolean destroyed;
    /**
     * False from the start of each loadAd until that load's onAdLoaded fires. A missing entry is
     * treated like false by updatePosition.
     */
    private HashMap<String, Boolean> shownFlags = new HashMap<>();
    /**
     * Last visible value sent through updatePosition per id. It is passed to removeAdView when an
     * ad is closed or refreshed and defaults to false when no update was ever received.
     */
    private HashMap<String, Boolean> visibleFlags = new HashMap<>();
    /**
     * Window offset of the container, added to every position from updatePosition so JSON
     * coordinates are relative to the container.
     */
    private final int[] location;

    public FeedAdController(FeedAdContainerView container, Activity activity) {
        this.container = container;
        this.activity = activity;
        // The offset is read once here and not refreshed, so the container's window position at
        // construction is the one used for every later placement.
        location = new int[]{0, 0};
        container.getLocationInWindow(location);
    }

    /**
     * Places an already loaded ad at a position given in dp. Commands for unknown or not yet
     * loaded ids only record their visibility.
     */
    public void updatePosition(JSONObject data) {
        if (data == null) {
            return;
        }
        int left = DisplayUtils.dpToPixels((float) data.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int top = DisplayUtils.dpToPixels((float) data.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String adId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean visible = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean display = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stored before the shown check so a visibility sent while the ad is still loading is used
        // later when the view is removed.
        visibleFlags.put(adId, visible);
        FeedAdComponent component = components.get(adId);
        // Boolean.TRUE.equals treats both a missing flag and false as not shown, so no layout
        // happens before onAdLoaded.
        if (component != null && Boolean.TRUE.equals(shownFlags.get(adId))) {
            if (destroyed) {
                return;
            }
            AdRequestParams requestParams = component.getParams();
            if (requestParams != null) {
                ViewGroup view = requestParams.getAdContainer();
                if (view != null) {
                    // Example: if dpToPixels gives 30 for left and 200 for top and the container
                    // was at window position (0, 120), the ad view is laid out at x 30, y 320.
                    container.updateAdLayout(view, left + location[0], top + location[1], visible, display);
                }
            }
        }
    }

    /**
     * Returns true only when the id is non-empty and a component exists for it. An empty id, an
     * unknown id or null data give false without touching any component.
     */
    public boolean pause(JSONObject data) {
        if (data == null) {
            return false;
        }
        String adId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            FeedAdComponent component = components.get(adId);
            if (component != null) {
                component.onPause();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Mirror of pause: true only when a component for the non-empty id was found and resumed.
     */
    public boolean resume(JSONObject data) {
        if (data == null) {
            return false;
        }
        String adId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            FeedAdComponent component = components.get(adId);
            if (component != null) {
                component.onResume();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null without loading when data or the activity is missing. Otherwise it always
     * returns the component and starts a load, reusing a cached component and its container for an
     * id seen before.
     */
    public FeedAdComponent loadAd(JSONObject data, final ResultCallback callback) throws JSONException {
        if (data == null || activity == null) {
            return null;
        }
        final String adId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int maxWidth = DisplayUtils.dpToPixels((float) data.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // One message per call, captured by every listener callback below. Keys written by earlier
        // events stay in it, so later reports also include them.
        final JSONObject msgBody = new JSONObject();
        msgBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        FeedAdComponent component = components.get(adId);
        // Reset before the new load so updatePosition ignores this id until the new load reports
        // success, even when a previous load of the same id had succeeded.
        shownFlags.put(adId, false);
        if (component == null) {
            FrameLayout componentsContainer = new FrameLayout(activity);
            // With a positive width the frame's horizontal bounds are preset to that width. With
            // zero or a missing value it is left unsized and later gets MATCH_PARENT.
            if (maxWidth > 0) {
                componentsContainer.setLeft(0);
                componentsContainer.setRight(maxWidth);
            }
            AdRequestParams requestModel = new AdRequestParams();
            requestModel.setActivity(activity);
            requestModel.setAdId(adId);
            requestModel.setAdContainer(componentsContainer);
            // The component is built by the ad provider from the component manager singleton and
            // cached at once, so a second loadAd for this id takes the reuse branch.
            component = ComponentManager.Companion.getInstance().getAdProvider().createFeedAd(requestModel);
            components.put(adId, component);
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        }
        // Each call installs a new listener, replacing the previous one on a reused component, so
        // events now go to this call's callback and message.
        component.setAdListener(new FeedAdListener() {

            @Override
            public void onAdLoaded() {
                // After destroy, a late load success neither reports nor adds a view.
                if (isDestroyed()) {
                    return;
                }
                // Marking the id shown here lets later updatePosition calls move this ad.
                getShownFlags().put(adId, true);
                try {
                    msgBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    // The first report goes out before the view is attached, so the callback
                    // learns of the load even if the container is gone.
                    callback.call(msgBody.toString());
                }

                FeedAdComponent component = getComponents().get(adId);
                if (component != null) {
                    AdRequestParams requestParams = component.getParams();
                    // The container is null after destroy, so there is nowhere to attach the view.
                    if (getContainer() == null) {
                        return;
                    }
                    if (requestParams != null) {
                        ViewGroup view = requestParams.getAdContainer();
                        if (view != null) {
                            getContainer().addAdView(maxWidth, view);
                            // Clears the reused ad container so a repeated load of the same id
                            // does not keep the previous ad's views before show draws the new one.
                            view.removeAllViews();
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            // The layout params come from the view after addAdView attached it.
                            // Example: a width of 300 px stays 300, while 0 becomes MATCH_PARENT.
                            layoutParams.width = maxWidth > 0 ? maxWidth : ViewGroup.LayoutParams.MATCH_PARENT;
                            view.setLayoutParams(layoutParams);
                            component.show(getActivity());
                            // Posted so the height is read after the view has gone through a
                            // layout pass following show.
                            view.post(() -> {
                                try {
                                    msgBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                    msgBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.pxToDp(maxWidth));
                                    int height = view.getHeight();
                                    // A height of zero means the ad has not been measured yet, so
                                    // the size report waits for the next global layout.
                                    if (height <= 0) {
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        // Reports whatever height the view has at the first global
                                        // layout after registration, then unregisters itself, so
                                        // the size is reported once per registration.
                                        final ViewTreeObserver.OnGlobalLayoutListener mViewTreeObserver = () -> {
                                            int newHeight = view.getHeight();
                                            try {
                                                msgBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                                msgBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.pxToDp(newHeight));
                                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                                String lcInfos = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight;
                                                if (callback != null) {
                                                    callback.call(msgBody.toString());
                                                }
                                            } catch (JSONException e2) {
                                                e2.printStackTrace();
                                            }
                                            // The listener finds itself through the view tag
                                            // rather than by direct reference and clears the tag
                                            // so no stale listener stays stored.
                                            Object tag1 = view.getTag();
                                            if (tag1 instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                view.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag1);
                                                view.setTag(null);
                                            }
                                        };
                                        // The pending layout listener is kept in the view tag so it can be replaced or removed later.
                                        Object tag1 = view.getTag();
                                        // A listener left by an earlier load of the same reused
                                        // container is removed first, so at most one size listener
                                        // per view is registered.
                                        if (tag1 instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                            view.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag1);
                                        }
                                        view.setTag(mViewTreeObserver);
                                        view.getViewTreeObserver().addOnGlobalLayoutListener(mViewTreeObserver);
                                    } else {
                                        // The height is already known, so the size is reported
                                        // right away with no listener.
                                        msgBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.pxToDp(height));
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        String sizeInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
                                        if (callback != null) {
                                            callback.call(msgBody.toString());
                                        }
                                    }
                                } catch (JSONException e) {
                                }
                            });
                        }
                    }
                }
            }

            // Reports the close and takes the ad view out of the container, passing the last known
            // visibility. Unlike onAdLoaded it does not check the destroyed flag.
            @Override
            public void onAdClosed() {
                try {
                    msgBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }

                if (callback != null) {
                    callback.call(msgBody.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                FeedAdComponent component = getComponents().get(adId);
                if (component != null) {
                    ViewGroup view = component.getParams().getAdContainer();
                    // Missing visibility counts as false, the same default refreshVisibility uses.
                    Boolean visibleFlag = getVisibleFlags().get(adId);
                    boolean visible = false;
                    if (visibleFlag != null) {
                        visible = visibleFlag;
                    }
                    getContainer().removeAdView(view, visible);
                }
            }

            // Failures after destroy are dropped. Otherwise the failure code is added to the
            // shared message and reported.
            @Override
            public void onAdFailed(String errorMsg) {
                if (isDestroyed()) {
                    return;
                }
                try {
                    msgBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(msgBody.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
            }

            // Click reports reuse the same message, so they also carry any size keys set by an
            // earlier load.
            @Override
            public void onAdClicked() {
                try {
                    msgBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(msgBody.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // Reports the show event with the code 3 in the shared message.
            @Override
            public void onAdShowed() {
                try {
                    msgBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(msgBody.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // Loading starts only after the listener is set, so no early event can go to the previous
        // call's listener.
        component.load();
        return component;
    }

    /**
     * Accessors read by the anonymous listener, so its callbacks see the controller's current
     * state, such as a container nulled by destroy.
     */
    private boolean isDestroyed() {
        return destroyed;
    }

    private Activity getActivity() {
        return activity;
    }

    private HashMap<String, Boolean> getShownFlags() {
        return shownFlags;
    }

    private HashMap<String, Boolean> getVisibleFlags() {
        return visibleFlags;
    }

    private FeedAdContainerView getContainer() {
        return container;
    }

    private HashMap<String, FeedAdComponent> getComponents() {
        return components;
    }

    /**
     * Removes the ad view for the given id from the container and destroys its component. Unknown
     * ids do nothing.
     */
    public void refreshVisibility(JSONObject data) {
        if (destroyed || components == null) {
            return;
        }
        String adId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        FeedAdComponent component = components.get(adId);
        if (component != null) {
            ViewGroup view = component.getParams().getAdContainer();
            Boolean visibleFlag = visibleFlags.get(adId);
            boolean visible = false;
            if (visibleFlag != null) {
                visible = visibleFlag;
            }
            container.removeAdView(view, visible);
            component.destroy();
        }
    }

    /**
     * Clears the container's views and the component cache and drops the container reference. The
     * shown and visibility maps are left as they are.
     */
    public void destroy() {
        destroyed = true;
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        if (components != null) {
            components.clear();
        }
    }
}
