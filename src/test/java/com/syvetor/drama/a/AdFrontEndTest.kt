package com.syvetor.drama.a

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.syvetor.drama.play.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AdController
import unnamed.AdListener4
import unnamed.AdListenerProxy
import unnamed.AdRequest2
import unnamed.AdRequestManager
import unnamed.AdWrapperController
import unnamed.DeferredRunner
import unnamed.FallbackAdController
import unnamed.ItemInfo
import java.time.Duration
import java.util.Collections

/**
 * Job 23, the ad front end: the controller that pages load ads through (the app's ad provider hands it an
 * AdWrapperController), the comparison loads of several positions and the primary/backup loader. No user is
 * signed in, so the app's main-business service refuses every ad request (AppSettings.isEligibleForPrompt).
 */
@RunWith(RobolectricTestRunner::class)
class AdFrontEndTest {

    private val events: MutableList<String> = Collections.synchronizedList(mutableListOf())

    private val listener = object : AdListener4() {
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdFailed(message: String?) { events += "failed" }
        override fun onAdTimeout() { events += "timeout" }
        override fun onAdShowFailed(info: ItemInfo?) { events += "showFailed" }
    }

    private val page: Activity get() = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Runs the main looper while the engine's worker threads answer. */
    private fun settle(ms: Long) {
        repeat((ms / 100).toInt()) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun controllerTellsThePageOfTheRefusalAsAFailure() {
        val controller = AdController(page, "p1", listener)
        controller.loadAd() // refused at once: the user may not be shown ads
        settle(500)
        assertEquals(emptyList<String>(), events)
        // the refusal comes on a worker thread; when it comes before the timeout is posted, the timeout fails again
        controller.loadAdWithTimeout(1000)
        settle(2500)
        assertEquals("failed", events.first())
        assertFalse("timeout" in events)
    }

    @Test
    fun loadThatEndsBeforeItsTimeoutIsToldNoFailure() {
        val controller = AdController(page, "p1", listener)
        DeferredRunner.getInstance().acquire("p2") // another position's load holds this one's until it ends
        controller.loadAdWithTimeout(1000)
        AdListenerProxy(controller.adParams, AdWrapperController(controller.adParams)).onAdLoaded() // the engine's side tells the load
        settle(1500)
        assertEquals(listOf("loaded"), events)
        DeferredRunner.getInstance().release("p2")
        settle(200)
    }

    @Test
    fun ecpmReadyWithoutItsInfoReachesTheListener() {
        val request = AdRequest2().apply { context = page; setPositionId("p1"); listener = object : AdListener4() {
            override fun onAdEcpmReady(info: ItemInfo?) { events += "ecpm" }
        } }
        AdListenerProxy(request, AdWrapperController(request)).onAdEcpmReady(null)
        assertEquals(listOf("ecpm"), events)
    }

    @Test
    fun oneShowReachesThePageOnceUntilTheAdCloses() {
        val pageListener = object : AdListener4() {
            override fun onAdShowed() { super.onAdShowed(); events += "showed" }
            override fun onAdClosed() { super.onAdClosed(); events += "closed" }
        }
        val controller = AdController(page, "p1", pageListener)
        // the engine's side of the controller, as the app's ad provider joins it, tells a show under both its names
        val engine = AdListenerProxy(controller.adParams, AdWrapperController(controller.adParams))
        repeat(2) {
            engine.onAdShowed()
            engine.onAdShow()
            engine.onAdClosed()
        }
        assertEquals(listOf("showed", "closed", "showed", "closed"), events)
    }

    @Test
    fun comparisonLoadFailsWhenEveryPositionFailsAndThenHasNothingToShow() {
        val request = ACompareLoadCenter.LoadRequest().apply {
            activity = page
            items = mapOf("p1" to ACompareLoadCenter.LoadRequest.CompareItem(), "p2" to ACompareLoadCenter.LoadRequest.CompareItem())
            listener = this@AdFrontEndTest.listener
        }
        ACompareLoadCenter.getInstance().startLoads(request, 1000)
        settle(2500)
        assertEquals("failed", events.first())
        ACompareLoadCenter.getInstance().openCompare(request)
        settle(200)
        assertEquals("showFailed", events.last())
    }

    @Test
    fun webPageAdSizedByScreenRatiosLoadsAndTellsThePage() {
        val answers = Collections.synchronizedList(mutableListOf<String>())
        // the JS bridge's keys are hidden (all ""): one value 1 asks for slot "1" of type 1 at both screen ratios 1
        AdRequestManager(page).load(JSONObject().put("", 1)) { answers += it }
        settle(500)
        assertEquals(listOf("{\"\":2}"), answers) // the load ran, and its refusal reached the page
    }

    @Test
    fun backupLoaderRetriesOnceWhenPrimaryAndBackupHaveFailed() {
        var retries = 0
        val fallback = FallbackAdController()
        fallback.setCallback(object : FallbackAdController.AdCallback {
            override fun onAdStateChanged(isSecond: Boolean) {}
            override fun onAdClosed() {}
            override fun onAdTimeout() {}
            override fun onAdRetry() { retries++ }
            override fun onAdTriggered() {}
            override fun onAdLoaded() {}
        })
        fallback.loadAd(page, "p1", "p2", FrameLayout(page))
        waitFor { retries > 0 }
        assertEquals(1, retries)
    }

    @Test
    fun backupFailingAfterThePrimaryLoadedTellsThePageNoSecondLoad() {
        var loads = 0
        val fallback = FallbackAdController()
        fallback.setCallback(object : FallbackAdController.AdCallback {
            override fun onAdStateChanged(isSecond: Boolean) {}
            override fun onAdClosed() {}
            override fun onAdTimeout() {}
            override fun onAdRetry() {}
            override fun onAdTriggered() {}
            override fun onAdLoaded() { loads++ }
        })
        DeferredRunner.getInstance().acquire("p3") // another position's load holds both loads, and so their refusals
        fallback.loadAd(page, "p1", "p2", FrameLayout(page))
        fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        // the proxies through which each position's loader tells the controller
        val (primary, backup) = listOf("primaryLoader", "secondaryLoader").map { fallback.field(it).field("adManager").field("listener") as AdListenerProxy }
        primary.onAdLoaded()
        backup.onAdFailed("no fill")
        assertEquals(1, loads)
        DeferredRunner.getInstance().release("p3")
        settle(200)
    }
}
