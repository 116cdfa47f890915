/*
 * Wraps a caller's page listener for an unlock page. On show, it starts a new page with the home
 * tab label and a listener built from the same listener, presenter and activity. On error, it
 * forwards to the caller's listener and posts an unlock preload on the presenter.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.ThreadUtil
import unnamed.TabTitleResolver

internal class AdUnlockCallback(
    private val activity: Activity,
    private val listener: CPOnSPage.PageListener,
    private val presenter: DramaPlayPresenter
) : CPOnSPage.PageListener() {

    override fun onShow() {
        super.onShow()
        CPOnSPage.start(
            activity,
            TabTitleResolver.resolveHomeTabLabel(),
            DramaPlayPresenterPageListener(listener, presenter, activity)
        )
    }

    override fun onError(message: String?) {
        super.onError(message)
        // Copies this callback's drama onto the caller's listener before forwarding, so that
        // listener's onError sees the same item.
        listener.drama = drama
        listener.onError(message)
        ThreadUtil.post { resumePlayAfterAd(presenter, activity) }
    }

    companion object {
        private fun resumePlayAfterAd(presenter: DramaPlayPresenter, activity: Activity) {
            presenter.preloadUnlockShowKpa(activity)
        }
    }
}
