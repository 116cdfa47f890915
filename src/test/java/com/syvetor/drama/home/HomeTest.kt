package com.syvetor.drama.home

import android.content.res.Resources
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.kwad.sdk.api.KsAdSDK
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.ServerIndex
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.waitFor
import com.syvetor.drama.search.DramaSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaInfo
import unnamed.DramaInfo2
import unnamed.DramaItem
import java.time.Duration

/**
 * Jobs 6 and 7: the home tabs as the main page's pager adds them (a fragment in a FragmentActivity).
 * Their data comes from DataCenter's index, whose requests go to hidden addresses: the tests hand the index in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private fun idle() = repeat(4) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(50)
    }

    private fun host(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity
    }

    private fun drama(id: Long, title: String) = DramaInfo().apply {
        gzdpDrama = DramaInfo2().apply { dramaId = id; this.title = title; description = "$title story"; type = "Romance"; totalEpisodes = 10 }
    }

    /**
     * The home shows the balance of the index; its heat-type tabs wait for the content SDK's drama list, which the
     * start never readies (the agreement query goes to a hidden address).
     */
    @Test
    fun homeShowsTheBalanceWaitsForItsDramasAndItsSearchBarOpensSearch() {
        ServerIndex.hand("""{"balanceInfo":{"showBalance":"1.50","balance":1.5}}""")
        val home = DramaHomeFragment()
        val activity = host(home)
        val page = home.requireView()
        waitFor { page.findViewById<TextView>(R.id.amount_tv).text.toString() == "1.50" }
        assertEquals("1.50", page.findViewById<TextView>(R.id.amount_tv).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.page_loading).visibility)
        assertEquals(0, page.findViewById<TabLayout>(R.id.drama_tab_layout).tabCount)
        // HomeNestedScrollView gives the heat-type list the page's height
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        val scroll = page.findViewById<View>(R.id.drama_total_list_ll).parent.parent as View
        assertEquals(scroll.measuredHeight, page.findViewById<View>(R.id.drama_total_list_ll).layoutParams.height)

        page.findViewById<View>(R.id.search_ll).performClick()
        assertEquals(DramaSearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // the B home stops at the status bar height: its resource name is a hidden string
        assertThrows(Resources.NotFoundException::class.java) { host(DramaHomeFragmentB()) }
    }

    @Test
    fun gridShowsItsHeatTypeAndOpensThePlayer() {
        val hot = DramaItem().apply { typeName = "Hot"; dramaInfos = mutableListOf(drama(1001, "Drama 1"), drama(1002, "Drama 2")) }
        val fresh = DramaItem().apply { typeName = "New"; dramaInfos = mutableListOf(drama(1003, "Drama 3")) }
        // as DramaHomeFragment.getCacheFragment hands a heat type's page its lists
        val grid = DramaHomeDetailFragment.newInstance("Hot").apply { dramaList = listOf(fresh, hot) }
        val activity = host(grid)
        val list = grid.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(listOf(1001L, 1002L), grid.mDramaList.map { it.gzdpDrama.dramaId })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(DramaPlayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** A heat-type page of either home whose view is made again (as when its tab comes back) fills its new grid. */
    @Test
    fun gridsFillTheirViewWhenTheViewIsMadeAgain() {
        val types = listOf(DramaItem().apply { typeName = ""; dramaInfos = mutableListOf(drama(1001, "Drama 1")) })
        // the B page's type name and order share one hidden argument key, so its type name is empty
        for (grid in listOf(DramaHomeDetailFragment.newInstance("").apply { dramaList = types },
                DramaHomeDetailFragmentB.newInstance("", 0).apply { dramaList = types })) {
            val manager = host(grid).supportFragmentManager
            val count = grid.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount
            manager.beginTransaction().detach(grid).commitNow()
            manager.beginTransaction().attach(grid).commitNow()
            assertEquals(count, grid.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount)
        }
    }

    /** Both homes' scroll views take a vertical drag above the heat-type list again after a cancelled gesture. */
    @Test
    fun homeScrollViewsInterceptTheNextGestureAfterACancel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        for (layout in listOf(R.layout.gz_drama_home_fragment, R.layout.gz_drama_home_fragment_b)) {
            val page = LayoutInflater.from(activity).inflate(layout, null)
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            page.layout(0, 0, 1080, 1920)
            val scroll = page.findViewById<View>(R.id.drama_total_list_ll).parent.parent as ViewGroup
            repeat(2) {
                scroll.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
                assertTrue(scroll.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0f, 10f, 0)))
                scroll.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0f, 10f, 0))
            }
        }
    }

    /**
     * The Kuaishou home, once the index gives its unlock configuration, asks the Kuaishou SDK for its tube page;
     * the SDK was never started (its app id comes from the ad configuration, a hidden address), and the page's
     * catch hides the failure: the loading view goes, no tube page comes, and the balance of the index shows.
     */
    @Test
    fun kuaishouHomeFindsNoTubePageFromTheUnstartedSdk() {
        ServerIndex.hand("""{"configInfo":{"unlockEpisodeConfigInfo":{"globalUnlockEpisode":3}},"balanceInfo":{"showBalance":"2.00"}}""")
        val home = DramaKSHomeFragment()
        host(home)
        waitFor {
            home.requireView().findViewById<View>(R.id.page_loading).visibility == View.GONE &&
                home.requireView().findViewById<TextView>(R.id.amount_tv).text.toString() == "2.00"
        }
        assertNull(KsAdSDK.getLoadManager())
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.page_loading).visibility)
        assertNull(home.ksTubePageFragment)
        assertEquals("2.00", home.requireView().findViewById<TextView>(R.id.amount_tv).text.toString())
    }
}
