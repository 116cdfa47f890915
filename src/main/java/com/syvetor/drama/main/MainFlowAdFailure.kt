/*
 * Shows the new-user red pocket dialog if a dialog view exists, then schedules
 * showRedPocketIfReady through ThreadUtil with a 200 delay.
 */
package com.syvetor.drama.main

import unnamed.ThreadUtil

/**
 * 新人流程插屏关闭后展示新人红包弹窗，稍后展示已就绪的红包广告
 */
class MainFlowAdFailure(private val presenter: DramaMainPresenter) : () -> Unit {
    override fun invoke() {
        presenter.dialogView?.showNewUserRedPocketDialog(true)
        ThreadUtil.postDelayed({ presenter.showRedPocketIfReady() }, 200)
    }
}
