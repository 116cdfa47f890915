package unnamed

import com.talratra.guang.adcore.ad.data.PositionConfigBean
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 29, the rule: of the ads that a position's cache pool holds, the one with the highest price is shown, and
 * only when it beats the ad the position already has. Each loader is priced by its position's configuration
 * (the ecpm that ProtoConfigMapper hands each configured ad; the SDK reports none), cached as the engine's load
 * task caches it and picked by AdPicker as the loader groups pick.
 */
@RunWith(RobolectricTestRunner::class)
class BiddingTest {

    @Test
    fun thePoolsHighestPriceWinsOnlyOverACheaperAd() {
        val page = AdKit.page()
        AdConfigStore.cachePositionConfig("p1", PositionConfigBean().apply { isEnableCache = true })
        val position = AdPositionLoader2(page, TextHolder("p1"))
        val (low, high, current) = listOf(15.0, 30.0, 50.0).mapIndexed { i, price ->
            AdKit.loader(page, InterstitialAdWrapper::class.java, GdtAdapter(), AdKit.Events(), "100$i", price = price).also { it.startLoad() }
        }
        AdKit.idle(200)
        listOf(low, high).forEach { AdTaskFactory.DefaultLoadTask(position, "bid").loadAd(DocumentSettings(), it) }

        assertSame(high, AdPicker.selectBestLoader("p1", position, null, true, true))
        assertSame(high, AdPicker.selectBestLoader("p1", position, low, true, true))
        assertNull(AdPicker.selectBestLoader("p1", position, current, true, true))
    }
}
