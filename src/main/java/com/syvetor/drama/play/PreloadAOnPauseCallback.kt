/*
 * Runs with the operate mode. Modes 1, 4 and 5 each send DataCenter's withdraw-guide lookup to
 * their own lambda, and only mode 4 also gets the presenter.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter

/**
 * 按运营模式预加载暂停广告：模式 1、4、5 各按提现引导分组判断
 */
internal class PreloadAOnPauseCallback(
    private val activity: Activity,
    private val presenter: DramaPlayPresenter
) : (Int) -> Unit {

    override fun invoke(operateMode: Int) {
        // Any other mode matches no branch, so nothing is requested.
        when (operateMode) {
            1 -> DataCenter.getInstance().getWithdrawGuideTest(PreloadAOnPauseLambda1(activity))
            4 -> DataCenter.getInstance().getWithdrawGuideTest(PreloadAOnPauseLambda2(presenter, activity))
            5 -> DataCenter.getInstance().getWithdrawGuideTest(PreloadAOnPauseLambda3(activity))
        }
    }
}
