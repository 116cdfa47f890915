package com.syvetor.drama.windows

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.play.handInHomeData
import com.syvetor.drama.play.settle
import com.syvetor.drama.play.waitFor
import com.syvetor.drama.web.DramaCommonWebView
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.QuanWebView
import org.junit.After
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
import unnamed.AssetCache
import unnamed.UserInfo2

/** Jobs 13 (withdraw, wallet and lottery web pages, the floating web overlay) and 22 (the full-screen ad page). */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    @After
    fun takeTheHomeDataAway() = handInHomeData(null)

    private fun overlays(view: View): Int = when (view) {
        is DramaOverallWebView -> 1
        is ViewGroup -> (0 until view.childCount).sumOf { overlays(view.getChildAt(it)) }
        else -> 0
    }

    @Test
    fun walletRouteStopsAndOverlayWaitsForLotteryMode() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the wallet and index pages are opened through a web route whose path is a hidden string
        assertThrows(HandlerException::class.java) { DramaRouterPath.jumpToWalletPage() }

        // the overlay shows only for a user in lottery mode, which the home data (not loaded here) tells
        DramaCommonWebView.getFloatWindow().show(host)
        settle()
        assertEquals(0, overlays(host.window.decorView))
        assertFalse(DramaCommonWebView.getFloatWindow().evaluateJsIfReady())

        // the overlay the window makes loads the hidden home page address, which is empty, and reports the load failed
        val overlay = DramaOverallWebView(host)
        assertTrue(overlay.findViewById<QuanWebView>(R.id.quan_web_view).isLoadFailed)
        assertFalse(overlay.getBackPressEnabled())
    }

    @Test
    fun overlayShowsAgainWhenItsPageComesBack() {
        handInHomeData(UserInfo2().apply { userMode = "lottery" })
        val first = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val window = DramaCommonWebView.getFloatWindow()
        window.show(first.get())
        waitFor { overlays(first.get().window.decorView) == 1 }
        assertEquals(1, overlays(first.get().window.decorView))

        val second = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        window.show(second)
        waitFor { overlays(second.window.decorView) == 1 && overlays(first.get().window.decorView) == 0 }
        assertEquals(1, overlays(second.window.decorView))
        assertEquals(0, overlays(first.get().window.decorView))

        // back on the first page, the window's record of its pages brings the overlay with it
        first.pause().resume()
        waitFor { overlays(first.get().window.decorView) == 1 }
        assertEquals(1, overlays(first.get().window.decorView))
    }

    @Test
    fun preloadedAssetCacheServesAPageResourceUnderTheDefaultBasePath() {
        // the built-in resource cache answers a web page's resource URL with the asset at the URL's path
        val cache = AssetCache.getInstance().init(RuntimeEnvironment.getApplication()).setPreloadEnabled(true).preload()
        var served = false
        waitFor { served = cache.openForUrl("https://localhost/drama_catalog.json")?.use { true } == true; served }
        assertTrue(served)
    }

    @Test
    fun fullScreenAdPageClosesWhenNoAdComes() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val errors = mutableListOf<String?>()
        CPOnSPage.start(host, "unlock", object : CPOnSPage.PageListener() {
            override fun onError(errorCode: String?) {
                errors += errorCode
            }
        })
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(CPOnSPage::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(CPOnSPage::class.java, intent).setup().get()
        waitFor { page.isFinishing && errors.isNotEmpty() }
        // no ad is allowed before the user's agreement: the page closes and tells its caller
        assertTrue(page.isFinishing)
        assertTrue(errors.isNotEmpty())
    }
}
