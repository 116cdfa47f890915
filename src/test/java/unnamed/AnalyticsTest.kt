package unnamed

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Job 35: the statistics queue kept in Room, and the log file writer. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @Test
    fun statEventsReachTheRoomQueueWhoseStatementsAreHidden() {
        val stats = StatsReporter2.getInstance(RuntimeEnvironment.getApplication())
        stats.reportDeviceInfo() // hands AnalyticsManager its event filter
        val event = JSONObject().put("episode", 3)
        stats.sendEvent("drama_play", event) // AnalyticsManager -> SensorsUploader -> EventBatcher -> StatQueueWorker
        // the worker stores a Stat through StatDao2 off the main thread; its SQL is hidden, so the statement is
        // empty and the Stat's values find no parameter to bind to
        var stop: Throwable? = null
        Thread { stop = runCatching { StatDatabaseHolder.getStatDao().insert(StatUtils.createStat("drama_play", event)) }
            .exceptionOrNull() }.apply { start(); join() }
        assertTrue(stop is IllegalArgumentException)
        // the table that StatDatabase_Impl creates is there, and empty
        StatDatabaseHolder.getDatabase().openHelper.readableDatabase.query("SELECT COUNT(*) FROM Stat").use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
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
    }

    private fun waitForLength(file: File, length: Long) {
        repeat(50) { if (file.length() < length) Thread.sleep(100) }
    }
}
