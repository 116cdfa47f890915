package com.syvetor.drama.search

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.waitFor
import com.syvetor.drama.view.SearchFlowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaInfo
import unnamed.DramaInfo2
import unnamed.DramaSearchCallback

/** Job 9: the search screen, its presenter, history tags and result rows. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private class Screen : DramaSearchCallback {
        var records: List<String>? = null
        var results: List<DramaInfo>? = null
        override fun allSeeDramaListCallback(list: List<DramaInfo>) {}
        override fun guestYouLikeDramaListCallback(list: List<DramaInfo>) {}
        override fun searchDramaResultCallback(list: List<DramaInfo>) { results = list }
        override fun searchDramaTipCallback(list: List<DramaInfo>) {}
        override fun searchRecordListCallback(list: List<String>) { records = list }
    }

    /** The history a newly opened screen's presenter loads, once the saving thread has written [expected]. */
    private fun historyAfterRestart(expected: List<String>): List<String>? {
        var screen = Screen().also { DramaSearchPresenter(it).loadRecords() }
        waitFor {
            val loaded = screen.records
            // an answer read before the saving thread wrote: the screen opens again
            if (loaded != null && loaded != expected) screen = Screen().also { DramaSearchPresenter(it).loadRecords() }
            loaded == expected
        }
        return screen.records
    }

    /** The home's search bar builds the Intent; the screen's initView starts with its hidden navigation-bar colour. */
    @Test
    fun searchScreenStopsAtItsNavigationBarColour() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        DramaSearchActivity.startActivity(home)
        val intent = shadowOf(home).nextStartedActivity
        assertThrows(StringIndexOutOfBoundsException::class.java) { Robolectric.buildActivity(DramaSearchActivity::class.java, intent).setup() }
    }

    @Test
    fun historyIsKeptAcrossARestartAndClearedByTheClearAction() {
        val presenter = DramaSearchPresenter(Screen())
        // the screen's search action: a new, non-blank key goes first in the tags and the tags are saved
        // (the tags' own views are never drawn: their text colour is a hidden string)
        val tags = SearchFlowLayout(Robolectric.buildActivity(Activity::class.java).setup().get())
        for (key in listOf("Drama 1", "Drama 2", "Drama 1", " ")) {
            if (tags.addTag(key)) presenter.saveRecordsAsync(tags.tagList)
        }
        assertEquals(listOf("Drama 2", "Drama 1"), historyAfterRestart(listOf("Drama 2", "Drama 1")))
        // a key searched before the loaded ten tags are drawn pushes out the last
        tags.tagList = (1..10).map { "Key $it" }
        assertTrue(tags.addTag("Key 11"))
        assertEquals(listOf("Key 11") + (1..9).map { "Key $it" }, tags.tagList)
        // the clear action
        presenter.clearRecordsAsync()
        assertEquals(emptyList<String>(), historyAfterRestart(emptyList()))
        // a blank key answers no results without searching
        val screen = Screen()
        DramaSearchPresenter(screen).searchDrama(" ", "")
        assertEquals(emptyList<DramaInfo>(), screen.results)
    }

    /** A row as the recommendation lists set the adapter up (the result list highlights the key in a hidden colour). */
    @Test
    fun resultRowOpensThePlayer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = DramaSearchAdapter().apply { recyclerView = list }
        list.adapter = adapter
        adapter.setNewData(listOf(DramaInfo().apply { gzdpDrama = DramaInfo2().apply { dramaId = 1002; title = "Drama 2"; description = "two" } }))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(DramaPlayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
