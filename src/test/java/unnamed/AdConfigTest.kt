package unnamed

import com.syvetor.drama.play.waitFor
import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.android.volley.RequestQueue
import com.sun.net.httpserver.HttpServer
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.main.MainActivity
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout
import com.talratra.guang.adsource.baidusource.BaiduSourceInitializer
import com.talratra.guang.adsource.csjsource.CsjSourceInitializer
import com.talratra.guang.adsource.gdtsource.GdtSourceInitializer
import com.talratra.guang.adsource.kuaishousource.KuaishouSourceInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

/** Jobs 30 and 31: ad configuration, the shared ad pools, frequency limits, the ad sources' set-up, and ad-tap monitoring. */
@RunWith(RobolectricTestRunner::class)
class AdConfigTest {

    /** Loads a position as its holder does; the config request cannot reach a server here. */
    private fun loadPosition(key: String): Pair<AdPositionLoader2, List<String>> {
        val events = AdKit.Events()
        val position = AdPositionLoader2(AdKit.page(), TextHolder(key), ViewState(), events)
        position.load()
        waitFor({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }) { events.names.isNotEmpty() }
        return position to events.names
    }

    @Test
    fun positionFallsBackToItsStoredConfigurationWhenTheRequestFails() {
        val item = PositionConfigBean.PositionConfigItem().apply { adId = "1001"; adPlatform = "csj"; priorityS = 1 }
        AdConfigStore.savePositionConfig("stored", PositionConfigBean().apply { adConfig = arrayListOf(item); bidConfigs = arrayListOf() })

        val (stored, storedEvents) = loadPosition("stored")
        assertEquals(listOf("failed"), storedEvents) // no ad platform is registered under a source key
        assertTrue(stored.positionConfig.isLocalCacheConfig)
        assertEquals("1001", stored.positionConfig.adConfig[0].adId)

        val (fresh, freshEvents) = loadPosition("fresh")
        assertEquals(listOf("failed"), freshEvents)
        assertNull(fresh.positionConfig)
    }

    @Test
    fun aStoredConfigurationWithoutOneOfItsAdListsLoadsAsWithAnEmptyList() {
        val item = PositionConfigBean.PositionConfigItem().apply { adId = "1001"; adPlatform = "csj"; priorityS = 1 }
        AdConfigStore.savePositionConfig("noBids", PositionConfigBean().apply { adConfig = arrayListOf(item) }) // no bidding
        AdConfigStore.savePositionConfig("bidsOnly", PositionConfigBean().apply { bidStrategyType = 1; bidConfigs = arrayListOf(item) })
        assertEquals(listOf("failed"), loadPosition("noBids").second) // no ad platform is registered under a source key
        assertEquals(listOf("failed"), loadPosition("bidsOnly").second)
    }

