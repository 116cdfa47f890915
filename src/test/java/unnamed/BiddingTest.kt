package unnamed

import com.syvetor.drama.play.waitFor
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 29, the rule: a pooled ad, priced by its bid, is picked for a position only when it beats the ad that the
 * position already has (priced by its configuration). The ad reaches the pool as the chain keeps a loaded ad and
 * is picked by AdPicker as the loader groups pick.
 */
@RunWith(RobolectricTestRunner::class)
class BiddingTest {

    @Test
    fun aPooledBidIsPickedOnlyOverACheaperCurrentAd() {
        val page = AdKit.page()
        AdConfigStore.cachePositionConfig("bid", PositionConfigBean().apply { isEnableCache = true })
        val position = AdPositionLoader2(page, TextHolder("bid"))
        val pooled = (AdKit.loader(page, InterstitialAdWrapper::class.java, GdtAdapter(), AdKit.Events(), "1000") as BidAdLoader).apply {
            bindPosition(position, "bid") // as the loader hub creates it
            initBid("bid0", 30.0, "", "") // the bid's answer
            startLoad()
        }
        val (cheap, dear) = listOf(15.0, 50.0).mapIndexed { i, price ->
            AdKit.loader(page, InterstitialAdWrapper::class.java, GdtAdapter(), AdKit.Events(), "200$i", price = price).apply { startLoad() }
        }
        waitFor({ AdKit.idle(50) }) { listOf(pooled, cheap, dear).all { it.isReady } }
        position.putLoader(position.sourceId, pooled) // as AdWaterfall keeps a loaded ad
        position.saveToCache(position.sourceId)

        assertNull(AdPicker.selectBestLoader("bid", position, dear, true, true))
        assertSame(pooled, AdPicker.selectBestLoader("bid", position, cheap, true, true))
    }

    @Test
    fun aBidFlowWithNothingToBidOnRetriesWithoutBiddingAndEnds() {
        val ended = mutableListOf<String?>()
        val position = object : AdPositionLoader2(AdKit.page(), TextHolder("flow")) {
            override fun finishLoad(placementId: String?) { ended += placementId }
        }
        val flow = AdLoadChecker(PageModel().apply { style = position; label = "flow" }) // as the loader hub builds a bid flow
        flow.setStrategy(BidFirstFlow(flow))
        flow.onReset() // as the position starts it: its chain is empty, so it retries without bidding
        assertEquals(listOf<String?>("flow"), ended)
    }

    @Test
    fun bidPricesThatNoConfiguredRouteTakesStillReachTheirSources() {
        // no route configuration is kept, so RouteFinder hands back its fallback match, which has no section
        val flow = AdLoadChecker(PageModel().apply { style = AdPositionLoader2(AdKit.page(), TextHolder("route")); label = "route" })
        flow.applyBidResults(mutableMapOf("gdt" to 10.0), flow) // as a position's loader hands on its sources' prices
        assertEquals(10.0, flow.resultMap["gdt"]!!.minRange, 0.0)
    }

    @Test
    fun aWaterfallKeepsTheDearerOfTwoAdsLoadedBehindAnAdStillLoading() {
        val page = AdKit.page()
        val group = WaterfallAdLoader(PageModel().apply { style = AdPositionLoader2(page, TextHolder("fall")) })
        val (_, dear, cheap) = listOf(null, 30.0, 15.0).mapIndexed { i, price -> // the first is not started: it still loads
            AdKit.loader(page, InterstitialAdWrapper::class.java, GdtAdapter(), AdKit.Events(), "300$i", price = price).also { group.appendLoader(it) }
        }
        listOf(dear, cheap).forEach { it.startLoad(); waitFor({ AdKit.idle(50) }) { it.isReady } } // each tells the group
        assertSame(dear, group.currentLoader)
    }

    @Test
    fun ecpmEntriesSortByTheirKindThenNewestFirst() {
        val series = listOf(2 to 1L, 1 to 1L, 2 to 2L, 1 to 2L).map { (type, time) -> EcpmResponse.SeriesEcpm().apply { adType = type; execTime = time } }
        assertEquals(listOf(1 to 2L, 1 to 1L, 2 to 2L, 2 to 1L), series.sortedWith { a, b -> a.compareTo(b) }.map { it.adType to it.execTime })
        val adIds = listOf("b" to 1L, "a" to 1L, "b" to 2L, "a" to 2L).map { (code, time) -> EcpmResponse.AdIdEcpm().apply { adPlatform = "csj"; codeId = code; execTime = time } }
        assertEquals(listOf("a" to 2L, "a" to 1L, "b" to 2L, "b" to 1L), adIds.sortedWith { a, b -> a.compareTo(b) }.map { it.codeId to it.execTime })
    }
}
