/*
 * On timeout it tracks the page leave and replaces the second loading view with the new-user red
 * pocket dialog; if an activity exists it loads the red pocket ad with true and starts two
 * ACompareLoadCenter loads.
 */
package com.syvetor.drama.main

import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.TabTitleResolver

/**
 * 新人流程插屏超时：收起加载页，展示新人红包弹窗并加载红包广告
 */
class MainFlowTimeout2(private val presenter: DramaMainPresenter) : () -> Unit {
    override fun invoke() {
        DramaTracker.trackPageLeave()
        presenter.dialogView?.dismissNewUserRedPocketLoadingView2()
        presenter.dialogView?.showNewUserRedPocketDialog(true)
        // The dialog steps come first, so they happen even when there is no activity.
        val activity = presenter.activity ?: return
        presenter.loadRedPocket(activity, TabTitleResolver.resolveChannelLabel(), true)
        ACompareLoadCenter.instance().loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        ACompareLoadCenter.instance().loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
    }
}
