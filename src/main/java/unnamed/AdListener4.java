/*
 * Turns every alias call into one dispatch per event kind: each public name calls a private method
 * with its own index, and that method calls each of the other names, skipping the caller by
 * comparing with that index. A per-event busy flag stops the forwarding from looping back, a shown
 * flag suppresses repeated show notices, and lastItem remembers the item to report on close.
 */
package unnamed;

/**
 * The listener that pages hand to an ad controller. The controller calls one name for each event; pages
 * override it under any of the names that the event goes by (onAdLoaded, onLoaded, onSuccess ...), so each
 * name, when not overridden, hands the event on to the event's other names, once each. One show is told
 * once, under whichever names it comes by, until the next load, close or failure. A close told without an item
 * is about the item last heard for the ad (its eCPM's or its load's), or an empty item when none was heard.
 */
public abstract class AdListener4 {

    /**
     * Indices into dispatching, one per event kind; there are eight, matching the array's size.
     */
    private static final int LOADED = 0;
    private static final int FAILED = 1;
    private static final int SHOWN = 2;
    private static final int CLOSED = 3;
    private static final int VIDEO_FINISHED = 4;
    private static final int REWARDED = 5;
    private static final int TIMEOUT = 6;
    private static final int SHOW_FAILED = 7;

    /**
     * Set while an event's names are being called; a name reached again during that time returns
     * at once. Example: the controller calls onAdLoaded, which calls a page's onLoaded override;
     * if that override calls super.onLoaded, loaded(1) finds LOADED busy and returns instead of
     * calling onAdLoaded again without end.
     */
    private final boolean[] dispatching = new boolean[8];
    /**
     * True from the first show notice until the next load, failure or close; timeout,
     * video-finish, reward and show-failure leave it as it is.
     */
    private boolean shownTold;
    /**
     * Starts as an empty item so a close with no item still hands on a non-null ItemInfo; close
     * and failure do not clear it, so a later close with no new item reports the same one.
     */
    private ItemInfo lastItem = new ItemInfo();

    private boolean enter(int event) {
        if (dispatching[event]) {
            return false;
        }
        dispatching[event] = true;
        return true;
    }

    private void loaded(int from, ItemInfo item) {
        // The reset and the item update come before the busy check, so they take effect even when
        // this call is a nested one that dispatches nothing.
        shownTold = false;
        // Only a non-null item replaces the remembered one; the no-argument names pass null and
        // keep it.
        if (item != null) lastItem = item;
        if (!enter(LOADED)) {
            return;
        }
        try {
            if (from != 0) onAdLoaded();
            if (from != 1) onLoaded();
            if (from != 2) onSuccess();
            if (from != 3) onAdSuccess();
            if (from != 4) onLoadSuccess();
            if (from != 5) onAdLoaded(item);
            if (from != 6) onItem(item);
        } finally {
            dispatching[LOADED] = false;
        }
    }

    private void failed(int from, String message) {
        shownTold = false;
        if (!enter(FAILED)) {
            return;
        }
        try {
            if (from != 0) onAdFailed(message);
            if (from != 1) onError(message);
            if (from != 2) onAdError(message);
            if (from != 3) onLoadError(message);
        } finally {
            dispatching[FAILED] = false;
        }
    }

    private void shown(int from) {
        // The shown check comes first, so after one full dispatch, any show name called before the
        // next reset returns without calling anything.
        if (shownTold || !enter(SHOWN)) {
            return;
        }
        // Set before any name is called, so a show name called from within one of these callbacks
        // is also ignored.
        shownTold = true;
        try {
            if (from != 0) onAdShowed();
            if (from != 1) onAdShown();
            if (from != 2) onShown();
            if (from != 3) onAdDisplayed();
            if (from != 4) onAdShowing();
            if (from != 5) onAdShow();
            if (from != 6) onAdExposed();
            if (from != 7) onReady();
        } finally {
            dispatching[SHOWN] = false;
        }
    }

    private void closed(int from, ItemInfo info) {
        shownTold = false;
        // onAdClosed() and onAdDismissed() arrive with null, so the item-taking names get the
        // remembered item instead.
        if (info == null) info = lastItem;
        if (!enter(CLOSED)) {
            return;
        }
        try {
            if (from != 0) onAdClosed();
            if (from != 1) onAdClosed(info);
            if (from != 2) onClosed(info);
            if (from != 3) onAdDismissed();
        } finally {
            dispatching[CLOSED] = false;
        }
    }

