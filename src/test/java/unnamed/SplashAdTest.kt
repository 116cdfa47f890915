package unnamed

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.play.waitFor
import com.syvetor.main.MainActivity
import com.syvetor.main.view.SplashScreen
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import com.talratra.guang.adcore.ad.loader.AdLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Job 24: the splash ad that the launcher asks for, and the splash loaders of each platform. */
@RunWith(RobolectricTestRunner::class)
class SplashAdTest {

    @Test
    fun launcherOpensTheMainPageAsSoonAsItsAdIsRefused() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // the page asks FallbackAdController for its primary and backup ads
        assertTrue(SplashScreen::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(splash) is FallbackAdController)
        // the refusal comes on a worker thread; the main looper runs without its clock moving, so no timeout answers
        waitFor({ shadowOf(Looper.getMainLooper()).idle() }) { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
        // nor did the load throw
        assertTrue(ShadowLog.getLogsForTag("SplashScreen").isEmpty())
    }

    @Test
    fun launcherOpensTheMainPageOnceWhenItsShownAdCloses() {
        // created only: the position's refusal, posted from a worker, waits in the main looper
        val splash = Robolectric.buildActivity(SplashScreen::class.java).create().get()
        fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        // the proxy through which the primary position's loader tells the controller's listener
        val proxy = splash.field("controller").field("primaryLoader").field("adManager").field("listener") as AdListenerProxy
        assertNull(shadowOf(splash).peekNextStartedActivity())
        proxy.onAdEcpmReady(StatusInfo().apply { label = "ad-1"; code = 1 })
        proxy.onAdClosed()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(splash).peekNextStartedActivity())
    }

    @Test
    fun gdtSplashAsksForTheItemsAdIdNotTheAppsPositionKey() {
        // the app's position keys are hidden (empty here); GDT is asked for the configured ad id
        val events = AdKit.Events()
        AdKit.loader(AdKit.page(), SplashAdLoader::class.java, GdtAdapter(), events, position = "").startLoad()
        AdKit.idle(200)
        assertEquals(listOf("loaded"), events.names)
    }

    @Test
    fun splashWhoseLoadFailsEndsItsLoadAsAFailure() {
        val page = AdKit.page()
        listOf(BaiduSplashAdapter::class.java to AdSdkInitializer(), SplashAdRequest::class.java to AdSdkInitializer2())
            .forEach { (type, source) -> assertEquals(type.simpleName, listOf("failed"), AdKit.loadFailing(page, type, source)) }
    }
}

/**
 * The ad engine below its position stop. The start hands no source to SourceManager (their names are hidden),
 * so the kit starts the platforms through their own adapters as SourceManager.startAll would, and drives a
 * platform loader as its loader group drives it (load, then show in the page with the request's ad view).
 */
internal object AdKit {

    /** What each listener callback of a loader was, in order. */
    class Events : AdEventListener {
        val names = mutableListOf<String>()
        override fun onAdLoaded() { names += "loaded" }
        override fun onAdFailed(message: String?) { names += "failed" }
        override fun onAdShowed() { names += "showed" }
        override fun onAdClosed() { names += "closed" }
        override fun onVideoFinish() { names += "videoFinish" }
        override fun onRewardFinish() { names += "reward" }
    }

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Starts the ad SDKs as the SDK service's pre-init and the source manager do, then opens a page. */
    fun page(): Activity {
        val app = RuntimeEnvironment.getApplication()
        ComponentManager.getInstance().getSdkService().preInit(app, LaunchConfig())
        listOf(GdtAdapter(), AdSdkInitializer(), AdSdkInitializer2()).forEach { it.doLoad(app, AppSdk.getConfig()) }
        return Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** A loader for one configured ad (its ad id, and the price that the position's configuration gives it). */
    fun loader(page: Activity, type: Class<out AdLoader>, source: BaseAdLoader2, events: AdListener, codeId: String = "1001",
               position: String = "2001", price: Double? = null): AdLoader {
        val container = FrameLayout(page)
        page.setContentView(container)
        val view = ViewState().apply {
            setContainer(container)
            setCallback { _, context, group, _ -> AdViewFactory2(context, group, AdViewParams()).create() }
        }
        val item = PositionConfigBean.PositionConfigItem().apply { adId = codeId; thirdEcpm = price }
        return type.constructors.first { it.parameterCount == 6 }.newInstance(page, source, item, events, view, position) as AdLoader
    }

    fun loadAndShow(page: Activity, type: Class<out AdLoader>, source: BaseAdLoader2): List<String> {
        val events = Events()
        val loader = loader(page, type, source, events)
        loader.startLoad()
        idle(200)
        loader.show(page, -1)
        idle(6000)
        return events.names
    }

    /** Loads an ad whose code id is empty, which every platform refuses. */
    fun loadFailing(page: Activity, type: Class<out AdLoader>, source: BaseAdLoader2): List<String> {
        val events = Events()
        loader(page, type, source, events, codeId = "").startLoad()
        idle(6000)
        return events.names
    }
}
