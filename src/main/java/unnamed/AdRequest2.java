/*
 * Holds what a page asks of an ad controller: context and activity, placement id, listener,
 * container, view params and a few switches. Its only logic keeps the activity in step with the
 * context.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

/**
 * What a page asks an ad controller for: the ad position, where to show it and who hears of it.
 * Pages name the position under several setters; all of them set the one placement id.
 */
public class AdRequest2 {

    /**
     * Set only through setContext, which also fills activity when the context is an Activity.
     */
    private Context context;
    private Activity activity;
    private String placementId;
    private AdListener4 listener;
    private ViewGroup container;
    private AdViewParams viewParams;
    /**
     * This class only stores these switches; it acts on none of them.
     */
    private boolean hidden;
    private boolean preload;
    private boolean autoLoad;
    private String tag;
    /**
     * Kept as the text given; nothing here parses it.
     */
    private String delay;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        // An Activity fills both fields. Any other context leaves the earlier activity in place,
        // so an Application set after an Activity keeps the old activity.
        this.context = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Goes through setContext, so the context and activity stay the same object.
     */
    public void setActivity(Activity activity) {
        setContext(activity);
    }

    public void setApplication(Application application) {
        setContext(application);
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Another name for the placement id. The setters below all write that one field, so the last
     * one called wins.
     */
    public String getSlotId() {
        return placementId;
    }

    public void setSlotId(String slotId) {
        setPlacementId(slotId);
    }

    public void setPositionId(String positionId) {
        setPlacementId(positionId);
    }

    public void setPosition(String position) {
        setPlacementId(position);
    }

    public void setAdPosition(String position) {
        setPlacementId(position);
    }

    public void setAdCode(String adCode) {
        setPlacementId(adCode);
    }

    public void setUnitId(String unitId) {
        setPlacementId(unitId);
    }

    public AdListener4 getListener() {
        return listener;
    }

    public void setListener(AdListener4 listener) {
        this.listener = listener;
    }

    public void setAdListener(AdListener4 listener) {
        setListener(listener);
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setBannerContainer(ViewGroup container) {
        setContainer(container);
    }

    public AdViewParams getViewParams() {
        return viewParams;
    }

    public void setViewParams(AdViewParams viewParams) {
        this.viewParams = viewParams;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isPreload() {
        return preload;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDelay() {
        return delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }
}