    private void videoFinished(int from) {
        if (!enter(VIDEO_FINISHED)) {
            return;
        }
        try {
            if (from != 0) onVideoFinish();
            if (from != 1) onFinished();
            if (from != 2) onAdCompleted();
        } finally {
            dispatching[VIDEO_FINISHED] = false;
        }
    }

    private void rewarded(int from) {
        if (!enter(REWARDED)) {
            return;
        }
        try {
            if (from != 0) onAdRewarded();
            if (from != 1) onRewardFinish();
        } finally {
            dispatching[REWARDED] = false;
        }
    }

    private void timeout(int from) {
        if (!enter(TIMEOUT)) {
            return;
        }
        try {
            if (from != 0) onAdTimeout();
            if (from != 1) onTimeout();
        } finally {
            dispatching[TIMEOUT] = false;
        }
    }

    private void showFailed(int from, ItemInfo info) {
        if (!enter(SHOW_FAILED)) {
            return;
        }
        try {
            if (from != 0) onAdShowFailed(info);
            if (from != 1) onAdError(info);
            // The conversion lets the AdErrorInfo overload be called; a null info becomes an
            // AdErrorInfo with code 0 and a null message.
            if (from != 2) onAdShowFailed(info instanceof AdErrorInfo ? (AdErrorInfo) info : new AdErrorInfo(info));
        } finally {
            dispatching[SHOW_FAILED] = false;
        }
    }

    public void onAdLoaded() {
        loaded(0, null);
    }

    public void onLoaded() {
        loaded(1, null);
    }

    public void onSuccess() {
        loaded(2, null);
    }

    public void onAdSuccess() {
        loaded(3, null);
    }

    public void onLoadSuccess() {
        loaded(4, null);
    }

    public void onAdLoaded(ItemInfo item) {
        loaded(5, item);
    }

    public void onItem(ItemInfo item) {
        loaded(6, item);
    }

    public void onAdFailed(String message) {
        failed(0, message);
    }

    public void onError(String message) {
        failed(1, message);
    }

    public void onAdError(String message) {
        failed(2, message);
    }

    public void onLoadError(String message) {
        failed(3, message);
    }

    public void onAdShowed() {
        shown(0);
    }

    public void onAdShown() {
        shown(1);
    }

    public void onShown() {
        shown(2);
    }

    public void onAdDisplayed() {
        shown(3);
    }

    public void onAdShowing() {
        shown(4);
    }

    public void onAdShow() {
        shown(5);
    }

    public void onAdExposed() {
        shown(6);
    }

    public void onReady() {
        shown(7);
    }

    public void onAdClosed() {
        closed(0, null);
    }

    public void onAdClosed(ItemInfo info) {
        closed(1, info);
    }

    public void onClosed(ItemInfo info) {
        closed(2, info);
    }

    public void onAdDismissed() {
        closed(3, null);
    }

    public void onVideoFinish() {
        videoFinished(0);
    }

    public void onFinished() {
        videoFinished(1);
    }

    public void onAdCompleted() {
        videoFinished(2);
    }

    public void onAdRewarded() {
        rewarded(0);
    }

    public void onRewardFinish() {
        rewarded(1);
    }

    public void onAdTimeout() {
        timeout(0);
    }

    public void onTimeout() {
        timeout(1);
    }

    public void onAdShowFailed(ItemInfo info) {
        showFailed(0, info);
    }

    public void onAdError(ItemInfo info) {
        showFailed(1, info);
    }

    /**
     * Called with a bare null argument, Java picks this overload over the ItemInfo one, as
     * AdErrorInfo is the more specific type.
     */
    public void onAdShowFailed(AdErrorInfo error) {
        showFailed(2, error);
    }

    /**
     * The events from here down have a single name each, so these are empty hooks that forward
     * nothing.
     */
    public void onAdClicked() {
    }

    public void onSkippedVideo() {
    }

    public void onStimulateSuccess() {
    }

    public void onAdVideoError() {
    }

    public void onAdPaidOut() {
    }

    public void onAdEcpmReady(ItemInfo info) {
        // Only stores a non-null item for a later close to report; it calls no other name and does
        // not touch the busy flags.
        if (info != null) lastItem = info;
    }

    public void onAdInfo(ItemInfo info) {
    }

    public void onAdStarted() {
    }

    public void onStart() {
    }

    public void onAdPaused() {
    }

    public void onAdResumed() {
    }

    public void onAdImpression() {
    }

    public void onAdChanged() {
    }

    public void onAdStateChanged() {
    }

    public void onAdVisibility() {
    }
}
