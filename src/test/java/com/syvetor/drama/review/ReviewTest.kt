package com.syvetor.drama.review

import android.content.res.Resources
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ChannelsLoadedCallback
import unnamed.Fragment4ChannelsCallback
import unnamed.StatusBarUtils2
import java.time.Duration

/** Job 19: the review-mode pages, each put into the main shell's page container as its FragmentCallback does. */
@RunWith(RobolectricTestRunner::class)
class ReviewTest {

    private fun show(page: Fragment): MainActivity {
        val shell = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shell.supportFragmentManager.beginTransaction().replace(com.syvetor.basis.R.id.fra_container, page).commitNowAllowingStateLoss()
        return shell
    }

    /**
     * Each review page comes by its own route (as the server's route configuration names it), lays out its tab bar
     * and then asks ARouter for its first tab's page by a hidden route (""), which ARouter refuses.
     */
    @Test
    fun reviewPagesStopAtTheirHiddenTabRoutes() {
        val pages = listOf(ReviewFragment::class.java, ReviewFragment2::class.java, ReviewFragment3::class.java, ReviewFragment4::class.java)
        for (type in pages) {
            val page = ARouter.getInstance().build("/Drama/" + type.simpleName).navigation() as Fragment
            assertTrue(type.isInstance(page))
            val stop = assertThrows(HandlerException::class.java) { show(page) }
            assertTrue(stop.stackTrace.any { it.className == type.name })
            assertNotNull(page.view!!.findViewById(if (type == ReviewFragment::class.java) R.id.mine else R.id.rl_tab))
        }
    }

    /**
     * The video tab asks the draw service for its feed; the content SDK starts only after the agreement query, a
     * request to a hidden URL, so its container stays empty while the request is retried.
     */
    @Test
    fun videoTabWaitsForTheContentSdk() {
        val page = ARouter.getInstance().build("/Drama/CSJVideoFragment").navigation() as CSJVideoFragment
        show(page)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNotNull(page.view!!.findViewById(R.id.container))
        assertTrue(page.childFragmentManager.fragments.isEmpty())
        assertFalse(ComponentManager.getInstance().getSdkService().isReady())
    }

    /**
     * The news tab keeps a status-bar-high spacer at its top only when its page asks for one: the height is read
     * from the window, which has no status bar here, and then from a dimension named by hidden strings, which stops
     * it. Without the spacer it lays out and asks the news provider for its channels, which the unstarted content
     * SDK does not answer: no tab yet.
     */
    @Test
    fun newsTabPadsForTheStatusBarOnlyWhenAsked() {
        val stop = assertThrows(Resources.NotFoundException::class.java) { show(TabBaiduNewsFragment.newInstance(true)) }
        assertTrue(stop.stackTrace.any { it.className == StatusBarUtils2::class.java.name })
        val plain = TabBaiduNewsFragment.newInstance()
        show(plain)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, plain.view!!.findViewById<View>(R.id.status_bar).layoutParams.height)
        assertNull(plain.view!!.findViewById<ViewPager>(R.id.tab_news_view_pager).adapter)
    }

    private fun rebuild(shell: MainActivity, page: Fragment) {
        shell.supportFragmentManager.beginTransaction().detach(page).commitNowAllowingStateLoss()
        shell.supportFragmentManager.beginTransaction().attach(page).commitNowAllowingStateLoss()
    }

    /** A news tab whose view is built again while the page is kept lists each of its channels once, not once a build. */
    @Test
    fun newsTabsListEachChannelOnceAfterTheirViewIsRebuilt() {
        val fixed = TabNewsFragment.newInstance()
        rebuild(show(fixed), fixed)
        assertEquals(11, fixed.view!!.findViewById<ViewPager>(R.id.tab_news_view_pager).adapter!!.count)
        // a channel page loads its channels, its view is built again, and they load once more
        fun tabsAfterReload(page: Fragment, load: () -> Unit): Int {
            val shell = show(page)
            load()
            rebuild(shell, page)
            load()
            return page.view!!.findViewById<ViewPager>(R.id.tab_news_view_pager).adapter!!.count
        }
        val loaded = TabBaiduNewsFragment.newInstance()
        assertEquals(1, tabsAfterReload(loaded) { ChannelsLoadedCallback(loaded).invoke(listOf("ab")) })
        val four = TabBaiduNewsFragment4.newInstance()
        assertEquals(1, tabsAfterReload(four) { Fragment4ChannelsCallback(four).invoke(listOf("ab")) })
    }
}
