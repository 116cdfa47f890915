package unnamed

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 25: reward and full-screen video loaders, as their loader group loads them. */
@RunWith(RobolectricTestRunner::class)
class VideoAdTest {

    @Test
    fun invalidRewardToAListenerWithoutAnErrorCallbackIsDropped() {
        val loader = AdKit.loader(AdKit.page(), RewardVideoAdController::class.java, AdSdkInitializer2(), object : AdListener {})
        loader.startLoad()
        AdKit.idle(200)
        (loader as RewardVideoAdController).rewardInteractionListener.onRewardArrived(false, 0, Bundle()) // the SDK refuses the reward
    }

    @Test
    fun videoWhoseLoadFailsEndsItsLoadAsAFailureOnce() {
        val page = AdKit.page()
        listOf(RewardVideoAdController::class.java to AdSdkInitializer2(), RewardVideoAdapter::class.java to AdSdkInitializer(),
            FullVideoAd::class.java to AdSdkInitializer())
            .forEach { (type, source) -> assertEquals(type.simpleName, listOf("failed"), AdKit.loadFailing(page, type, source)) }
    }
}