    @Test
    fun aStrategyFileTheServerDoesNotHaveIsNeitherCachedNorReportedAsLoaded() {
        // the strategy files' downloader (CacheStore2.downloadFile) against a server that answers "not found"
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { it.sendResponseHeaders(404, -1); it.close() }
        server.start()
        try {
            val cache = FileCache2.getInstance()
            val answer = awaitCallback<String>(seconds = 10) { done ->
                ResourceLoader2(cache).load("missing", "http://127.0.0.1:${server.address.port}/", object : ResultCallback3<String> {
                    override fun onSuccess(data: String) = done("loaded")
                    override fun onError(message: String) = done("failed")
                })
            }
            assertEquals("failed", answer)
            assertNull(cache.findExistingFile("missing"))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aShowAskedWhileThePositionLoadsWaitsForTheLoadsOwnResult() {
        val page = AdKit.page()
        val events = AdKit.Events()
        val position = AdPositionLoader2(page, TextHolder("loading"), ViewState(), events)
        position.load()
        position.requestAd(page, -1) // before the configuration has come
        assertTrue(position.isLoading) // the load goes on
        waitFor({ AdKit.idle(50) }) { events.names.isNotEmpty() }
        assertEquals(listOf("failed"), events.names) // and its own answer is told once
    }

    @Test
    fun aSavedAdReachesItsKindsPoolWhereALaterRequestTakesTheHighestPriceOut() {
        val page = AdKit.page()
        AdConfigStore.cachePositionConfig("pool", PositionConfigBean().apply { isEnableCache = true })
        val item = HighEcpmPositionConfigBean.HighEcpmPositionConfigItem().apply {
            adPositionType = 7; minCacheCount = 2; adConfig = arrayListOf(); bidConfigs = arrayListOf() // its ad lists, as configured
        }
        val position = AdPositionLoader2(page, TextHolder("pool"))
        position.setPositionConfig(item, 0, 0) // as AdPositionCache sets up its pool's position
        val (low, high) = listOf(15.0, 30.0).mapIndexed { i, price ->
            (AdKit.loader(page, InterstitialAdWrapper::class.java, GdtAdapter(), AdKit.Events(), "100$i") as BidAdLoader).apply {
                bindPosition(position, "pool") // as the loader hub creates it
                initBid("bid$i", price, "", "") // the bid's answer
                startLoad()
            }
        }
        waitFor({ AdKit.idle(50) }) { low.isReady && high.isReady }
        listOf(low, high).forEach { // as AdWaterfall keeps a loaded ad
            position.putLoader(position.sourceId, it)
            position.saveToCache(position.sourceId)
        }

        assertTrue(AdPositionCache.isCacheSufficient(AdPositionCache.getInstance(), item))
        assertSame(high, AdPicker.selectBestLoaders("pool", position, null, true, false)[0])
        high.removeFromCache() // as AdRequestHandler2 takes a pooled ad into use
        assertSame(low, AdPicker.selectBestLoaders("pool", position, null, true, false)[0])
        assertFalse(AdPositionCache.isCacheSufficient(AdPositionCache.getInstance(), item))
        // and hands it to the position that shows it, which it then names in its cache key and requests
        high.copyFor(page, AdPositionLoader2(page, TextHolder("other")), ViewState(), "other", AdKit.Events())
        assertEquals("other", high.cacheKey)
        assertTrue(high.requestInfo.endsWith("@other"))
    }

    @Test
    fun pooledAdsOfOnePriceCanEachBeTakenOutOfTheirPool() {
        val page = AdKit.page()
        // a configured ad (Baidu's) and a bidding one (GDT's), two of each kept in one moment, as the clock stands still here
        listOf(FullVideoAd::class.java to AdSdkInitializer(), InterstitialAdWrapper::class.java to GdtAdapter()).forEach { (type, source) ->
            val kept = listOf("5001", "5002").map { LoaderEntry2.createNow(AdKit.loader(page, type, source, AdKit.Events(), it, price = 20.0)) }
            val pool = ConcurrentSkipListSet(kept) // as AdLoaderManager2 keeps a position's pooled ads
            kept.forEach { assertTrue(type.simpleName, pool.remove(it)) }
        }
    }

    @Test
    fun aBidPositionsWaterfallGroupSeesThePositionsConfiguration() {
        // a bottom pool with a real-time bid whose platform is not served: no bid loader is made, so the chain is
        // the waterfall group alone, as AdLoaderHub builds it with the position's configuration
        val item = BottomAdPoolConfig.BottomAdPoolConfigItem().apply {
            bidStrategyType = 1
            bidConfigs = arrayListOf(PositionConfigBean.PositionConfigItem().apply { adId = "2001"; adPlatform = "none"; priorityS = 1 })
            adConfig = arrayListOf(PositionConfigBean.PositionConfigItem().apply { adId = "1001"; adPlatform = "csj"; priorityS = 1 })
        }
        val events = AdKit.Events()
        val position = AdPositionLoader2(AdKit.page(), TextHolder("bottom"), ViewState(), events)
        position.setAdPayload(BottomAdSlot(item)) // as AdPoolManager loads a bottom pool
        assertFalse((position.slotConfig as AdPosition).hasCache()) // it has ads to load: its load asks for them
        waitFor({ AdKit.idle(50) }) { events.names.isNotEmpty() }
        assertEquals(listOf("failed"), events.names) // no platform is served here, so none loads
    }

    @Test
    fun aPoolsListenersHearTheLoadedAdUnderItsAdId() {
        val cache = AdPositionCache.getInstance()
        val heard = mutableListOf<AdInfo2>()
        val listener = AdListener2<AdInfo2> { heard += it }.also { cache.addListener(it) }
        // what a pool's position hands on when its ad has loaded (AdPositionLoader2.getCurrentAdInfo)
        AdPositionCache.notifyListeners(cache, AdConfig().apply { adUnitId = "1001"; ecpm = 30.0 }, 7)
        cache.removeListener(listener)
        assertEquals("1001", heard.single().adId)
    }

    @Test
    fun aReadyLoaderRecycledWithoutAFallbackKeepsItsChainWithoutACycle() {
        val loader = AdKit.loader(AdKit.page(), InterstitialAdWrapper::class.java, GdtAdapter(), AdKit.Events()).apply { startLoad() }
        waitFor({ AdKit.idle(50) }) { loader.isReady }
        AdLoaderUtils2.loadAd(loader, null) // as AdLoaderManager2 recycles an expired pooled loader that has no fallback
        assertNull(loader.next) // not itself: walking the chain (resolveLoader) would never end
    }

    @Test
    fun eachHighPricePoolsPreloadEndsSoTheNextPoolLoads() {
        val cache = AdPositionCache.getInstance()
        fun pool(type: Int) = HighEcpmPositionConfigBean.HighEcpmPositionConfigItem().apply {
            adPositionType = type; adPoolId = "pool$type"; minCacheCount = 1; minDuration = 60; maxDuration = 60
            adConfig = arrayListOf(PositionConfigBean.PositionConfigItem().apply { adId = "100$type"; adPlatform = "csj"; priorityS = 1 })
            bidConfigs = arrayListOf()
        }
        AdConfigStore.saveHighEcpmConfig(HighEcpmPositionConfigBean().apply { poolConfigs = listOf(pool(8), pool(9)) })
        cache.startPreload(1) // as ConfigService starts it: one pool at a time, the next when one has ended
        waitFor { !AdPositionCache.getLoadingFlag(cache).get() }
        assertFalse(AdPositionCache.getLoadingFlag(cache).get()) // both pools' loads ended: no pool is left loading
    }

    @Test
    fun sdkStartAsksForThePreloadConfigurationOnce() {
        val app = RuntimeEnvironment.getApplication()
        val sdk = ComponentManager.getInstance().getSdkService()
        val preloading = ConfigService.getPreloading(ConfigService.getInstance())
        // the requests that PositionConfigLoader.loadPreLoadConfig queues (its address is hidden)
        var asked = 0
        val watch = RequestQueue.RequestEventListener { _, event ->
            val fromLoader = Thread.currentThread().stackTrace.any { it.methodName == "loadPreLoadConfig" }
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && fromLoader) asked++
        }
        RequestQueues.getCachedQueue(app).addRequestEventListener(watch)
        try {
            // as AppInitializer2.initComponents, then the agreement's answer, start the SDK service
            val launch = LaunchConfig().apply { mainActivity = MainActivity::class.java }
            sdk.apply { setPreInitMode(app, true); preInit(app, launch) }
            AppInitializer2.getInstance().start()
            assertEquals(1, asked) // ConfigService.preload asked PositionConfigLoader for the preload configuration
            assertTrue(preloading.get()) // which holds off another preload while the request is out
            waitFor { !preloading.get() }
            assertFalse(preloading.get()) // its address is hidden: the request failed, and onFailure reset the flag
            sdk.apply { setPreInitMode(app, false); init(app, launch) } // the SDK service's start once more: no second request
            assertEquals(1, asked)
        } finally {
            RequestQueues.getCachedQueue(app).removeRequestEventListener(watch)
        }
    }

    @Test
    fun showFrequencyLimitRefusesTheNextShowUntilItsWindowHasPassed() {
        val adType = StringDecoder.decode(byteArrayOf(), byteArrayOf()) // the request type the limiter counts
        AdTimingHelper.submitTimed(60, 1, 0, emptyList()) // at most one show in 60 s, as the global config sets it
        assertEquals(0, AdTimingHelper.queryTimed("p1", adType, "src", false, false))
        AdTimingHelper.saveTimed("p1", "r1", adType)
        assertEquals(6, AdTimingHelper.queryTimed("p1", adType, "src", false, false)) // one pending counts
        AdTimingHelper.sendTimed("p1", "r1", adType, 0, "")
        assertEquals(6, AdTimingHelper.queryTimed("p1", adType, "src", false, false))
        assertEquals(0, AdTimingHelper.queryTimed("p1", adType, "src", true, false)) // a retry is not limited
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals(0, AdTimingHelper.queryTimed("p1", adType, "src", false, false))
    }

    @Test
    fun eachAdSourcesSetUpRunsAsTheAppStarts() {
        // what the system does at the process start with the providers that the manifest declares; each set-up
        // hands its source to SourceManager, which refuses it there because its name is hidden
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.obvitec.myqx.androidx-startup")
        listOf(KuaishouSourceInitializer::class.java, CsjSourceInitializer::class.java, GdtSourceInitializer::class.java,
            BaiduSourceInitializer::class.java).forEach {
            assertTrue(it.simpleName, AppInitializer.getInstance(RuntimeEnvironment.getApplication()).isEagerlyInitialized(it))
        }
    }

    @Test
    fun adPageTapMonitorFlagsATapRepeatedAtTheSamePoint() {
        // the SDK's start, as AppInitializer2.initComponents runs it, registers the monitor with the app
        ComponentManager.getInstance().getSdkService().apply {
            setPreInitMode(RuntimeEnvironment.getApplication(), true)
            preInit(RuntimeEnvironment.getApplication(), LaunchConfig())
        }
        val tracker = ActivityLifecycleTracker2.getInstance()
        tracker.registerKeywords("reward", arrayListOf("Activity")) // as an ad adapter does before its show
        val page = Robolectric.buildActivity(Activity::class.java).setup() // the ad's page
        assertTrue(tracker.removeMatchedKey("reward")) // as the show's callback asks, once
        assertFalse(tracker.removeMatchedKey("reward"))
        val decor = page.get().window.decorView as ViewGroup
        assertTrue((0 until decor.childCount).any { decor.getChildAt(it) is ProxyAdFrameLayout })
        assertFalse(tracker.isRepeatTap) // a page's destroy clears the flag, and no tap has reached this page yet
        // a user's two taps at one point of the page (the first may repeat the last point the monitor kept)
        repeat(2) { decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30f, 40f, 0)) }
        assertTrue(tracker.isRepeatTap)
        page.destroy()
        assertFalse(tracker.isRepeatTap)
    }

    @Test
    fun aLoadAskedWhileAPassRunsLoadsAgainOnceThePassEnds() {
        val page = AdKit.page()
        val chain = FeedAdHandler(PageModel().apply { style = AdPositionLoader2(page, TextHolder("chain")) }, PositionConfigBean())
        // the chain's one ad, started and still loading
        val entry = LoaderEntry().apply { priority = 1; loader = AdKit.loader(page, InterstitialAdWrapper::class.java, GdtAdapter(), AdKit.Events()); started.set(true) }
        val reads = AtomicInteger()
        val inPass = CountDownLatch(1)
        val endPass = CountDownLatch(1)
        // a pass looks at the ads three times; the first pass waits on its first look until the test lets it go on
        chain.loadController.setLoaders(object : AbstractList<LoaderEntry>() {
            override val size = 1
            override fun get(index: Int) = listOf(entry)[index]
            override fun iterator(): Iterator<LoaderEntry> {
                if (reads.incrementAndGet() == 1) { inPass.countDown(); endPass.await() }
                return listOf(entry).iterator()
            }
        })
        (chain.loadController as DefaultLoadController).scheduleLoad("a", -1)
        inPass.await()
        chain.loadController.notifyFailure() // as the chain asks when one of its ads has failed, debug logging off
        endPass.countDown()
        waitFor { reads.get() > 3 }
        assertTrue(reads.get() > 3) // a second pass ran
    }

    @Test
    fun autoBiddingOverACachedAdLoadsThePositionAgain() {
        val page = AdKit.page()
        AdConfigStore.savePositionConfig("autoBid", PositionConfigBean().apply {
            isCacheNotEmptyAutoBidding = true; adConfig = arrayListOf(); bidConfigs = arrayListOf()
        })
        val cached = AdKit.loader(page, InterstitialAdWrapper::class.java, GdtAdapter(), AdKit.Events()).apply { startLoad() }
        waitFor({ AdKit.idle(50) }) { cached.isReady }
        AdLoaderManager2.getRequestFactory().storeLoader("autoBid", cached) // as the position keeps its loaded ad
        val events = AdKit.Events()
        ConfigService.getInstance().loadBidAd(AdPositionLoader2(page, TextHolder("autoBid"), ViewState(), events))
        waitFor({ AdKit.idle(50) }) { events.names.isNotEmpty() }
        assertEquals(listOf("failed"), events.names) // the bid's load ran: no ad source is configured, so none loads
    }
}
