package com.talratra.guang.content

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView
import com.talratra.guang.content.core.ContentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AdPositionLoader2
import unnamed.AdViewHolder
import unnamed.UrlHolder

/** Job 20: the content page and its network controller. */
@RunWith(RobolectricTestRunner::class)
class ContentPagesTest {

    /**
     * ContentActivity opened with the Intent that ContentRouter builds (its extras keyed by hidden names, all ""):
     * the title shows, the loading view stays up while ContentNetworkController asks for the content
     * configuration, and the request stops there: its host and path are hidden, so okhttp refuses the URL.
     */
    @Test
    fun contentPageAsksForItsConfiguration() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java).putExtra("", "8001")
        val controller = Robolectric.buildActivity(ContentActivity::class.java, intent)
        val stop = assertThrows(IllegalArgumentException::class.java) { controller.create() }
        assertTrue(stop.stackTrace.any { it.methodName == "loadDataFromNetwork" })
        val activity = controller.get()
        assertTrue(texts(activity.findViewById(R.id.content_sdk_content_layout_actionbar)).contains("8001"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.content_sdk_content_layout_loading).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.content_sdk_content_layout_error).visibility)
    }

    @Test
    fun baiduListAdThatLoadsAfterItsItemIsReleasedIsDropped() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val holder = AdViewHolder(ContentBaiduInfoItemXmView(page), UrlHolder("8001")) // as the item view makes it
        val position = AdViewHolder::class.java.getDeclaredField("adLoader").apply { isAccessible = true }.get(holder) as AdPositionLoader2
        holder.release() // the item goes
        position.adListener.onAdLoaded() // and its position's load ends after it: nothing is shown, nothing throws
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
