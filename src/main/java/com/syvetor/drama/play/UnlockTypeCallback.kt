/*
 * Routes an episode unlock by unlock type and the user's withdraw version. Type 5 either runs the
 * guide flow or shows a loading animation and asks the presenter for a chosen ad. Type 4 runs the
 * guide flow for types 5/7/9/3, fetches the fast-ad config for types 6/8/10, and otherwise shows
 * the plain unlock dialog. Any other type also shows the plain dialog. On the 6/8/10 path, a
 * config that passes checkWatchVideo leads to a watch-video unlock; otherwise a KPA6 ad page is
 * shown, and its close or failure adds a movie ticket through the presenter.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AppPrefsStore
import unnamed.DramaInfo
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * 处理剧集解锁类型
 */
class UnlockTypeCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaInfo.Episode,
) : (Int) -> Unit {
    override fun invoke(unlockType: Int) {
        if (unlockType == 5) {
            val withdrawVersion = DataCenter.getInstance().getWithdrawVersion()
            // Under unlock type 5, only type-2001 users get the guide flow; everyone else goes
            // through the chosen-ad load.
            if (UserUtil.isUserType2001(withdrawVersion)) {
                CanNotUserMovieTicketStatsAction.unLockDramaGuideTest5(activity, unLockEpisode)
            } else {
                // The loading animation starts before the presenter is asked for the chosen ad,
                // whose result goes to CanNotUserMovieTicketAdLoadCallback.
                activity.showLoadingWithAni()
                (activity.getPresenter() as DramaPlayPresenter).showChosenAd(
                    CanNotUserMovieTicketAdLoadCallback(activity, unLockEpisode)
                )
            }
        } else if (unlockType == 4) {
            val withdrawVersion = DataCenter.getInstance().getWithdrawVersion()

            // 提现5/7/9/3 用户
            if (UserUtil.isUserType5(withdrawVersion) || UserUtil.isUserType7(withdrawVersion) || UserUtil.isUserType9(withdrawVersion) || UserUtil.isUserType3(withdrawVersion)) {
                CanNotUserMovieTicketStatsAction.unLockDramaGuideTest5(activity, unLockEpisode)
            } else if (UserUtil.isUserType6(withdrawVersion) ||UserUtil.isUserType8(withdrawVersion) || UserUtil.isUserType10(withdrawVersion)) {
                // The config arrives through this callback and may be null, so the branch taken
                // depends on the config at reply time.
                DataCenter.getInstance().getFastAdConfig(object : (UserInfo2.FastAdConfig?) -> Unit {
                    override fun invoke(fastAdConfig: UserInfo2.FastAdConfig?) {
                        if (CanNotUserMovieTicketStatsAction.checkWatchVideo(fastAdConfig)) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            CanNotUserMovieTicketStatsAction.watchVideoUnlock(activity, unLockEpisode)
                        } else {
                            // Loading stays up until the ad page reports that it was shown or that
                            // it failed.
                            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            (activity.getPresenter() as DramaPlayPresenter).showUnLockShowKPA6(
                                activity,
                                object : CPOnSPage.PageListener() {
                                    override fun onAdShowed() {
                                        super.onAdShowed()
                                        activity.hideLoading()
                                    }

                                    override fun onAdClosed() {
                                        super.onAdClosed()

                                        val item = activity.dramaItem
                                        // Without a current drama item there is nothing to credit,
                                        // so closing the ad does nothing more.
                                        if (item == null) return

                                        val cpAd = getLoadedAd()

                                        if (cpAd == null) return

                                        val ecpm = cpAd.adResponse.ecpm
                                        val sourceType = cpAd.adResponse.sourceType
                                        // A missing source type is sent as 1; for example, an ad
                                        // with ecpm 30 and no source type is credited with "30"
                                        // and 1.
                                        val sourceTypeInt = sourceType?.type ?: 1

                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        val trackExtInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpm + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceTypeInt + ""
                                        AppPrefsStore.incrementCounter()
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        val token = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppPrefsStore.getDeviceHashCount()

                                        // A second loading indicator covers the ticket request,
                                        // and WatchKpUnlockResultCallback hides it whatever the
                                        // result.
                                        activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                                        // The episode index is converted to Int for the ticket
                                        // request, along with the total episode count and the ad's
                                        // ecpm as text.
                                        val unLockEp = unLockEpisode

                                        (activity.getPresenter() as DramaPlayPresenter).addMovieTicketWithCallback(
                                            item,
                                            item.getTotalEpisodeCount(),
                                            unLockEp.index.toInt(),
                                            ecpm.toString(),
                                            sourceTypeInt,
                                            WatchKpUnlockResultCallback(activity)
                                        )
                                    }

                                    override fun onAdFailed(p0: String?) {
                                        super.onAdFailed(p0)

                                        // Unlike the close path, loading is hidden at once, and
                                        // the ticket request below carries an empty ecpm with the
                                        // ERROR source type.
                                        activity.hideLoading()

                                        AppPrefsStore.incrementCounter()
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        val token = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppPrefsStore.getDeviceHashCount()

                                        val dramaItem = activity.dramaItem
                                        val unLockEp = unLockEpisode
                                        // The ticket request is skipped when no drama item is
                                        // loaded.
                                        if (dramaItem != null) {
                                            (activity.getPresenter() as DramaPlayPresenter).addMovieTicketWithCallback(
                                                dramaItem,
                                                dramaItem.getTotalEpisodeCount(),
                                                unLockEp.index.toInt(),
                                                "",
                                                AInfoAdSourceType.ERROR.type,
                                                AdFailedCallback
                                            )
                                        }
                                    }
                                })
                        }
                    }
                })

            } else {
                // 弹出unlockDramaDialog
                activity.unlockDramaDialogShow(unLockEpisode)
            }
        } else {
            // Unlock types other than 4 and 5 always show the plain unlock dialog.
            activity.unlockDramaDialogShow(unLockEpisode)
        }
    }
}
