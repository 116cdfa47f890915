/*
 * Reacts to the Boolean outcome of a resource load in the new-user red pocket flow. It drives the
 * shared presenter's dialog and red pocket load, then issues two ACompareLoadCenter.loadSingle
 * calls with the activity. As an implementation of (Boolean) -> Unit, it can be passed wherever
 * such a load callback is expected. Its two branches repeat the steps of the ad callback for code
 * 1005 in MainFlowStatusHandler.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder
import unnamed.TabTitleResolver

/**
 * 加载结果回调
 *
 * @property presenter DramaMainPresenter
 * @property activity Activity
 */
internal class UserFlow1003ResultHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean) -> Unit {

    /**
     * True takes the success path and false takes the failure path. Both paths end with the same
     * two loadSingle calls, so those calls run whatever the outcome.
     */
    override fun invoke(isSuccessResource: Boolean) {
        if (isSuccessResource) {
            // 加载成功
            presenter.dialogView?.dismissNewUserRedPocketLoadingView()
            // Called after the loading view is dismissed, with the third parameter left at its
            // default.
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
            // 加载失败，展示新人红包弹窗
            presenter.dialogView?.dismissNewUserRedPocketLoadingView()
            // Showing the dialog with true, and then passing true to loadRedPocket, are the two
            // steps where this path differs from the success path.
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
    }
}
