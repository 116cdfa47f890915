package unnamed

import android.os.Looper
import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 36: the MMKV stores that the start opens, and what the app keeps in them through AppPrefsStore and AppSettings. */
@RunWith(RobolectricTestRunner::class)
class StorageTest {

    @Test
    fun startOpensMmkvAndEachOpeningOfTheAppIsCounted() {
        // MMKV was initialised by AppInitializer2.onStartup; the stat service counts an opening as below
        val before = AppSettings.getLaunchCount()
        AppSettings.incrementLaunchCount()
        assertEquals(before + 1, AppSettings.getLaunchCount())
    }

    @Test
    fun playTimeIsKeptPerDramaAndResumedOnlyAtTheSameEpisode() {
        val drama = DramaInfo().apply { gzdpDrama = DramaInfo2().apply { dramaId = 42; currentEpisode = 3 } }
        AppPrefsStore.saveContentTimestamp(drama, 95_000L)
        assertEquals(95_000L, AppPrefsStore.getContentTimestamp(drama))
        drama.gzdpDrama.currentEpisode = 4
        assertEquals(0L, AppPrefsStore.getContentTimestamp(drama))
        val other = DramaInfo().apply { gzdpDrama = DramaInfo2().apply { dramaId = 43; currentEpisode = 3 } }
        assertEquals(0L, AppPrefsStore.getContentTimestamp(other))
    }

    @Test
    fun vipPageShowingsAreCountedPerDayAndTheCountRestartsOnANewDay() {
        // the start's queued tasks run first: AccountManager's preload would read the record below as a session,
        // since all of these hidden keys are one and the same
        shadowOf(Looper.getMainLooper()).idle()
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()) // the framework's clock (DateUtils) at the wall clock
        AppPrefsStore.recordLegacyUsage()
        AppPrefsStore.recordLegacyUsage()
        assertEquals(2, AppPrefsStore.getLegacyCount())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1))
        AppPrefsStore.recordLegacyUsage()
        assertEquals(1, AppPrefsStore.getLegacyCount())
    }

    @Test
    fun aTextWrittenToExternalStorageIsReportedWrittenAndReadsBack() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(FileUtils3.writeExternalText(context, "/note.txt", "kept"))
        assertEquals("kept", FileUtils3.readExternalFile(context, "/note.txt"))
    }
}
