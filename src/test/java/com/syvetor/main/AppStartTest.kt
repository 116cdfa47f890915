package com.syvetor.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.AppInitializer
import com.alibaba.android.arouter.exception.HandlerException
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.drama.play.waitFor
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.main.view.SplashScreen
import com.syvetor.web.view.QuanWebView
import com.talratra.guang.adsource.kuaishousource.KuaishouSourceInitializer
import org.json.JSONObject
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import unnamed.ActivityTracker2
import unnamed.AppInitializer2
import unnamed.AppSettings
import unnamed.BlackBoxHelper
import unnamed.DisplayUtils
import unnamed.LaunchConfig
import unnamed.PreferenceStore
import unnamed.SessionManager
import java.io.File
import java.time.Duration

/**
 * Job 0, the start: the Application named in the manifest, the launcher, and the main page it leads to.
 * Also the README's start command: it prints the texts the screen shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

    private val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** Robolectric gives each test a new Application; utilcode and PreferenceStore keep the last one's in statics. */
    @Before
    fun newApplication() {
        Utils.init(app)
        PreferenceStore.clearAllStores()
    }

    /** The splash's ad answers on a worker thread or at its timeout: the main looper runs in short slices until the splash opens a page. */
    private fun pageAfter(splash: Activity): Intent {
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        return shadowOf(splash).nextStartedActivity
    }

    /** The shell asks for the permission screen, which stops at its hidden statement; the system answers it. */
    private fun answerPermissionScreen(result: Int) {
        val screen = Robolectric.buildActivity(DramaCheckPermissionActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals(DramaCheckPermissionActivity::class.java.name, screen.intent.component?.className)
        assertThrows(IndexOutOfBoundsException::class.java) { screen.create() }
        storage.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        screen.get().onRequestPermissionsResult(1, storage, IntArray(2) { result })
    }

    @Test
    fun launcherLeadsToTheMainPage() {
        assertTrue(app is MainApplication)
        // the manifest's androidx.startup initializers ran as the app started
        val initialized = AppInitializer::class.java.getDeclaredField("mInitialized").apply { isAccessible = true }
        assertTrue((initialized.get(AppInitializer.getInstance(app)) as Map<*, *>).containsKey(KuaishouSourceInitializer::class.java))
        val next = pageAfter(Robolectric.buildActivity(SplashScreen::class.java).setup().get())
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        val root = main.window.decorView
        assertTrue(main.findViewById<View>(com.syvetor.basis.R.id.fra_container) != null)
        ShadowLog.getLogsForTag(MainApplication.TAG).forEach { println("start: ${it.msg} at ${it.throwable?.stackTrace?.firstOrNull { f -> !f.className.startsWith("android.") && !f.className.startsWith("java") }}: ${it.throwable}") }
        texts(root).forEach { println("screen text: $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // a fresh install keeps nothing under the settings' key, so the page is loaded by the branch that reads the url
        assertFalse(AppSettings.getInstance().isEligibleForPrompt)
        answerPermissionScreen(PackageManager.PERMISSION_GRANTED)
        assertMainPageBranchStoppedAtItsRoute()
    }

    @Test
    fun refusalLeadsToTheMainPageBranchAndTheNextStartStillReachesTheShell() {
        // the user refuses; the refusal's time under the one (empty) key is read as the settings' flag, and the shell
        // goes on with its page
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        answerPermissionScreen(PackageManager.PERMISSION_DENIED)
        assertMainPageBranchStoppedAtItsRoute()
        // Home: UsageTimer keeps the time in the foreground under the same (empty) key as the refusal
        first.pause().stop()
        assertTrue(app.getSharedPreferences("session_store", 0).all[""] is Long)

        // the next start still reaches the shell, whose settings are read under that key, and Home on it
        val next = pageAfter(Robolectric.buildActivity(SplashScreen::class.java).setup().get())
        assertEquals(MainActivity::class.java.name, next.component?.className)
        Robolectric.buildActivity(MainActivity::class.java, next).setup().pause().stop()
    }

    /** loadMainFragment's branch read the page's url and went on to its route, which is hidden (empty). */
    private fun assertMainPageBranchStoppedAtItsRoute() {
        val stop = ShadowLog.getLogsForTag(MainActivity.TAG).single().throwable
        assertTrue(stop is HandlerException)
        assertTrue(stop!!.stackTrace.any { it.methodName == "loadMainFragment" })
    }

    @Test
    fun sdkStartAndTheFormalStartStartTheirParts() {
        // as AppInitializer2.initComponents does (attach stops before it here), then the agreement's answer
        ComponentManager.getInstance().getSdkService().apply {
            setPreInitMode(app, true)
            preInit(app, LaunchConfig().apply { mainActivity = MainActivity::class.java })
        }
        AppInitializer2.getInstance().start()
        // AppSdk.init: the tracker follows the current page
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        assertSame(splash, ActivityTracker2.getCurrentActivity())
        // SdkServiceImpl.init: the risk SDK was started and its callback answered
        waitFor { BlackBoxHelper.callbackResult != null }
        assertEquals(BlackBoxHelper.SOURCE_CALLBACK, BlackBoxHelper.callbackResult!!.second)
        // and the device id request, which finds none here, gave the session its trigger
        val trigger = SessionManager::class.java.getDeclaredField("foregroundFlag").apply { isAccessible = true }
        waitFor { trigger.get(SessionManager.getInstance()) == true }
        assertEquals(true, trigger.get(SessionManager.getInstance()))
    }

    @Test
    fun floatWindowPageAnswersItsTouchAreaCall() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = DramaOverallWebView(activity).findViewById<QuanWebView>(com.syvetor.drama.R.id.quan_web_view)
        val bridge = shadowOf(page.webView).getJavascriptInterface("_dsbridge")
        assertNotNull(bridge)
        val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
        // the page's list is read under a hidden key, so there is none
        val answer = call.invoke(bridge, "videoDisableTouchArea", """{"data":{}}""") as String
        assertEquals(0, JSONObject(answer).getInt("code"))
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun startScalesTheDesignSizeToTheScreen() {
        // AppInitializer2.attach initialised the display: the design width (480 in portrait) spans the screen's
        assertEquals(DisplayUtils.getScreenWidth(), DisplayUtils.scaleByWidth(480))
    }
}
