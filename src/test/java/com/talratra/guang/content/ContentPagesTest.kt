package com.talratra.guang.content

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.talratra.guang.content.baidu.ContentBaiduInfoAdapter
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView
import com.talratra.guang.content.base.info.InfoType
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.core.ContentActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdConfig5
import unnamed.AdPositionLoader2
import unnamed.AdViewHolder
import unnamed.AnalyticsManager
import unnamed.ContentInfo
import unnamed.ContentInfoWrapper
import unnamed.ContentLoadListener2
import unnamed.CpuAdRequestFactory
import unnamed.NativeAdLoader2
import unnamed.UrlHolder
import java.lang.reflect.Array
import java.lang.reflect.Proxy

/** Job 20: the content page, its network controller and the Baidu news list. */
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

    /**
     * A Baidu news channel (NativeAdLoader2) reports its first load once and hands the page to its listener. The
     * report is caught here by the statistics filter that AppSdk.init would set.
     */
    @Test
    fun baiduNewsChannelReportsItsFirstLoad() {
        val app = RuntimeEnvironment.getApplication()
        val reports = mutableListOf<JSONObject>()
        AnalyticsManager.getInstance(app).setFilter { _, event -> reports += event; true }
        val config = ContentConfig().apply { sourceId = "baidu-news" }
        var items: List<ContentInfo>? = null
        NativeAdLoader2(app, CpuAdRequestFactory(AdConfig5.createBuilder("8001").build(), config, "1022"), object : ContentLoadListener2 {
            override fun onLoadedContent(channel: String, infoList: List<ContentInfo>) { items = infoList }
            override fun onLoadedContentError(msg: String) {}
        }).loadAndScheduleRefresh()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(10, items!!.size)
        assertEquals(1, reports.size)
    }

    /**
     * The Baidu news list hands a row first shown for an ad back for a news item: the row's second footer text (the
     * news item's time) shows and takes no tap, which on the ad opened the ad's link. The row asks for its inflater
     * under a hidden service name, which the list's context answers here.
     */
    @Test
    fun recycledNewsRowDropsTheAdLink() {
        val adapter = ContentBaiduInfoAdapter()
        adapter.setData(listOf(info(InfoType.Ad), info(InfoType.INFO)))
        val app = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(object : ContextWrapper(app) {
            override fun getSystemService(name: String): Any? =
                if (name == "") LayoutInflater.from(app) else super.getSystemService(name)
        })
        val row = adapter.getView(1, adapter.getView(0, null, parent), parent)
        val time = row.findViewById<TextView>(R.id.content_sdk_layout_item_baidu_tv_explain2)
        assertEquals(View.VISIBLE, time.visibility)
        assertFalse(time.performClick())
    }

    /** A news item of the given type with an update time; every other field empty. */
    private fun info(type: InfoType) = ContentInfoWrapper(Proxy.newProxyInstance(
        ContentInfo::class.java.classLoader, arrayOf(ContentInfo::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "getInfoType" -> type
            "getUpdateTime" -> "2024-03-06 10:00"
            else -> if (method.returnType.isPrimitive) Array.get(Array.newInstance(method.returnType, 1), 0) else null
        }
    } as ContentInfo)

    @Test
    fun contentSettingsCopiedThroughTheirBuilderStayEnabled() {
        val settings = AdConfig5.createBuilder("8001").setEnabled(true).build()
        assertTrue(settings.toBuilder().build().isEnabled)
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
