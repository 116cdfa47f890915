/*
 * Takes the user type from a withdraw-guide lookup. Only the 1005 group gets the presenter's
 * pause-ad handling; every other type gets nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/**
 * 运营模式 1：提现引导 1005 组暂停时展示广告
 */
class ShowAOnPause1(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {

    override fun invoke(userType: Int) {
        if (UserUtil.isUserType1005(userType)) {
            presenter.handleShowAdOnPause(activity)
        }
    }
}
