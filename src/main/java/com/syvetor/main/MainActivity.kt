package com.syvetor.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.syvetor.basis.R
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.MainNoticeEvent
import unnamed.MainPageEvent
import unnamed.MainRefreshEvent
import unnamed.MainStateEvent
import unnamed.MainTabEvent
import unnamed.RouteCallback
import unnamed.RouteInfo
import unnamed.SyncEvent

/**
 * The main shell: the page itself comes from the business module's IMainBusinessService, which the shell
 * calls at each point of its life and which hands back the page to put into fra_container.
 */
class MainActivity : AppCompatActivity() {

    companion object {
        const val TAG = "MainActivity"
    }

    private val service: IMainBusinessService? by lazy { ComponentManager.getInstance().getMainBusinessService() }
    private var page: LayoutBaseFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        EventBus.getDefault().register(this)
        val service = service ?: return
        service.init(this)
        service.onMainCreated(this, savedInstanceState)
        service.onMainIntent(this, intent)
        service.requestPermissionIfNeeded(object : RouteCallback {
            override fun onRequest() {}

            override fun onSkip() = loadPage()

            override fun onPermissionAllowed() = loadPage()

            override fun onPermissionRejected() = loadPage()
        })
    }

    private fun loadPage() {
        val service = service ?: return
        // the page path, in both fields: loadMainFragment reads the one of its branch
        val route = RouteInfo().apply { path = service.getMainPageFragmentPath(); url = path }
        try {
            service.loadMainFragment(this, route) { fragment ->
                page = fragment
                supportFragmentManager.beginTransaction().replace(R.id.fra_container, fragment).commitAllowingStateLoss()
            }
        } catch (e: RuntimeException) {
            // a route that the code hides: the page stops there, as a start step does (MainApplication.step)
            Log.w(TAG, "main page stopped", e)
        }
        service.onMainReady(this)
        service.postPendingUrl(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        service?.onMainIntent(this, intent)
        service?.postPendingUrl(this)
    }

    override fun onStart() {
        super.onStart()
        service?.onMainStart()
    }

    override fun onResume() {
        super.onResume()
        service?.onActivityResumed(this)
    }

    override fun onStop() {
        super.onStop()
        service?.onMainStop()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        service?.onMainActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (page?.onBackPressed() == true) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** The synchronised configuration, a new page or a refresh: the business module hands the page again. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSyncEvent(event: SyncEvent) = reload(event)

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMainPageEvent(event: MainPageEvent) = reload(event)

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMainRefreshEvent(event: MainRefreshEvent) = reload(event)

    /** Tab, state and notice events are the page's own: the shell only takes them off the bus. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMainTabEvent(event: MainTabEvent) {
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainStateEvent(event: MainStateEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainNoticeEvent(event: MainNoticeEvent) {
    }

    private fun reload(event: Any) {
        EventBus.getDefault().removeStickyEvent(event)
        if (page != null) {
            loadPage()
        }
    }
}
