/*
 * Sets up two unlock dialogs on the activity when invoked with splash and reward ecpm values. It
 * records an exposure event and stores it on the activity, copies both ecpms into both dialogs,
 * and wires the same three Runnables to their buttons. It then fetches the ad config and shows
 * dialog2. The stored event is shared state: whichever button callback runs first sends one
 * extended event from it and clears it. A flag captured by the closures is set by the config fetch
 * before dialog2 appears.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.CanNotUserMovieTicketStatsAction.Companion.checkWatchVideo
import com.syvetor.drama.play.CanNotUserMovieTicketStatsAction.Companion.watchVideoUnlock
import unnamed.AppPrefsStore
import unnamed.DramaInfo
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/**
 * 引导测试5解锁弹窗：上报曝光埋点，并设置弹窗的 ecpm 与各按钮回调
 */
class UnlockDramaGuideTest5Action(
    private val dramaActivity: DramaPlayActivity,
    private val unLockEpisode: DramaInfo.Episode
) : (Double, Double) -> Unit {

    override operator fun invoke(kpEcpm: Double, jlEcpm: Double) {
        dramaActivity.apply {
            val trackData = DramaTrackReporter.TrackData()
            val userInfo = DataCenter.getInstance().cachedDramaIndex
            val totalAddTicketTimes = userInfo?.userStatisticalData?.totalAddTicketTimes
            trackData.dramaItem = dramaItem
            trackData.moduleName = moduleName
            trackData.moduleOrder = moduleOrder
            trackData.searchKeywords = searchKeywords
            trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            trackData.popButton = ""
            trackData.enabled = false
            // A missing ticket count counts as 1, so null gives 2 and a count of 3 gives 4.
            trackData.actionCount = (totalAddTicketTimes ?: 1) + 1
            // Kept on the activity so a later button press can send an extended event tied to this
            // exposure.
            lastUnlockDramaDialog2ShowTrack50Data = trackData
            DramaTrackReporter.trackTrackData(trackData)

            // Both dialogs get the same pair of values, so either one can be shown with matching
            // ecpm.
            unlockDramaDialog2.kpEcpm = kpEcpm
            unlockDramaDialog2.jlEcpm = jlEcpm
            unlockDramaDialog3.kpEcpm = kpEcpm
            unlockDramaDialog3.jlEcpm = jlEcpm

            // The roles are mirrored: dialog2's double button and dialog3's open button both run
            // this.
            val onUnLockDramaSuccess = Runnable {
                // 埋点上报
                lastUnlockDramaDialog2ShowTrack50Data?.let { trackData ->
                    val extendedTrackData = DramaTrackReporter.ExtendedTrackData(trackData)
                    extendedTrackData.extraInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaTrackReporter.trackExtendedTrack(extendedTrackData)
                    // Clearing it means a second button press in the same session sends no second
                    // extended event.
                    lastUnlockDramaDialog2ShowTrack50Data = null
                }

                watchVideoUnlock(this, unLockEpisode)
            }
            unlockDramaDialog2.doubleRunnable = onUnLockDramaSuccess
            unlockDramaDialog3.openRunnable = onUnLockDramaSuccess

            // 是否直接看视频解锁
            var checkWatchVideo = false

            // The ad config is fetched again on each press, but the branch reads the flag set by
            // the fetch at show time.
            val onUnlockDramaWatchVideo = Runnable {
                // 获取广告配置
                DataCenter.getInstance().getFastAdConfig { response ->
                    if (checkWatchVideo) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // 埋点上报
                        lastUnlockDramaDialog2ShowTrack50Data?.let { trackData ->
                            val extendedTrackData = DramaTrackReporter.ExtendedTrackData(trackData)
                            extendedTrackData.extraInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            DramaTrackReporter.trackExtendedTrack(extendedTrackData)
                            lastUnlockDramaDialog2ShowTrack50Data = null
                        }

                        watchVideoUnlock(this, unLockEpisode)
                    } else {
                        // 埋点上报
                        lastUnlockDramaDialog2ShowTrack50Data?.let { trackData ->
                            val extendedTrackData = DramaTrackReporter.ExtendedTrackData(trackData)
                            extendedTrackData.extraInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            DramaTrackReporter.trackExtendedTrack(extendedTrackData)
                            lastUnlockDramaDialog2ShowTrack50Data = null
                        }

                        // If the config did not call for a direct video, this falls back to a
                        // splash-ad unlock priced with kpEcpm.
                        watchKPUnlock(this, kpEcpm, unLockEpisode)
                    }
                }
            }
            unlockDramaDialog2.openRunnable = onUnlockDramaWatchVideo
            unlockDramaDialog3.doubleRunnable = onUnlockDramaWatchVideo

            val unLockDramaCloseRunnable = Runnable {
                val index = unLockEpisode.index

                if (index != null && index == 1) {
                    val dramaIndex = DataCenter.getInstance().cachedDramaIndex
                    val totalAddTicketTimes = dramaIndex?.userStatisticalData?.totalAddTicketTimes ?: 0

                    if (totalAddTicketTimes == 0) {
                        watchKPUnlock(this, kpEcpm, unLockEpisode)
                    } else {
                        onBackPressed()
                    }
                } else {
                    DataCenter.getInstance().requestUserStatisticalData(CloseRunnableCallback(this, unLockEpisode))
                }
            }
            unlockDramaDialog2.closeRunnable = unLockDramaCloseRunnable
            unlockDramaDialog3.closeRunnable = unLockDramaCloseRunnable

            // 获取广告配置，记录是否直接看视频解锁
            DataCenter.getInstance().getFastAdConfig { response ->
                checkWatchVideo = checkWatchVideo(response)
                // The dialog is shown only inside the callback, so the flag is set before any
                // button can run. If the config never arrives, the dialog never appears.
                unlockDramaDialog2.show()
            }
        }
    }

    /**
     * 看开屏广告解锁
     */
    private fun watchKPUnlock(
        activity: DramaPlayActivity,
        ecpm: Double,
        unLockEpisode: DramaInfo.Episode
    ) {
        // If the activity has no drama item, nothing happens: no counter change, no loading and no
        // request.
        val dramaItem = activity.dramaItem
        dramaItem?.let { it ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val messagePrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val messageSeparator = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val type = AInfoAdSourceType.SPLASH
            val ecpmMessage = messagePrefix + ecpm + messageSeparator + type + ""
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // 增加计数
            with(AppPrefsStore) {
                // Counts each splash unlock attempt. WatchVideoUnlockCallback resets it after a
                // successful video unlock.
                incrementCounter()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val countMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getDeviceHashCount()
            }

            activity.showLoading("")
            // With a positive ecpm, the ticket is added at once. With zero or a negative value,
            // for example 0.0, a minimum ecpm is requested first.
            if (ecpm > 0) {
                val presenter = activity.presenter as DramaPlayPresenter
                // The episode index must not be null here, and the presenter must be a
                // DramaPlayPresenter, or this line throws.
                presenter.addMovieTicketWithCallback(it, it.totalEpisodeCount, unLockEpisode.index!!, ecpm.toString(), type.type, WatchKpUnlockResultCallback(activity))
            } else {
                // ecpm 不大于 0 时走兜底方案
                DataCenter.getInstance().requestMinEcpm(WatchKpUnlockCallback(activity, it, unLockEpisode))
            }
        }
    }
}
