package unnamed

import com.talratra.guang.adcore.ad.data.PositionConfigBean
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdkstub.AdPlaceholder

/**
 * Job 29, the rule: of the ads that a position's cache pool holds, the one with the highest price is shown, and
 * only when it beats the ad the position already has. Loaders are priced by the SDK stand-ins (by code id),
 * cached as the engine's load task caches them and picked by AdPicker as the loader groups pick.
 */
@RunWith(RobolectricTestRunner::class)
class BiddingTest {

    @Test
    fun thePoolsHighestPriceWinsOnlyOverACheaperAd() {
        val page = AdKit.page()
        AdConfigStore.cachePositionConfig("p1", PositionConfigBean().apply { isEnableCache = true })
        val position = AdPositionLoader2(page, TextHolder("p1"))
        AdPlaceholder.ECPM.putAll(mapOf("1500" to 1500, "3000" to 3000, "5000" to 5000))
        val (low, high, current) = listOf("1500", "3000", "5000").map { code ->
            AdKit.loader(page, InterstitialAdWrapper::class.java, GdtAdapter(), AdKit.Events(), code).also { it.startLoad() }
        }
        AdKit.idle(200)
        listOf(low, high).forEach { AdTaskFactory.DefaultLoadTask(position, "bid").loadAd(DocumentSettings(), it) }

        assertSame(high, AdPicker.selectBestLoader("p1", position, null, true, true))
        assertSame(high, AdPicker.selectBestLoader("p1", position, low, true, true))
        assertNull(AdPicker.selectBestLoader("p1", position, current, true, true))
    }
}
