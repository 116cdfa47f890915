package com.syvetor.drama.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import unnamed.AppPrefsStore
import unnamed.PreferenceStore
import unnamed.RouteCallback
import java.time.Duration

/**
 * Job 17: the permission screen that the main shell's IMainBusinessService.requestPermissionIfNeeded starts.
 * Its statement texts are hidden strings, so its onCreate stops at the first SpannableString.setSpan; the
 * system's answers (onRequestPermissionsResult) still reach the shell through the callback it registered.
 */
@RunWith(RobolectricTestRunner::class)
// instrumented so that the screen's System.currentTimeMillis follows Robolectric's clock, which the 24 hours advance
@Config(instrumentedPackages = ["com.syvetor.drama.permission"])
class PermissionScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** The shell starts; it asks for the screen, which is created from the intent the module built. */
    private fun startShellAndScreen(): DramaCheckPermissionActivity {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(DramaCheckPermissionActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(DramaCheckPermissionActivity::class.java, intent)
        // the storage statement is a hidden (empty) string: bolding its first five characters throws
        assertThrows(IndexOutOfBoundsException::class.java) { controller.create() }
        return controller.get()
    }

    /** Robolectric gives each test a new Application; utilcode and PreferenceStore keep the last one's in statics. */
    @Before
    fun newApplication() {
        Utils.init(app)
        PreferenceStore.clearAllStores()
        // a worker thread that stops at a hidden address throws; Sensors' crash handler would then end the JVM
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: $e") }
        // the screen's clock (Robolectric's) set to today, as on a device
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis()))
    }

    private fun usageCount() = AppPrefsStore.loadDailyRecord()?.totalCount ?: 0

    @Test
    fun shellAsksForTheScreenWhichStopsAtItsHiddenStatement() {
        val screen = startShellAndScreen()
        assertNotNull(screen.findViewById<TextView>(R.id.tv_title))
        assertNull(shadowOf(screen).lastRequestedPermission)
        assertFalse(screen.isFinishing)
        // nothing reached the shell yet: its page waits for the answer
        assertEquals(0, usageCount())
    }

    @Test
    fun grantReachesTheShellWhichLoadsItsPage() {
        val screen = startShellAndScreen()
        screen.onRequestPermissionsResult(1, storage, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        // MainActivity.loadPage ran: onMainReady counted the visit
        assertEquals(1, usageCount())
        // a grant is not remembered as a refusal
        assertTrue(DramaCheckPermissionActivity.needRequestPermission(app))
    }

    @Test
    fun refusalIsRememberedFor24Hours() {
        val screen = startShellAndScreen()
        storage.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        // the refusal is stored under a hidden (empty) key, which the shell's page then reads as its settings
        screen.onRequestPermissionsResult(1, storage, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertTrue(screen.isFinishing)
        assertFalse(DramaCheckPermissionActivity.needRequestPermission(app))
        // within the day the shell is told to skip the screen
        var skipped = false
        ComponentManager.getInstance().getMainBusinessService()!!.requestPermissionIfNeeded(object : RouteCallback {
            override fun onRequest() {}
            override fun onSkip() { skipped = true }
            override fun onPermissionAllowed() {}
            override fun onPermissionRejected() {}
        })
        assertTrue(skipped)
        ShadowSystemClock.advanceBy(Duration.ofHours(23))
        assertFalse(DramaCheckPermissionActivity.needRequestPermission(app))
        ShadowSystemClock.advanceBy(Duration.ofHours(2))
        assertTrue(DramaCheckPermissionActivity.needRequestPermission(app))
    }

    @Test
    fun neverAskAgainIsNotRemembered() {
        val screen = startShellAndScreen()
        screen.onRequestPermissionsResult(1, storage, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertTrue(screen.isFinishing)
        assertTrue(DramaCheckPermissionActivity.needRequestPermission(app))
    }
}
