/*
 * Like mode 1's handler, except that the presenter's checkSpecialUser, not a fixed group, decides
 * which user types see the pause ad.
 */
package com.syvetor.drama.play

import android.app.Activity

/**
 * 运营模式 4：特定用户分组暂停时展示广告
 */
class ShowAOnPause2(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {

    override fun invoke(userType: Int) {
        if (presenter.checkSpecialUser(userType)) {
            presenter.handleShowAdOnPause(activity)
        }
    }
}
