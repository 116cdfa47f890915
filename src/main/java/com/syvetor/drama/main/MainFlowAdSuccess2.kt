/*
 * Handles the ad load result: it always dismisses the second loading view, then loads the red
 * pocket ad; on failure it also shows the dialog and passes true, and in both cases it starts two
 * ACompareLoadCenter loads.
 */
package com.syvetor.drama.main

import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder
import unnamed.TabTitleResolver

/**
 * 新人流程插屏加载结果：成功则收起加载页并加载红包广告，失败则直接展示新人红包弹窗
 */
class MainFlowAdSuccess2(private val presenter: DramaMainPresenter) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        presenter.dialogView?.dismissNewUserRedPocketLoadingView2()
        // Without an activity nothing beyond the dismissal happens, not even the dialog on
        // failure.
        val activity = presenter.activity ?: return
        if (isSuccess) {
            presenter.loadRedPocket(activity, TabTitleResolver.resolveChannelLabel())
        } else {
            presenter.dialogView?.showNewUserRedPocketDialog(true)
            presenter.loadRedPocket(activity, TabTitleResolver.resolveChannelLabel(), true)
        }
        ACompareLoadCenter.instance().loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        ACompareLoadCenter.instance().loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
    }
}
