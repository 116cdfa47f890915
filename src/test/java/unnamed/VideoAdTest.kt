package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 25: reward and full-screen video loaders, as their loader group loads and shows them. */
@RunWith(RobolectricTestRunner::class)
class VideoAdTest {

    @Test
    fun rewardVideosGrantTheRewardOnceAfterTheVideo() {
        val page = AdKit.page()
        listOf(RewardVideoAdController::class.java to AdSdkInitializer2(), RewardVideoAdAdapter2::class.java to GdtAdapter())
            .forEach { (type, source) ->
                assertEquals(type.simpleName, listOf("loaded", "showed", "videoFinish", "reward", "closed"),
                    AdKit.loadAndShow(page, type, source))
            }
    }

    @Test
    fun fullScreenVideosPlayToTheEndAndCloseOnce() {
        val page = AdKit.page()
        // Baidu's reward video hands on only the video's end: its reward check does nothing
        listOf(FullScreenVideoAdapter2::class.java to AdSdkInitializer2(), RewardVideoAdapter::class.java to AdSdkInitializer())
            .forEach { (type, source) ->
                assertEquals(type.simpleName, listOf("loaded", "showed", "videoFinish", "closed"), AdKit.loadAndShow(page, type, source))
            }
    }
}
