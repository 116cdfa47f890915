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
        // a worker thread that stops at a hidden address throws; Sensors' crash handler would then end the JVM
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: $e") }
    }

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The shell, with the routed main page put where IMainBusinessService.FragmentCallback puts it. */
    private fun mainPage(): Pair<MainActivity, DramaMainFragment> {
        val shell = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/Drama/DramaMainFragment").navigation() as DramaMainFragment
        shell.supportFragmentManager.beginTransaction().replace(R.id.fra_container, page).commitNow()
        repeat(10) { idle(); Thread.sleep(30) }
        return shell to page
    }

    private fun <T : View> children(page: DramaMainFragment, type: Class<T>) =
        (page.requireView() as ViewGroup).let { root -> (0 until root.childCount).map { root.getChildAt(it) }.filter { type.isInstance(it) } }

    @Test
    fun mainPageWaitsForItsTabs() {
        val (shell, page) = mainPage()
        val service = ComponentManager.getInstance().getMainBusinessService()!!
        // the shell's own load hands no page: the route it asks for is a hidden string
        var handed = false
        service.loadMainFragment(shell, RouteInfo().apply { path = service.getMainPageFragmentPath() }) { handed = true }
        assertFalse(handed)

        val view = page.requireView()
        assertNull(view.findViewById<ViewPager2>(R.id.view_pager).adapter)
        assertNull(view.findViewById<RecyclerView>(R.id.weather_tab_container).adapter)
        // once the index answers, Home/Fuli/Mine are built with colours that are hidden strings
        assertThrows(StringIndexOutOfBoundsException::class.java) { RequestTabAction(page.presenter, 1).invoke(1) }
        // nothing to close: the back press goes on to the shell
        assertFalse(page.onBackPressed())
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

    @Test
    fun newUserFlowWaitsForTheIndexThenShowsItsSteps() {
        val (_, page) = mainPage()
        // checkNewUser asked DataCenter for the withdraw-guide group; no answer, so no step is shown
        assertTrue(children(page, NewUserRedPocketLoadingView::class.java).isEmpty())
        assertNull(ShadowDialog.getLatestDialog())

        // the steps as the flow's handlers call them on the page
        page.showNewUserRedPocketLoadingView()
        idle()
        assertEquals(1, children(page, NewUserRedPocketLoadingView::class.java).size)
        page.dismissNewUserRedPocketLoadingView()
        idle()
        assertTrue(children(page, NewUserRedPocketLoadingView::class.java).isEmpty())

        page.showNewUserRedPocketDialog(true)
        idle()
        assertFalse(page.newUserRedPocketDialogIsDismiss())

        page.showStrongNetEarnNewUserRedPocketSuccessDialog(ReceiveAwardBean().apply { amount = 0.3 }, true)
        idle()
        val success: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(success.isShowing)
        // the award as the app formats amounts (its pattern is a hidden string)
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
