/*
 * Tests the interstitial, feed, banner and draw ad loaders through AdKit. Each test opens a page
 * with the ad SDKs started, builds a loader for one configured ad, starts its load and moves the
 * main looper's clock on so the platform's answers arrive. Results are read from the ordered names
 * in Events, or from the views drawn into the page's content. The native express test starts the
 * SDK service and GDT adapter itself and gives its loader the Application, with no page.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvetor.basis.componentprovider.ComponentManager
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 26, 27 and 28: interstitial, feed/banner and draw ads, as their loader group loads and shows them. */
@RunWith(RobolectricTestRunner::class)
class InterstitialAndFeedAdTest {

    @Test
    fun interstitialWhoseLoadFailsEndsItsLoadAsAFailure() {
        val page = AdKit.page()
        // Each pair is a loader type and the adapter that starts its platform; the type's simple
        // name labels a failing assertion.
        listOf(InterstitialAdWrapper::class.java to GdtAdapter(), BaiduExpressInterstitial::class.java to AdSdkInitializer())
            .forEach { (type, source) -> assertEquals(type.simpleName, listOf("failed"), AdKit.loadFailing(page, type, source)) }
    }

    @Test
    fun interstitialStartedAgainAfterAFailureLoadsAfresh() {
        val page = AdKit.page()
        val events = AdKit.Events()
        // An empty code id is refused by the platform, so each load ends in a failure.
        val loader = AdKit.loader(page, InterstitialAdWrapper::class.java, GdtAdapter(), events, codeId = "")
        loader.startLoad()
        // Six seconds of clock let the first refusal arrive before the restart.
        AdKit.idle(6000)
        loader.startLoad() // as its chain starts it again
        assertTrue(loader.isLoading) // the first load's end does not count for the second
        assertFalse(loader.isLoadFinished)
        AdKit.idle(6000)
        // One failure for each load: the restart began a new load rather than reusing the first
        // one's end.
        assertEquals(listOf("failed", "failed"), events.names)
    }

    @Test
    fun feedAndBannerAdsDrawIntoTheirContainer() {
        val page = AdKit.page()
        listOf(FeedAd::class.java to AdSdkInitializer2(), TTExpressAdLoader::class.java to AdSdkInitializer2(),
            GdtBannerAd::class.java to GdtAdapter(), BaiduFeedAd::class.java to AdSdkInitializer()
        ).forEach { (type, source) ->
            val events = AdKit.loadAndShow(page, type, source)
            assertEquals(type.simpleName, "loaded", events.first())
            // The content's first child is the container that AdKit.loader set; it must hold
            // exactly one drawn ad view.
            assertTrue(type.simpleName, page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).let { it is ViewGroup && it.childCount == 1 })
        }
    }

    @Test
    fun feedAdContainerTakesItsHeightFromTheAdViewOnceTheViewIsMeasured() {
        val page = AdKit.page()
        val container = FrameLayout(page).apply { layoutParams = ViewGroup.LayoutParams(600, 100); layout(0, 0, 600, 100) }
        val adView = View(page)
        AdViewBinder(container).syncContainerHeight(adView) // as display() binds a platform's ad view
        adView.layout(0, 0, 300, 0) // its first layout: the media is not measured yet
        // The assertion below only holds if a zero-height first layout does not stop the binder
        // from applying a later one.
        adView.viewTreeObserver.dispatchOnGlobalLayout()
        // A 300 by 200 view gives the ratio; the 600-wide container becomes 600 × 200 / 300 = 400
        // high.
        adView.layout(0, 0, 300, 200)
        adView.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(400, container.layoutParams.height) // 600 wide at the view's 3:2
    }

    @Test
    fun drawAdPlaysInItsPage() {
        val page = AdKit.page()
        // No close or other event may come in the six seconds after show.
        assertEquals(listOf("loaded", "showed"), AdKit.loadAndShow(page, ExpressDrawAd::class.java, AdSdkInitializer2()))
    }

    @Test
    fun nativeExpressAdOfAPoolLoadsWithTheApplication() {
        // a pool loads its positions with the application, here while no page is open
        val app = RuntimeEnvironment.getApplication()
        ComponentManager.getInstance().getSdkService().preInit(app, LaunchConfig())
        // The same SDK start that AdKit.page performs, here without opening an Activity.
        GdtAdapter().doLoad(app, AppSdk.getConfig())
        val events = AdKit.Events()
        val item = PositionConfigBean.PositionConfigItem().apply { adId = "1001" }
        GdtNativeExpressAd(app, GdtAdapter(), item, events, ViewState(), "2001").startLoad()
        // Same 200 ms that loadAndShow allows before showing.
        AdKit.idle(200)
        assertEquals(listOf("loaded"), events.names)
    }
}
