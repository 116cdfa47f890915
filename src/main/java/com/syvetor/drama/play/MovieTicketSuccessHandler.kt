/*
 * Reacts to the string result of adding a movie ticket, and acts only when content carries
 * DataCenter's lottery marker or marker, or when the balance bean's currMovieTicket is nonzero. It
 * builds one lambda over two icon location arrays, and that lambda picks the follow-up by operate
 * mode. In two modes it looks up the max withdraw info, which leads to an unlock ad, the guide
 * animation or the upgrade dialog; in the others it plays the ticket animation and refreshes the
 * balance. Lottery content for withdraw version types 6, 8 or 10 runs that lambda at once with
 * null locations, and every other case hands it to successMovieTicketDramaDialog inside
 * DialogShownCallback. The shared movieTicketBalanceBean is changed along the way and may be
 * stored on the activity, and every presenter access casts to DramaPlayPresenter, so the
 * activity's presenter must be one.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BuyDoneEvent
import unnamed.DramaInfo
import unnamed.ItemInfo
import unnamed.StringDecoder
import unnamed.TabTitleResolver
import unnamed.ThreadUtil
import unnamed.UserProfile3

/**
 * 加电影票成功后的回调。
 */
class MovieTicketSuccessHandler(
    private val movieTicketBalanceBean: UserProfile3,
    private val activity: DramaPlayActivity,
    private val episode: DramaInfo.Episode?,
) : Function1<String?, Unit> {

    override fun invoke(content: String?) {
        // A zero currMovieTicket with neither marker in content makes the whole callback do
        // nothing.
        if (DataCenter.getInstance().containsLotteryMarker(content) || DataCenter.getInstance().containsMarker(content) || movieTicketBalanceBean.currMovieTicket != 0) {
            // Both arrays are only passed on to playMoveTicketAnimation; the lottery path below
            // calls this with null for each.
            val successMovieTicketDramaDialogRunnable = {
                ivMoveTickectLocation: IntArray?,
                ivRedPocketLocation: IntArray? ->
                OperateModeUtil.getInstance()
                    .getOperateMode { operateMode: Int ->
                        // 操作模式 4、5 时先查询提现信息
                        if (operateMode == OperateModeUtil.MODE_WEAK_NET || operateMode == OperateModeUtil.MODE_LOTTERY_WITHDRAW) {
                            // The lookup answers through a callback, so everything below runs
                            // later; a null withdrawInfo takes the ad or animation path, a
                            // non-null one the upgrade dialog path.
                            DataCenter.getInstance()
                                .findCurrentMaxWithdrawInfo(movieTicketBalanceBean) { withdrawInfo ->
                                    if (withdrawInfo == null) {
                                        // With no withdraw info and a displayName equal to this
                                        // decoded string, an unlock ad replaces the animation,
                                        // under a loading indicator that the listener clears.
                                        if (movieTicketBalanceBean.displayName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                                            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                            (activity.presenter as DramaPlayPresenter).showUnlockAdWithDefaultTimeout(activity, object : CPOnSPage.PageListener() {
                                                // Dismiss only clears loading; it neither posts
                                                // BuyDoneEvent nor refreshes the ticket balance.
                                                override fun onDismiss() {
                                                    super.onDismiss()
                                                    activity.hideLoading()
                                                }

                                                // Error also clears loading, then, like success and
                                                // completion, posts BuyDoneEvent(1) and re-requests
                                                // the user's movie tickets for this episode.
                                                override fun onError(msg: String?) {
                                                    super.onError(msg)
                                                    activity.hideLoading()
                                                    EventBus.getDefault().post(BuyDoneEvent(1))
                                                    (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(
                                                        episode,
                                                        movieTicketBalanceBean,
                                                    )
                                                }

                                                override fun onSuccess(any: ItemInfo?) {
                                                    super.onSuccess(any)
                                                    EventBus.getDefault().post(BuyDoneEvent(1))
                                                    (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(
                                                        episode,
                                                        movieTicketBalanceBean,
                                                    )
                                                }

                                                override fun onComplete() {
                                                    super.onComplete()
                                                    EventBus.getDefault().post(BuyDoneEvent(1))
                                                    (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(
                                                        episode,
                                                        movieTicketBalanceBean,
                                                    )
                                                }
                                            })
                                            // Returns from the lookup callback only, skipping the
                                            // guide and animation steps below.
                                            return@findCurrentMaxWithdrawInfo
                                        }
                                        // The guide branch marks the bean as shown, ties it to the
                                        // episode and keeps it as lastLockMovieTicketBalanceBean
                                        // before animating; unlike the else branch it posts no
                                        // BuyDoneEvent and requests no refresh here.
                                        if (activity.withdrawGuideTest8ShowGuide()) {
                                            movieTicketBalanceBean.hasShownGuide = true
                                            movieTicketBalanceBean.configItem = episode
                                            activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
                                            activity.dramaBalanceView.playMoveTicketAnimation(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean)
                                        } else {
                                            activity.dramaBalanceView.playMoveTicketAnimation(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean)
                                            EventBus.getDefault().post(BuyDoneEvent(1))
                                            (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode, movieTicketBalanceBean)
                                        }
                                    } else {
                                        // With withdraw info, the upgrade dialog gets its close
                                        // and see actions and the info before it can be shown.
                                        activity.upLevelDramaDialog.setCloseRunnable(UpLevelDramaCloseRunnable(
                                            activity,
                                            movieTicketBalanceBean,
                                            episode,
                                        ))
                                        activity.upLevelDramaDialog.setISeeRunnable(UpLevelDramaSeeRunnable(
                                            activity,
                                            episode,
                                            movieTicketBalanceBean,
                                        ))
                                        activity.upLevelDramaDialog.refreshWithdrawInfo(withdrawInfo)
                                        // 先移除之前排队的升级弹窗任务
                                        ThreadUtil.removeCallbacks(activity.upLevelDramaDialogRunnable)
                                        // Same decoded-name check as above: a match opens
                                        // CPOnSPage on the home tab label instead of the animation
                                        // and delayed dialog.
                                        if (movieTicketBalanceBean.displayName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                                            CPOnSPage.start(activity, TabTitleResolver.resolveHomeTabLabel(), UpLevelDramaRunnableCallback(
                                                activity,
                                            ))
                                        } else {
                                            activity.dramaBalanceView.playMoveTicketAnimation(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean)
                                            ThreadUtil.removeCallbacks(activity.upLevelDramaDialogRunnable)
                                            // The dialog runnable fires 800 ms after the animation
                                            // starts; the removal just before keeps only one
                                            // pending post.
                                            ThreadUtil.postDelayed(activity.upLevelDramaDialogRunnable, 800L)
                                        }
                                    }
                                }
                        } else {
                            // Modes other than the two above skip the withdraw lookup entirely.
                            activity.dramaBalanceView.playMoveTicketAnimation(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean)
                            EventBus.getDefault().post(BuyDoneEvent(1))
                            (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode, movieTicketBalanceBean)
                        }
                    }
            }

            // Lottery content for withdraw version types 6, 8 and 10 bypasses the success dialog
            // and runs the lambda immediately with null locations.
            if (DataCenter.getInstance().containsLotteryMarker(content)) {
                val type = DataCenter.getInstance().withdrawVersion
                if (UserUtil.isUserType6(type) || UserUtil.isUserType8(type) || UserUtil.isUserType10(type)) {
                    // Both branches set isLoggedIn and animate with null locations before invoking
                    // the lambda; only the non-guide branch first posts BuyDoneEvent(1) and
                    // refreshes tickets.
                    if (activity.withdrawGuideTest8ShowGuide()) {
                        movieTicketBalanceBean.isLoggedIn = true
                        activity.dramaBalanceView.playMoveTicketAnimation(activity.flAni, null, null, movieTicketBalanceBean)
                        successMovieTicketDramaDialogRunnable.invoke(null, null)
                    } else {
                        EventBus.getDefault().post(BuyDoneEvent(1))
                        (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode, movieTicketBalanceBean)
                        movieTicketBalanceBean.isLoggedIn = true
                        activity.dramaBalanceView.playMoveTicketAnimation(activity.flAni, null, null, movieTicketBalanceBean)
                        successMovieTicketDramaDialogRunnable.invoke(null, null)
                    }
                    // Returning here keeps these user types from also reaching the success dialog.
                    return
                }
            }
            // All remaining cases, including lottery content for other user types, show the
            // success dialog, and DialogShownCallback receives the content, the bean and the
            // lambda.
            activity.successMovieTicketDramaDialog(DialogShownCallback(
                movieTicketBalanceBean,
                content,
                activity,
                episode,
                successMovieTicketDramaDialogRunnable,
            ))
        }
    }
}
