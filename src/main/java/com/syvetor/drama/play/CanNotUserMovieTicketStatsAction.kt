/*
 * Decides what follows when a movie ticket can't be used: once the login flag arrives, it may
 * track a pop-up, then members get a tracked unlock dialog while others go through the
 * operate-mode strategy. The companion holds the guide-test and ad-watch unlock entry points, both
 * routed through the play presenter, and checkWatchVideo, which uses ad config, cached ticket
 * count and a stored device count to decide whether an ad must be forced.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.AppPrefsStore
import unnamed.DramaInfo
import unnamed.DramaTrackReporter
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserInfo2

class CanNotUserMovieTicketStatsAction(
    private val userStatisticalData: UserInfo2.UserStatisticalData,
    private val activity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: DramaInfo.Episode
) : Function1<Boolean, Unit> {
    override fun invoke(isLogin: Boolean) {
        if (isLogin) {
            // A pop-up show is tracked only for a logged-in user whose statistics record no added
            // tickets.
            if (userStatisticalData.totalAddTicketTimes == 0) {
                DramaTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            }
        }
        if (isMemberUser) {
            val trackData = DramaTrackReporter.TrackData()
            // Reads the cached drama index, not the statistics passed to the constructor, so this
            // count can differ from the one checked above.
            val statisticalData = DataCenter.getInstance().cachedDramaIndex?.userStatisticalData
            trackData.dramaItem = activity.dramaItem
            trackData.moduleName = activity.moduleName
            trackData.moduleOrder = activity.moduleOrder
            trackData.searchKeywords = activity.searchKeywords
            trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // One more than the cached ticket total, falling back to 1 when missing: a total of 4
            // gives 5, and no cache gives 2.
            trackData.actionCount = (statisticalData?.totalAddTicketTimes ?: 1) + 1
            activity.lastUnlockDramaDialogShowTrack50Data = trackData
            DramaTrackReporter.trackTrackData(trackData)
            // Opens the unlock dialog for this episode with 3 as its third argument.
            activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 3)
        } else {
            //不是会员，走运营策略
            OperateModeUtil.getInstance().getOperateMode(UnlockTypeCallback(
                activity,
                unLockEpisode
            ))
        }
    }

    companion object {
        /**
         * The presenter is cast to DramaPlayPresenter, so any other presenter type throws
         * ClassCastException; the fetched withdraw amounts go to UnlockDramaGuideTest5Action.
         */
        fun unLockDramaGuideTest5(activity: DramaPlayActivity, episode: DramaInfo.Episode) {
            (activity.presenter as DramaPlayPresenter).fetchWithdrawAmounts(
                activity,
                UnlockDramaGuideTest5Action(activity, episode)
            )
        }

        //看广告解锁
        fun watchVideoUnlock(activity: DramaPlayActivity, episode: DramaInfo.Episode) {
            // Without a drama item nothing happens, not even the loading animation.
            val drama = activity.dramaItem
            if (drama == null) {
                return
            }
            // Loading is shown before the ad request starts; WatchVideoUnlockCallback gets only
            // the activity.
            activity.showLoadingWithAni()
            (activity.presenter as DramaPlayPresenter).watchUnlockMovieSkitAd(
                drama,
                drama.getTotalEpisodeCount(),
                episode, WatchVideoUnlockCallback(
                    activity
                )
            )
        }

        /**
         * Returns false for a null config or a null start index; the interval is only read on the
         * branch where it is non-null.
         */
        fun checkWatchVideo(fastAdConfig: UserInfo2.FastAdConfig?) :  Boolean{
            fastAdConfig?.forceViewAdStartRedPacketIndex?.let {
                if (fastAdConfig.forceViewAdIntervalTimes == null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${fastAdConfig.forceViewAdIntervalTimes}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}".also {
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${fastAdConfig.forceViewAdIntervalTimes}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}".also {
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    "${fastAdConfig.forceViewAdStartRedPacketIndex}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}".also {
                    }

                    val totalAddTicketTimes =
                        DataCenter.getInstance().cachedDramaIndex?.userStatisticalData?.totalAddTicketTimes
                    // Same count rule as the member tracking record: cached total plus one, or 2
                    // when absent.
                    val v = (totalAddTicketTimes ?: 1) + 1
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${v}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}".also {
                    }
                    // The count must first reach the start index from the config.
                    if (v >= it) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val deviceHashCount = AppPrefsStore.getDeviceHashCount()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${deviceHashCount}".also {
                        }
                        // Then the stored device count must reach start + interval - 1: with start
                        // 3, interval 2 and a cached total of 2, v is 3, so a device count of 4 or
                        // more returns true.
                        if (deviceHashCount >= (it + fastAdConfig.forceViewAdIntervalTimes.toInt() - 1)) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${fastAdConfig.forceViewAdIntervalTimes}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}".also {
                            }
                            return true
                        } else {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${fastAdConfig.forceViewAdIntervalTimes}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}".also {
                            }
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            }
            return false
        }
    }
}
