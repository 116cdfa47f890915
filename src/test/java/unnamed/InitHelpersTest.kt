package unnamed

import com.syvetor.drama.play.waitFor
import android.app.Activity
import android.content.Context
import android.os.Looper
import cn.shuzilm.core.Listener
import cn.shuzilm.core.Main
import cn.zenbedex.mobrisk.TDRisk
import cn.zenbedex.mobrisk.TDRiskCallback
import com.blankj.utilcode.util.Utils
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Job 38: the device-risk black box, the device ids and the foreground clock that the start sets going. The
 * device SDKs' answers are handed in by the shadows below, as a device would give them.
 */
@RunWith(RobolectricTestRunner::class)
// the module keeps the first Application in statics (AppInitializer2): the test of the start's page callbacks runs first
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(
    shadows = [InitHelpersTest.RiskSdk::class, InitHelpersTest.DeviceIdSdk::class, InitHelpersTest.MsaSdk::class],
    instrumentedPackages = ["cn.zenbedex.mobrisk", "cn.shuzilm.core", "com.bun.miitmdid.core"]
)
class InitHelpersTest {

    /** The risk SDK, which has its black box once it is started. */
    @Implements(TDRisk::class)
    class RiskSdk {
        companion object {
            @JvmStatic @Implementation
            fun getBlackBox(): String = "black-box"

            @JvmStatic @Implementation
            fun getBlackBox(callback: TDRiskCallback) = callback.onEvent("black-box")
        }
    }

    /** The device-id SDK: it answers the id it is given here, or, without one, never; it has no query id. */
    @Implements(Main::class)
    class DeviceIdSdk {
        companion object {
            var id: String? = null
            var queries = 0

            @JvmStatic @Implementation
            fun getOpenAnmsID(context: Context, listener: Listener) {
                id?.let { listener.handler(it) }
            }

            @JvmStatic @Implementation
            fun getQueryID(context: Context, channel: String?, message: String?, type: Int, listener: Listener) {
                queries++
                listener.handler(null)
            }
        }
    }

    /** The MSA SDK of a device that gives its OAID. */
    @Implements(MdidSdkHelper::class)
    class MsaSdk {
        companion object {
            @JvmStatic @Implementation
            fun InitSdk(context: Context, logEnabled: Boolean, listener: IIdentifierListener): Int {
                listener.onSupport(true) { "msa-oaid" }
                return 0
            }
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Robolectric gives each test a new Application; utilcode and PreferenceStore keep the last one's in statics. */
    @Before
    fun newApplication() {
        Utils.init(app)
        // the start's background step (AppInitializer2.attach) posts its preload and clears the stores: both go first
        val pool = ThreadUtil::class.java.getDeclaredField("workExecutor").apply { isAccessible = true }.get(null) as ThreadPoolExecutor
        waitFor({}) { pool.completedTaskCount == pool.taskCount }
        shadowOf(Looper.getMainLooper()).idle()
        PreferenceStore.clearAllStores()
    }

    @Test
    fun blackBoxRequestWaitsForTheRiskSdkThenLaterOnesAreAnsweredFromItsAnswer() {
        // SessionManager keeps the server's interval: a request made before the SDK answered waits that long
        BlackBoxHelper.saveLastRequestTime(60_000L)
        val answered = CountDownLatch(1)
        var answer: String? = null
        BlackBoxHelper.requestBlackBox { answer = it; answered.countDown() }
        assertFalse(answered.await(300, TimeUnit.MILLISECONDS))
        // the formal start starts the SDK; its answer goes to the waiting request at once
        BlackBoxHelper.initialize(app)
        assertTrue(answered.await(5, TimeUnit.SECONDS))
        assertEquals("black-box", answer)
        // a later request is answered from the SDK's answer, without waiting
        assertEquals("black-box", awaitCallback<String>(1) { done -> BlackBoxHelper.requestBlackBox { done(it) } })
    }

    @Test
    fun oaidLookupHandsOnTheIdTheSdkFoundAndGivesUpWhenItDoesNotAnswer() {
        fun lookup(): Pair<String?, Int?> {
            var result: Pair<String?, Int?>? = null
            OaidFetcher(object : OaidFetcher.OaidCallback {
                override fun onSuccess(id: String) { result = id to null }
                override fun onError(code: Int) { result = null to code }
            }).fetch(app, "app-key")
            // the SDK is asked on a worker thread after a short delay; the lookup gives up after three seconds
            waitFor { result != null }
            return result!!
        }
        DeviceIdSdk.id = "anms-id"
        assertEquals("anms-id" to null, lookup())
        DeviceIdSdk.id = null
        assertEquals(null to OaidFetcher.CODE_TIMEOUT, lookup())
    }

    @Test
    fun oaidOfTheDeviceReachesTheAdRequestsReader() {
        // GdtS2sBidder and the Kuaishou adapter put AppSdk's OAID into their requests
        assertEquals("msa-oaid", AppSdk.getStore().oaid)
    }

    @Test
    fun appForegroundMonitorCountsTheTimeFromTheFirstPageStartedToTheLastStopped() {
        // AppForegroundMonitor, registered by AppInitializer2.onStartup, runs UsageTimer while a page is started
        val before = UsageTimer.getInstance().totalMs
        val page = Robolectric.buildActivity(Activity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        page.pause().stop()
        assertTrue(UsageTimer.getInstance().totalMs - before in 30_000L..31_000L)
    }

    @Test
    fun sessionTimeReportedAfterAPageWasRecreatedIsNotTheClocksWholeReading() {
        // ActivityTracker2 hands a page's start to onActivityStopped and its stop to onActivityStarted, with the count
        val tracker = SessionTracker(Activity::class.java.canonicalName)
        val page = Robolectric.buildActivity(Activity::class.java).get()
        tracker.onActivityStopped(page, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // a rotation stops the page and starts its new instance in one turn of the main looper
        tracker.onActivityStarted(page, 0)
        tracker.onActivityStopped(page, 1)
        shadowOf(Looper.getMainLooper()).idle()
        tracker.onActivityStarted(page, 0) // the app goes to the background: the session is reported
        val reported = SessionTracker::class.java.getDeclaredField("elapsedMs").apply { isAccessible = true }.get(tracker) as Long
        assertTrue(reported in 0L..60_000L)
    }

    @Test
    fun sdkStartGoesPastTheAppNameCheckToTheQueryIdAndAsksOnceMoreWhenNoneComes() {
        // as AppInitializer2.initComponents, then the agreement's answer, start the SDK service
        val launch = LaunchConfig().apply { mainActivity = MainActivity::class.java }
        ComponentManager.getInstance().getSdkService().apply {
            setPreInitMode(app, true)
            preInit(app, launch)
            setPreInitMode(app, false)
            init(app, launch)
        }
        // SdkFactory.init, started with the settings' app name, asks the device-id SDK for the query id, twice
        assertEquals(2, DeviceIdSdk.queries)
    }
}
