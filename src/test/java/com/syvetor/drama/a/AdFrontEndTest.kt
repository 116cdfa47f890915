package com.syvetor.drama.a

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AdController
import unnamed.AdListener4
import unnamed.ItemInfo
import java.time.Duration
import java.util.Collections

/**
 * Job 23, the ad front end: the controller that pages load ads through (the app's ad provider hands it an
 * AdWrapperController), and the comparison loads of several positions. No user is signed in, so the app's
 * main-business service refuses every ad request (AppSettings.isEligibleForPrompt is false).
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

    /** Runs the main looper while the engine's worker threads answer. */
    private fun settle(ms: Long) {
        repeat((ms / 100).toInt()) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun controllerHearsOneFailureAndNoTimeoutWhenTheAppRefusesAds() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = AdController(page, "p1", listener)
        controller.loadAd() // refused at once: the user may not be shown ads
        settle(500)
        assertEquals(emptyList<String>(), events)
        controller.loadAdWithTimeout(1000)
        settle(2500) // past the timeout, which the failure cancelled
        assertEquals(listOf("failed"), events)
    }

    @Test
    fun comparisonLoadFailsOnceWhenEveryPositionFailsAndThenHasNothingToShow() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val request = ACompareLoadCenter.LoadRequest().apply {
            activity = page
            items = mapOf("p1" to ACompareLoadCenter.LoadRequest.CompareItem(), "p2" to ACompareLoadCenter.LoadRequest.CompareItem())
            listener = this@AdFrontEndTest.listener
        }
        ACompareLoadCenter.getInstance().startLoads(request, 1000)
        settle(2500)
        assertEquals(listOf("failed"), events)
        ACompareLoadCenter.getInstance().openCompare(request)
        settle(200)
        assertEquals(listOf("failed", "showFailed"), events)
    }
}
