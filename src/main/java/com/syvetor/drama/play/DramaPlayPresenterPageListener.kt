/*
 * Wraps another page listener and forwards callbacks to it after running its own base handling.
 * Open, close and error copy this listener's drama onto the delegate before forwarding, so the
 * delegate acts on the same drama. Error and ready both post
 * presenter.preloadUnlockShowKpa(activity) onto the main thread. Ready is not forwarded to the
 * delegate at all.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.ThreadUtil

internal class DramaPlayPresenterPageListener(
    // 代理前的监听
    val delegate: CPOnSPage.PageListener,
    val presenter: DramaPlayPresenter,
    val activity: Activity,
) : CPOnSPage.PageListener() {
    override fun onOpen() {
        super.onOpen()
        delegate.drama = drama
        delegate.onOpen()
    }

    override fun onClose() {
        super.onClose()
        delegate.drama = drama
        delegate.onClose()
    }

    override fun onError(message: String?) {
        super.onError(message)
        delegate.drama = drama
        delegate.onError(message)
        ThreadUtil.runOnMainThread{
            refreshPresenterWithActivity(presenter, activity)
        }
    }

    override fun onReady() {
        super.onReady()
        ThreadUtil.runOnMainThread {
            restorePresenterWithActivity(presenter, activity)
        }
    }

    /**
     * Both helpers make the same preloadUnlockShowKpa call, so the error and ready paths currently
     * trigger identical preloading.
     */
    companion object {
        fun refreshPresenterWithActivity(presenter: DramaPlayPresenter, activity: Activity) {
            presenter.preloadUnlockShowKpa(activity)
        }

        fun restorePresenterWithActivity(presenter: DramaPlayPresenter, activity: Activity) {
            presenter.preloadUnlockShowKpa(activity)
        }
    }
}
