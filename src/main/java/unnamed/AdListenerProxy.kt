/*
 * Forwards ad events from the loading layer to the listener held on the originating AdRequest2,
 * and drops any event when that listener is null. Load success and failure release the placement's
 * key in DeferredRunner. Show and close events call back into the owning AdWrapperController so it
 * can switch DeferredRunner on or off for rewarded video. The eCPM event is turned from a
 * StatusInfo into an ItemInfo before delivery.
 */
package unnamed

/**
 * 广告监听代理
 */
class AdListenerProxy(
    private val request: AdRequest2,
    private val wrapper: AdWrapperController
) : AdEventListener {

    override fun onAdLoaded() {
        lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        val logMessage = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + request.placementId +
            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        // Releases the placement key that AdWrapperController's loadAdAsync and loadAd queued
        // their work under with executeKeyed. It runs before the listener check, so the key is
        // released even when no listener is set.
        DeferredRunner.getInstance().release(request.placementId)
        val listener = request.listener
        if (listener != null) {
            listener.onAdLoaded()
        }
    }

    override fun onAdFailed(message: String?) {
        lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        val logMessage = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + request.placementId +
            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        // Failure releases the same key as success, so a failed load does not leave the placement
        // held in DeferredRunner.
        DeferredRunner.getInstance().release(request.placementId)
        val listener = request.listener
        if (listener != null) {
            listener.onAdFailed(message)
        }
    }

    override fun onAdClosed() {
        // Runs before the listener callback; for a rewarded video this switches DeferredRunner off
        // again.
        AdWrapperController.onRewardAdClosed(wrapper)
        val listener = request.listener
        if (listener != null) {
            listener.onAdClosed()
        }
    }

    override fun onAdClicked() {
        val listener = request.listener
        if (listener != null) {
            listener.onAdClicked()
        }
    }

    override fun onAdShowed() {
        lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        val logMessage = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + request.placementId +
            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        // For a rewarded video this switches DeferredRunner on while the ad is on screen;
        // onAdClosed and onRewardClose switch it back off.
        AdWrapperController.onRewardAdShown(wrapper)
        val listener = request.listener
        if (listener != null) {
            listener.onAdShowed()
        }
    }

    override fun onAdShow() {
        val listener = request.listener
        if (listener != null) {
            listener.onAdShow()
        }
    }

    override fun onRewardClose() {
        // Only releases the reward-video state; unlike onAdClosed it sends nothing to the
        // request's listener.
        AdWrapperController.onRewardAdClosed(wrapper)
    }

    override fun onAdRewarded(adInfo: AdDataInfo?) {
        val listener = request.listener
        if (listener != null) {
            listener.onAdRewarded()
        }
    }

    override fun onAdVideoError() {
        val listener = request.listener
        if (listener != null) {
            listener.onAdVideoError()
        }
    }

    override fun onSkippedVideo() {
        val listener = request.listener
        if (listener != null) {
            listener.onSkippedVideo()
        }
    }

    override fun onAdReserved(referrer: StatusInfo?) {
    }

    override fun onAdPaidOut() {
        val listener = request.listener
        if (listener != null) {
            listener.onAdPaidOut()
        }
    }

    override fun onAdEcpmReady(adInfo: StatusInfo?) {
        lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        val sb = StringBuilder()
        sb.append(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
            .append(request.placementId)
            .append(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
            .append(if (adInfo == null) "" else lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + adInfo)
            .toString()
        val listener = request.listener
        if (listener != null) {
            // Example: a null adInfo yields name null and code 0; otherwise the label and code are
            // copied across.
            val eventData = ItemInfo()
            eventData.name = if (adInfo == null) null else adInfo.label
            eventData.code = adInfo?.code ?: 0
            listener.onAdEcpmReady(eventData)
        }
    }
}
