/*
 * Routes an integer action code to one step of the new-user red pocket flow on a shared
 * DramaMainPresenter. Codes 1001 to 1004 hand a ready-made action object to
 * UserUtil.needShowNewUserRedPocket. Code 1005 builds its own callback: when showing is needed, it
 * hands a block to the main service's execute that shows a loading view, stamps
 * presenter.lastShowTime, loads an inner screen ad and arms a timeout. The ad's result callback,
 * its onComplete block and the timeout block all write to the same presenter and dialogView, so
 * each of them may dismiss the loading view or show the red pocket dialog. Any other code falls
 * back to presenter.checkNewUserTip.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.TabTitleResolver
import unnamed.ThreadUtil

/**
 * 处理动作，
 * @property presenter DramaMainPresenter
 * @property activity Activity
 */
internal class MainFlowStatusHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Int) -> Unit {

    /**
     * Receives the action code as the single Int parameter of the function type this class
     * implements, so an instance can be passed wherever an (Int) -> Unit is expected. Each listed
     * code is matched exactly, and every unlisted value, including 0 and negatives, reaches the
     * else branch.
     */
    override fun invoke(actionType: Int) {
        when (actionType) {
            1001 -> {
                StringDecoder.decode(
                    ByteArray(0),
                    ByteArray(0)
                )
                StringDecoder.decode(
                    ByteArray(0),
                    ByteArray(0)
                )

                // For 1001 the follow-up is StartMainFlowAction, built with both the presenter and
                // the activity; whether and when it runs is decided inside
                // UserUtil.needShowNewUserRedPocket, not here.
                UserUtil.needShowNewUserRedPocket(
                    StartMainFlowAction(presenter, activity)
                )
            }

            1002 -> {
                StringDecoder.decode(
                    ByteArray(0),
                    ByteArray(0)
                )
                StringDecoder.decode(
                    ByteArray(0),
                    ByteArray(0)
                )

                // Codes 1002 and 1003 differ only in the action class handed over, and both are
                // built from the presenter alone, without the activity.
                UserUtil.needShowNewUserRedPocket(StartMainFlowDialogAction(presenter))
            }

            1003 -> {
                StringDecoder.decode(
                    ByteArray(0),
                    ByteArray(0)
                )
                StringDecoder.decode(
                    ByteArray(0),
                    ByteArray(0)
                )

                UserUtil.needShowNewUserRedPocket(StartMainFlowDialogAction2(presenter))
            }

            1004 -> {
                StringDecoder.decode(
                    ByteArray(0),
                    ByteArray(0)
                )
                StringDecoder.decode(
                    ByteArray(0),
                    ByteArray(0)
                )

                // Code 1004 passes both presenter and activity, like 1001, but with
                // StartMainFlowLoadingAction2 as the follow-up.
                UserUtil.needShowNewUserRedPocket(StartMainFlowLoadingAction2(presenter, activity))
            }

            1005 -> {
                StringDecoder.decode(
                    ByteArray(0),
                    ByteArray(0)
                )
                StringDecoder.decode(
                    ByteArray(0),
                    ByteArray(0)
                )

                // Unlike the other codes, 1005 supplies an inline callback whose second argument
                // is ignored. When isNeedShow is false, nothing at all happens for this code, and
                // there is no fall back to checkNewUserTip.
                UserUtil.needShowNewUserRedPocket { isNeedShow, _ ->
                    if (isNeedShow) {
                        val drama = ComponentManager.getInstance().getMainService()
                        // The whole sequence below sits in a block passed to the main service's
                        // execute, so the view calls and the timer start run when that service
                        // runs the block, not necessarily at once inside this callback.
                        drama.execute({
                            presenter.dialogView?.showNewUserRedPocketLoadingView()
                            // Stores on the shared presenter the wall-clock time, in milliseconds,
                            // at which the loading view was shown, so other presenter code can
                            // measure from it.
                            presenter.lastShowTime = System.currentTimeMillis()
                            // The ad load reports through two separate blocks. The callback block
                            // receives a Boolean result and picks the success or failure path
                            // below, while onComplete is a distinct block that shows the dialog
                            // and defers showRedPocketIfReady.
                            presenter.loadInnerScreenAd(
                                activity,
                                StringDecoder.decode(
                                    ByteArray(0),
                                    ByteArray(0)
                                ),
                                callback = {
                                    if (it) {
                                        // On a true result the loading view is dismissed first,
                                        // and loadRedPocket gets only the activity and channel
                                        // label, leaving its third parameter at its default. These
                                        // steps match the success branch of
                                        // UserFlow1003ResultHandler.
                                        presenter.dialogView?.dismissNewUserRedPocketLoadingView()
                                        presenter.loadRedPocket(
                                            activity,
                                            TabTitleResolver.resolveChannelLabel()
                                        )
                                        StringDecoder.decode(
                                            ByteArray(0),
                                            ByteArray(0)
                                        )
                                        StringDecoder.decode(
                                            ByteArray(0),
                                            ByteArray(0)
                                        )
                                        StringDecoder.decode(
                                            ByteArray(0),
                                            ByteArray(0)
                                        )
                                        StringDecoder.decode(
                                            ByteArray(0),
                                            ByteArray(0)
                                        )
                                        ACompareLoadCenter.instance()
                                            .loadSingle(
                                                StringDecoder.decode(
                                                    ByteArray(0),
                                                    ByteArray(0)
                                                ),
                                                activity
                                            )
                                        ACompareLoadCenter.instance()
                                            .loadSingle(
                                                StringDecoder.decode(
                                                    ByteArray(0),
                                                    ByteArray(0)
                                                ),
                                                activity
                                            )
                                    } else {
                                        // On a false result the red pocket dialog is shown with
                                        // true, and loadRedPocket gets true as its third argument.
                                        // These steps match the failure branch of
                                        // UserFlow1003ResultHandler.
                                        presenter.dialogView?.dismissNewUserRedPocketLoadingView()
                                        presenter.dialogView?.showNewUserRedPocketDialog(true)
                                        presenter.loadRedPocket(
                                            activity,
                                            TabTitleResolver.resolveChannelLabel(),
                                            true
                                        )
                                        StringDecoder.decode(
                                            ByteArray(0),
                                            ByteArray(0)
                                        )
                                        StringDecoder.decode(
                                            ByteArray(0),
                                            ByteArray(0)
                                        )
                                        StringDecoder.decode(
                                            ByteArray(0),
                                            ByteArray(0)
                                        )
                                        StringDecoder.decode(
                                            ByteArray(0),
                                            ByteArray(0)
                                        )
                                        ACompareLoadCenter.instance()
                                            .loadSingle(
                                                StringDecoder.decode(
                                                    ByteArray(0),
                                                    ByteArray(0)
                                                ),
                                                activity
                                            )
                                        ACompareLoadCenter.instance()
                                            .loadSingle(
                                                StringDecoder.decode(
                                                    ByteArray(0),
                                                    ByteArray(0)
                                                ),
                                                activity
                                            )
                                    }
                                },
                                onComplete = {
                                    presenter.dialogView?.showNewUserRedPocketDialog(true)
                                    ThreadUtil.postDelayed(
                                        {
                                            // Deferred by 200 ms after onComplete shows the
                                            // dialog. For example, if onComplete runs at time t,
                                            // showRedPocketIfReady runs no earlier than t + 200
                                            // ms, so the dialog call comes first.
                                            presenter.showRedPocketIfReady()
                                        },
                                        200
                                    )
                                }
                            )
                            // The timeout block repeats the failure path of the ad callback step
                            // for step, with trackPageLeave added as its first step. Nothing in
                            // this handler cancels the timer when the ad callback runs, so whether
                            // one or both paths run depends on startTimeoutTimer and
                            // loadInnerScreenAd.
                            presenter.startTimeoutTimer {
                                DramaTracker.trackPageLeave()
                                presenter.dialogView?.dismissNewUserRedPocketLoadingView()
                                presenter.dialogView?.showNewUserRedPocketDialog(true)
                                presenter.loadRedPocket(
                                    activity,
                                    TabTitleResolver.resolveChannelLabel(),
                                    true
                                )
                                StringDecoder.decode(
                                    ByteArray(0),
                                    ByteArray(0)
                                )
                                StringDecoder.decode(
                                    ByteArray(0),
                                    ByteArray(0)
                                )
                                StringDecoder.decode(
                                    ByteArray(0),
                                    ByteArray(0)
                                )
                                StringDecoder.decode(
                                    ByteArray(0),
                                    ByteArray(0)
                                )
                                ACompareLoadCenter.instance()
                                    .loadSingle(
                                        StringDecoder.decode(
                                            ByteArray(0),
                                            ByteArray(0)
                                        ),
                                        activity
                                    )
                                ACompareLoadCenter.instance()
                                    .loadSingle(
                                        StringDecoder.decode(
                                            ByteArray(0),
                                            ByteArray(0)
                                        ),
                                        activity
                                    )
                            }
                        })
                    }
                }
            }

            else -> {
                // Any action code other than 1001 to 1005 skips the red pocket check and only asks
                // the presenter to check the new-user tip.
                presenter.checkNewUserTip()
            }
        }
    }

}
