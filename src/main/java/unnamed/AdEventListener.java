/*
 * Extends AdListener with callbacks that take a StatusInfo or AdDataInfo and funnel them into the
 * simpler AdListener names. The failure forms (onError, onAdLoadFailed, loadAd) all end in
 * onAdFailed(String) with the status label, and the reward forms end in onAdRewarded(AdDataInfo)
 * with null.
 */
package unnamed;

/**
 * The ad engine's listener with the status, data and reward events. A status that tells of a failure hands
 * on to onAdFailed, a reward to onAdRewarded.
 */
public interface AdEventListener extends AdListener {

    default void onError(StatusInfo statusInfo) {
        // A null status gives onAdFailed(null), so implementations of that method must accept a
        // null message.
        onAdFailed(statusInfo == null ? null : statusInfo.getLabel());
    }

    default void onAdLoadFailed(StatusInfo statusInfo) {
        onError(statusInfo);
    }

    default void loadAd(StatusInfo statusInfo) {
        onError(statusInfo);
    }

    default void onAdShowFailed(StatusInfo statusInfo) {
        // Copies the code and label into a new ItemInfo and calls AdListener's
        // onAdShowFailed(ItemInfo); a null status is passed on as null.
        onAdShowFailed(statusInfo == null ? null : new ItemInfo(statusInfo.getCode(), statusInfo.getLabel()));
    }

    default void onStatusUpdate(StatusInfo statusInfo) {
    }

    default void onStatus(StatusInfo statusInfo) {
        onStatusUpdate(statusInfo);
    }

    default void updateConfig(StatusInfo statusInfo) {
        onStatusUpdate(statusInfo);
    }

    default void onStatusReport(StatusInfo statusInfo) {
    }

    default void onAdAction(StatusInfo statusInfo) {
    }

    default void onAdReward(StatusInfo statusInfo) {
        // The status is dropped: listeners hear the reward with a null AdDataInfo, never the
        // status's code or label.
        onAdRewarded((AdDataInfo) null);
    }

    default void onRewardError(StatusInfo statusInfo) {
    }

    default void onAdEcpmReady(StatusInfo statusInfo) {
    }

    default void onAdReserved(StatusInfo statusInfo) {
    }

    default void onAdRewarded(AdDataInfo adInfo) {
    }

    default void onRewardFinish() {
        // Replaces AdListener's empty onRewardFinish, so onReward and onRewardGranted from
        // AdListener now also reach onAdRewarded(null) here.
        onAdRewarded((AdDataInfo) null);
    }

    default void onAdRewarded() {
    }

    default void onRewardClose() {
    }

    default void onAdExtraReward(AdDataInfo adInfo) {
    }

    default void onAdDataReady(AdDataInfo adInfo) {
    }

    default void dispatchEvent(AdDataInfo adInfo) {
        onAdDataReady(adInfo);
    }

    default void onDataInfo(DataInfo dataInfo) {
    }

    default void onAdPrepared() {
    }

    default void onAdPreloaded() {
    }

    default void onAdShown() {
    }

    default void onAdExposed() {
    }

    default void onAdExpanded() {
    }

    default void onAdCollapsed() {
    }

    default void onAdResult(Object info) {
    }

    default void onAdEvent() {
    }

    default void onAdVideoError() {
    }

    default void onAdPaidOut() {
    }
}
