/*
 * Hosts a web view fragment, obtained through ARouter, inside a container. Companion state shared
 * by every instance tracks whether that web view has reported a result. When
 * DramaRouterPath.fuLiPage supplies a route string, the child is built and added, and a lifecycle
 * callback waits for it to start and hooks the web view's result callback to notifyLoadFinished.
 * Other code queues work with whenFragmentLoaded: it runs at once if the flag is true, or waits in
 * the list until notification. Each new view resets the flag to false.
 */
package com.syvetor.drama.fuli

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import org.greenrobot.eventbus.EventBus
import unnamed.BooleanCallback
import unnamed.FragmentUtils
import unnamed.MainFragmentEventHandler
import unnamed.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 承载福利webView的Fragment
 */
class DramaFuliFragment: LayoutBaseFragment() {
    companion object {
        private val isFragmentLoadFinish = AtomicBoolean(false)
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()

        fun getFragmentLoadFinish(): AtomicBoolean {
            return isFragmentLoadFinish
        }

        fun whenFragmentLoaded(callback: () -> Unit) {
            // Locking on the companion makes the flag check and the add atomic with respect to
            // notifyLoadFinished. This means a callback cannot slip in after the list is drained
            // but before the flag is set.
            synchronized(this) {
                if (getFragmentLoadFinish().get()) {
                    callback()
                } else {
                    fragmentLoadFinishCallbacks.add(callback)
                }
            }
        }

        fun notifyLoadFinished() {
            synchronized(this) {
                if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                    // Callbacks run in registration order while the lock is held, and the
                    // copy-on-write list is iterated over a snapshot.
                    fragmentLoadFinishCallbacks.forEach {
                        it()
                    }
                }
                // Clearing before setting the flag, all inside the lock, means each queued
                // callback runs once; later callers see true and run immediately.
                fragmentLoadFinishCallbacks.clear()
                getFragmentLoadFinish().set(true)
            }
        }
    }

    private var fuliFragment: LayoutBaseFragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_fuli_fragment
    }

    override fun onBackPressed(): Boolean {
        // Back handling is delegated to the child web fragment; before a child exists, false is
        // returned.
        return fuliFragment?.onBackPressed() ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the shared flag so that callers registering while this view loads are held until
        // its web view reports.
        getFragmentLoadFinish().set(false)
        DramaRouterPath.fuLiPage {
            // A null navigation result leaves fuliFragment null, and no child is added.
            fuliFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation() as LayoutBaseFragment?
            fuliFragment?.let(this::addFragment)
        }
    }

    private fun addFragment(fragment: LayoutBaseFragment) {
        // When this returns early, no listener is registered, so nothing on this path calls
        // notifyLoadFinished and queued callbacks keep waiting.
        if (FragmentUtils.shouldSkipFragment(this, parentFragment)) {
            return
        }
        // Registered with recursive set to false, so only direct children of childFragmentManager
        // are reported. The listener stays registered and sets the result callback again each time
        // the web fragment starts.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStarted(fm, f)
                    if (fragment == f) {
                        if (f is CommonWebViewFragment) {
                            f.mQuanWebView.setResultCallback(object: BooleanCallback<Boolean> {
                                override fun onResult(t: Boolean?) {
                                    // Only an explicit false posts the event; null or true skip
                                    // it. Every result, including null, still marks loading
                                    // finished.
                                    if (t != null && !t) {
                                        // 结果为false时通过EventBus发出事件
                                        EventBus.getDefault().post(
                                            MainFragmentEventHandler(
                                                false,
                                                "",
                                                0L,
                                                ""
                                            ))
                                    }
                                    notifyLoadFinished()
                                }
                            })
                        }
                    }
                }
            },
            false
        )
        // setMaxLifecycle lets the child reach RESUMED. commitAllowingStateLoss allows the commit
        // after state has been saved, but the transaction is then lost if that state is restored.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }
}
