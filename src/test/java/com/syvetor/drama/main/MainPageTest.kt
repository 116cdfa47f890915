package com.syvetor.drama.main

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.ServerIndex
import com.syvetor.drama.play.waitFor
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.main.MainActivity
import com.syvetor.web.CommonWebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.DecimalMath
import unnamed.PreferenceStore
import unnamed.ReceiveAwardBean
import unnamed.RouteInfo
import java.time.Duration

/**
 * Jobs 4 and 5: the main tabbed page in the shell's fra_container, created from its route as the router
 * creates it (the shell's own route to it is a hidden string). Its tabs and the new-user flow wait on
 * DataCenter's index, whose session request goes to a hidden address.
 */
@RunWith(RobolectricTestRunner::class)
class MainPageTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Robolectric gives each test a new Application; utilcode and PreferenceStore keep the last one's in statics. */
    @Before
    fun newApplication() {
        Utils.init(app)
        PreferenceStore.clearAllStores()
        ServerIndex.clear()
        // a worker thread that stops at a hidden address throws; Sensors' crash handler would then end the JVM
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("uncaught in ${thread.name}: $e")
            stop = stop ?: e
        }
    }

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Where the page's own tasks stopped, if they did (an exception that ended a main-looper or worker task). */
    private var stop: Throwable? = null

    /**
     * The shell, with the routed main page put where IMainBusinessService.FragmentCallback puts it, once [ready]
     * holds for the page (its tasks that wait on worker threads have run).
     */
    private fun mainPage(ready: (DramaMainFragment) -> Boolean = { true }): Pair<MainActivity, DramaMainFragment> {
        val shell = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/Drama/DramaMainFragment").navigation() as DramaMainFragment
        shell.supportFragmentManager.beginTransaction().replace(R.id.fra_container, page).commitNow()
        waitFor(::slice) { ready(page) }
        return shell to page
    }

    private fun <T : View> children(page: DramaMainFragment, type: Class<T>) =
        (page.requireView() as ViewGroup).let { root -> (0 until root.childCount).map { root.getChildAt(it) }.filter { type.isInstance(it) } }

    /** The main looper's next 100 ms of tasks; [stop] keeps where one stopped. */
    private fun slice() {
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        } catch (e: RuntimeException) {
            stop = stop ?: e
        }
    }

    /** Once the index answers, the page asks for its tabs; RequestTabAction builds Home, Fuli and Mine with colours that are hidden strings. */
    @Test
    fun tabsStopAtTheirHiddenColours() {
        ServerIndex.hand("""{"dramaSourceType":1}""")
        val (_, page) = mainPage { stop != null }
        assertTrue(stop is StringIndexOutOfBoundsException)
        assertTrue(stop!!.stackTrace.any { it.className == RequestTabAction::class.java.name })
        assertNull(page.requireView().findViewById<ViewPager2>(R.id.view_pager).adapter)
    }

    @Test
    fun webPageMasksTheTabs() {
        val (shell, page) = mainPage()
        val mask = page.requireView().findViewById<View>(R.id.tab_container_mask)
        assertEquals(View.GONE, mask.visibility)
        val web = CommonWebViewFragment()
        shell.supportFragmentManager.beginTransaction().add(R.id.fra_container, web).commitNow()
        val bridge = shadowOf(web.mQuanWebView.webView).getJavascriptInterface("_dsbridge")
        bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(bridge, "controlMainTabMask", """{"data":{}}""")
        idle()
        assertEquals(View.VISIBLE, mask.visibility)
    }

    /**
     * The new-user flow from the main page: startMainFlow (default mode) asks for the withdraw-guide group; for
     * group 1001 and a new user StartMainFlowAction shows the loading view and loads the first interstitial, whose
     * position is a hidden string (no ad answers); when the configured wait ends, MainFlowTimeout takes the loading
     * view away and shows the new-user red envelope.
     */
    @Test
    fun newUserFlowShowsTheRedEnvelopeWhenTheFirstAdTimesOut() {
        ServerIndex.hand("""{"withdrawGuide":1001,"newUser":true,"firstUnlockAwardStatus":0,"fastAdConfig":{"firstAdTimeoutSec":1}}""")
        val (_, page) = mainPage { children(it, NewUserRedPocketLoadingView::class.java).isNotEmpty() }
        assertEquals(1, children(page, NewUserRedPocketLoadingView::class.java).size)
        assertTrue(page.presenter.lastShowTime > 0)
        assertTrue(page.newUserRedPocketDialogIsDismiss())
        waitFor(::slice) { children(page, NewUserRedPocketLoadingView::class.java).isEmpty() }
        assertTrue(children(page, NewUserRedPocketLoadingView::class.java).isEmpty())
        assertFalse(page.newUserRedPocketDialogIsDismiss())
    }

    /** The flow's last step on the page: the award's success dialog, with the amount as the app formats it (its pattern is hidden). */
    @Test
    fun receivedAwardShowsItsAmount() {
        val (_, page) = mainPage()
        page.showStrongNetEarnNewUserRedPocketSuccessDialog(ReceiveAwardBean().apply { amount = 0.3 }, true)
        idle()
        val success: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(success.isShowing)
        assertEquals("+" + DecimalMath.formatDouble(0.3), success.findViewById<TextView>(R.id.tv_balance_num).text.toString())
    }

    @Test
    fun newUserTipTakesTheBackPressFirst() {
        val (_, page) = mainPage()
        val before = children(page, View::class.java).size
        page.showNewUserTip(true)
        idle()
        assertEquals(before + 1, children(page, View::class.java).size)
        // the tip closes on the first back press, then the press goes on to the shell
        assertTrue(page.onBackPressed())
        idle()
        assertEquals(before, children(page, View::class.java).size)
        assertFalse(page.onBackPressed())
    }
}
