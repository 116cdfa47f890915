/*
 * Hosts a routed mine page in a container and holds callers back until that page reports a result.
 * onViewCreated resets a load flag, builds the child through ARouter and adds it. When the child
 * is a CommonWebViewFragment, its web view's result posts an event on false and then releases the
 * queued callbacks. The flag and the queue live in the companion, so every instance shares them.
 */
package com.syvetor.drama.mine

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
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import unnamed.BooleanCallback
import unnamed.MainFragmentEventHandler
import unnamed.StringDecoder

internal class DramaMineFragment : LayoutBaseFragment() {
    /**
     * Kept so back presses can be passed to the child; it is null until onViewCreated runs.
     */
    private var mineFragment: LayoutBaseFragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_mine_fragment
    }

    override fun onBackPressed(): Boolean {
        // Returns false, leaving the press unhandled, while there is no child.
        return mineFragment?.onBackPressed() ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset so that callers hold until the new child reports, even when the view is created
        // again.
        fragmentLoadFinish.set(false)
        // The cast throws if navigation returns null or another type, so mineFragment is non-null
        // after it.
        mineFragment = ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.sharePath)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation() as LayoutBaseFragment
        mineFragment?.let { addFragment(it) }
    }

    private fun addFragment(fragment: Fragment) {
        // Registered with recursive false, so only direct children are reported; comparing f with
        // fragment limits the work to this child.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                // This runs on every start of the child, so the result callback is set again each
                // time.
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStarted(fm, f)
                    // A child that is not a CommonWebViewFragment never calls
                    // notifyFragmentLoadFinish here, so queued callbacks keep waiting.
                    if (fragment == f && f is CommonWebViewFragment) {
                        f.mQuanWebView.setResultCallback(object : BooleanCallback<Boolean> {
                            override fun onResult(result: Boolean?) {
                                // A null result posts no event but still counts as loaded; only
                                // false posts the event.
                                if (result != null) {
                                    if (!result) {
                                        EventBus.getDefault().post(
                                            MainFragmentEventHandler(
                                                false,
                                                "",
                                                0,
                                                ""
                                            )
                                        )
                                    }
                                }
                                notifyFragmentLoadFinish()
                            }
                        })
                    }
                }
            },
            false
        )
        // commitAllowingStateLoss does not throw after the state has been saved, but the
        // transaction may then be lost.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }

    companion object {
        private val fragmentLoadFinishCallbacks: CopyOnWriteArrayList<() -> Unit> = CopyOnWriteArrayList()
        private val isFragmentLoadFinish = AtomicBoolean(false)

        val fragmentLoadFinish: AtomicBoolean
            get() = isFragmentLoadFinish

        // Runs the callback now if the page has loaded, otherwise queues it
        fun runWhenFragmentLoaded(callback: () -> Unit) {
            // The companion lock makes the check and the add atomic with the drain, so no callback
            // can be queued after the clear yet before the flag is set.
            synchronized(this) {
                if (fragmentLoadFinish.get()) {
                    // Runs right away on the caller's thread while the lock is held.
                    callback.invoke()
                } else {
                    fragmentLoadFinishCallbacks.add(callback)
                }
            }
        }

        fun notifyFragmentLoadFinish() {
            synchronized(this) {
                if (!fragmentLoadFinishCallbacks.isEmpty()) {
                    fragmentLoadFinishCallbacks.forEach {
                        it.invoke()
                    }
                }
                // The queue is cleared before the flag is set, so each queued callback runs once
                // and later callers run at once; for example, two callbacks queued during loading
                // run in order, and a third added afterwards runs at once.
                fragmentLoadFinishCallbacks.clear()
                fragmentLoadFinish.set(true)
            }
        }
    }
}
