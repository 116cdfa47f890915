package com.syvetor.drama.router

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.hh.pangle.provider.ThirdGGSdkService
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.drama.play.waitFor
import com.syvetor.drama.review.DrawAdListener
import com.syvetor.drama.web.DramaWebInterface
import com.syvetor.main.MainActivity
import com.syvetor.web.CommonWebViewFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppInitializer2
import unnamed.AppPrefsStore
import unnamed.ContentRequest
import unnamed.DramaDetailListener
import unnamed.DramaDetailWidget
import unnamed.DramaInfo2
import unnamed.JsBridgeApi
import unnamed.MmkvManager
import unnamed.PreferenceStore
import java.time.Duration

/**
 * Jobs 1 to 3: the module's providers, reached as the app reaches them (ComponentManager, ARouter's table)
 * after the Application started.
 */
@RunWith(RobolectricTestRunner::class)
class ProvidersTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Robolectric gives each test a new Application; utilcode and PreferenceStore keep the last one's in statics. */
    @Before
    fun newApplication() {
        Utils.init(app)
        PreferenceStore.clearAllStores()
        // a worker thread that stops at a hidden address throws; Sensors' crash handler would then end the JVM
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: $e") }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun host(fragment: Fragment): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also {
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }

    @Test
    fun mainBusinessProviderServesTheShell() {
        val service = ComponentManager.getInstance().getMainBusinessService()
        assertTrue(service is DramaMainBusinessService)
        assertSame(service, ARouter.getInstance().build(ComponentManager.PATH_MAIN_BUSINESS).navigation())

        val shell = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the shell asks for the permission screen before its page
        assertEquals(DramaCheckPermissionActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // its start recorded the time that the VIP jump counts from
        val started = AppPrefsStore.getLastTime()
        Thread.sleep(20)
        assertEquals(started, AppPrefsStore.getLastTime())
        // on stop the VIP jump first asks whether the user opted in (a hidden key, unset): nothing is opened
        shell.pause().stop()
        idle()
        assertNull(shadowOf(app).nextStartedActivity)

        // the debug page's group: test server, float window url, update url and eCPM
        assertEquals(4, service!!.getDebugModel()!!.items.size)
    }

    @Test
    fun webPageBridgeAnswersFromTheDramaModule() {
        assertTrue(ComponentManager.getInstance().getWebBusinessService()!!.getWebInterface() is DramaWebInterface)
        val page = CommonWebViewFragment()
        host(page)
        val webView = shadowOf(page.mQuanWebView.webView)
        val bridge = webView.getJavascriptInterface("_dsbridge")
        val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }

        // history: the index request goes to a hidden address and fails, so the history is empty
        call.invoke(bridge, "dramaHistory", """{"data":{},"callback":"onHistory"}""")
        waitFor { webView.lastEvaluatedJavascript == "onHistory(\"[]\")" }
        // member checks wait on the session, whose request goes to a hidden address: no answer
        call.invoke(bridge, "isMemberUser", """{"data":{},"callback":"onMember"}""")
        repeat(10) { idle(); Thread.sleep(50) }
        assertEquals("onHistory(\"[]\")", webView.lastEvaluatedJavascript)
    }

    @Test
    fun contentSdkProviderServesDramasAfterTheAgreement() {
        assertTrue(ComponentManager.getInstance().getThirdGGSdkService() is ThirdGGSdkService)
        // the agreement's answer comes from a hidden address; this is the start step it leads to
        AppInitializer2.getInstance().start()
        assertTrue(ComponentManager.getInstance().getSdkService().isReady())

        val dramas = ComponentManager.getInstance().getDramaService()
        var all: List<DramaInfo2>? = null
        dramas.requestAllDrama(app) { all = it }
        waitFor { all != null }
        assertEquals(listOf(1001L, 1002L, 1003L, 1004L, 1005L), all!!.map { it.dramaId })
        var one: DramaInfo2? = null
        dramas.requestDrama(app, 1002L) { one = it }
        waitFor { one != null }
        assertEquals("Drama 2", one!!.title)

        // the detail player plays the episode it is given and reports it
        var widget: DramaDetailWidget? = null
        val played = mutableListOf<Int>()
        dramas.createDramaDetail(app, one!!.apply { currentEpisode = 2 }, 0, 0, null, object : DramaDetailListener() {
            override fun onDPVideoPlay(params: Map<String, Any?>?) { played += widget!!.getCurrentDramaIndex() }
        }) { widget = it }
        waitFor { widget != null }
        host(widget!!.getFragment())
        waitFor { played.isNotEmpty() }
        assertEquals(2, played[0])

        // the review tabs' news page (TabNewsItemFragment) first reports its content configuration, and the report
        // stops: before AppSdk.init the reporter has no filter; after it, its store reads the one hidden key
        val stop = assertThrows(RuntimeException::class.java) {
            ComponentManager.getInstance().getContentProvider().buildNewsOneTab(app, "", ContentRequest("", "")) { }
        }
        assertTrue(stop.stackTrace.any { it.className == "unnamed.EventTracker" })

        // draw video: the stream's own page, not the empty fragment handed when the SDK gives none
        var draw: Fragment? = null
        ComponentManager.getInstance().getDrawService().buildDrawWidget(app, true, 2, DrawAdListener()) { fragment, _ -> draw = fragment }
        waitFor { draw != null }
        assertNotEquals(Fragment::class.java, draw!!.javaClass)

        // Kuaishou's tube pages need its SDK started with the app id of the ad configuration (a hidden address)
        assertThrows(NullPointerException::class.java) { dramas.requestDramaList(app, 1L, 1, 10) {} }
    }

    @Test
    fun webPagesSavedDataIsWrittenToTheBridgesStore() {
        // the bridge's id and value keys are hidden (both empty), so the value saved is also its id
        JsBridgeApi.saveData(JSONObject().put("", "episode-3"))
        assertEquals("episode-3", MmkvManager.getInstance().getMmkv("").decodeString("episode-3"))
    }
}
