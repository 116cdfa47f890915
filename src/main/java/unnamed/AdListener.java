package unnamed;

/**
 * The ad engine's listener. Every callback has an empty default; a callback that the loaders call under
 * another name hands on to the one that listeners implement (onAdShow to onAdShowed, and so on). The notices
 * that the loaders send just before onAdClosed (onAdDismissed, onClose, onAdClosing ...) hand on nothing.
 */
public interface AdListener {

    default void onAdLoaded() {
    }

    default void onAdFailed(String message) {
    }

    default void onAdFailed() {
        onAdFailed((String) null);
    }

    default void onAdShowed() {
    }

    default void onAdShow() {
        onAdShowed();
    }

    default void onAdExposure() {
        onAdShowed();
    }

    default void onAdShowFailed(ItemInfo info) {
    }

    default void onAdShowFailed() {
        onAdShowFailed((ItemInfo) null);
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onAdCloseAd() {
    }

    default void onPageDismissed() {
    }

    default void onRewardFinish() {
    }

    default void onStimulateSuccess() {
    }

    default void onVideoStart() {
    }

    default void onVideoFinish() {
    }

    default void onVideoComplete() {
        onVideoFinish();
    }

    default void onSkippedVideo() {
    }

    default void onAdImpression() {
    }

    default void onAdVisibility(boolean visible) {
    }

    default void onAdStateChanged(boolean visible) {
    }

    default void onAdChanged(boolean visible) {
    }

    default void onResult() {
    }

    default void show() {
    }

    default void pause() {
    }

    default void reset() {
    }

    default void requestAd() {
    }

    default void destroy() {
    }

    default void onAdClosing() {
    }

    default void onAdClosed2() {
    }

    default void beforeAdClosed() {
    }

    default void onClose() {
    }

    default void onAdDismissed() {
    }

    default void onCountdownFinish() {
    }

    default void onRewardGranted() {
        onRewardFinish();
    }

    default void onReward() {
        onRewardFinish();
    }

    default void onShow() {
        onAdShowed();
    }

    default void start2() {
        onAdShowed();
    }

    default void onPlayStart() {
        onVideoStart();
    }

    default void onPlayEnd() {
        onVideoFinish();
    }

    default void onVideoFinished() {
        onVideoFinish();
    }

    default void onComplete() {
        onVideoFinish();
    }

    default void onAdCompleted() {
        onVideoFinish();
    }

    default void onAdError() {
        onAdFailed();
    }
}
