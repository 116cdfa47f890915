package unnamed

import com.syvetor.drama.play.waitFor
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.main.AppRestart
import com.syvetor.main.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.RandomAccessFile

/** Job 35: the statistics queue kept in Room, and the log file writer. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @Test
    fun statEventsPassTheStartsFilterToTheQueueWhoseStatementsAreHidden() {
        // AppSdk.init, which AppInitializer2.initComponents starts (attach stops before it here), hands AnalyticsManager
        // its event filter
        ComponentManager.getInstance().getSdkService()
            .preInit(RuntimeEnvironment.getApplication(), LaunchConfig().apply { mainActivity = MainActivity::class.java })
        val event = JSONObject().put("episode", 3)
        // AnalyticsManager -> SensorsUploader -> EventBatcher -> StatQueueWorker
        StatsReporter2.getInstance(RuntimeEnvironment.getApplication()).sendEvent("drama_play", event)
        // the worker stores a Stat through StatDao2 off the main thread; its SQL is hidden, so the statement is
        // empty and the Stat's values find no parameter to bind to
        var stop: Throwable? = null
        Thread { stop = runCatching { StatDatabaseHolder.getStatDao().insert(StatUtils.createStat("drama_play", event)) }
            .exceptionOrNull() }.apply { start(); join() }
        assertTrue(stop is IllegalArgumentException)
        // the queue's own worker stops there as it starts, and CrashHandler restarts the app
        waitFor({}) { AppRestart.requested.get() > 0 }
        assertTrue(AppRestart.requested.get() > 0)
    }

    @Test
    fun logWriterAppendsEachLineToTheFileOfItsTag() {
        // the writer finds the app as the module registry's ApplicationHolder
        val dir = ServiceLocator.getModule(ApplicationHolder::class.java)!!.application.getExternalFilesDir("")
        val file = File(dir, "stats")
        val writer = Logger2.forTag("stats")
        writer.appendLine("first")
        waitForLength(file, 6)
        writer.appendLine("second")
        waitForLength(file, 13)
        assertEquals("first\nsecond\n", file.readText())
        // a file past its limit (256 MB) starts over
        RandomAccessFile(file, "rw").use { it.setLength(256L * 1024 * 1024 + 1) }
        writer.appendLine("third")
        waitFor({}) { file.length() <= 6 }
        assertEquals("third\n", file.readText())
    }

    private fun waitForLength(file: File, length: Long) {
        waitFor({}) { file.length() >= length }
    }
}
