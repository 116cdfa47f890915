package com.syvetor.drama.play

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.ServerIndex
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.csj.EpisodeUnlockCallback
import com.syvetor.drama.play.csj.VideoProgressListener
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AccountManager
import unnamed.AppInitializer2
import unnamed.AppPrefsStore
import unnamed.DramaInfo
import unnamed.DramaInfo2
import unnamed.SessionInfo
import unnamed.StringDecoder
import unnamed.TubeInfo
import unnamed.UserInfo2
import java.time.Duration

internal fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Hands the data hub the home data that its hidden address would answer, with a session; null takes both away. */
internal fun handInHomeData(index: UserInfo2?) {
    fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
    field(AccountManager::class.java, "sessionInfo").set(AccountManager.getInstance(), index?.let { SessionInfo() })
    field(DataCenter::class.java, "dramaIndex").set(DataCenter.getInstance(), index)
    field(DataCenter::class.java, "lastUpdateTime").setLong(DataCenter.getInstance(), SystemClock.elapsedRealtime())
}

/** Lets the worker threads (session, operate mode) answer and the main looper deliver their results. */
internal fun settle(seconds: Int = 2) = repeat(seconds * 5) {
    Thread.sleep(100)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
}

/**
 * Runs [slice] (the main looper's next 100 ms) with real time between slices for the worker threads, until [done]
 * holds or 30 s have passed, as a busy machine answers late; the caller then asserts.
 */
internal fun waitFor(slice: () -> Unit = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }, done: () -> Boolean) {
    val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
    while (true) {
        slice()
        if (done() || System.nanoTime() > end) return
        Thread.sleep(50)
    }
}

/** The play page as the home grid opens it: DramaPlayActivity.start with the drama's id, then the started Intent. */
internal fun openPlayPage(dramaId: String = "1001"): DramaPlayActivity {
    val app = RuntimeEnvironment.getApplication()
    DramaPlayActivity.start(dramaId, "", 1, "", app)
    val intent = shadowOf(app).nextStartedActivity
    assertEquals(DramaPlayActivity::class.java.name, intent.component?.className)
    return Robolectric.buildActivity(DramaPlayActivity::class.java, intent).setup().get()
}

/** Catalogue drama 1001: 12 episodes, the first 3 free. */
internal fun sampleDrama() = DramaInfo().apply {
    gzdpDrama = DramaInfo2().apply { dramaId = 1001; title = "Drama 1"; totalEpisodes = 12 }
    episodes = (1..12).map { DramaInfo.Episode.create(it, it > 3) }
}

/**
 * Job 10: playback. By name, so that the close runs first: the utility library counts the pages started in every test of
 * the JVM, and the close's trips to the background need none of them left started.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class PlaybackTest {

    @Test
    fun homeGridOpensTheCsjPlayerWhichClosesWithoutItsDrama() {
        val play = openPlayPage()
        val player = play.supportFragmentManager.findFragmentById(R.id.fl_drama_play_container)
        assertTrue(player is CSJDramaPlayFragment)
        assertSame(player, play.csjDramaPlayFragment)
        assertTrue(play.csjDramaPlayFragment!!.dramaPlayCallBack is DramaPlayCallBackImpl)
        assertNull(play.ksDramaPlayFragment)
        // the route keys are hidden strings: the id does not reach the player, the content SDK finds no drama, the page closes
        idle(2)
        assertTrue(play.isFinishing)
    }

    @Test
    fun playerReadsTheDramaItsRouteHandsIn() {
        val app = RuntimeEnvironment.getApplication()
        // the drama id under the route's (hidden) key: the page's filler reads it and hands it to its player's
        val intent = Intent(app, DramaPlayActivity::class.java).putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "1001")
        val play = Robolectric.buildActivity(DramaPlayActivity::class.java, intent).setup().get()
        assertEquals("1001", play.dramaId)
        assertEquals("1001", play.csjDramaPlayFragment!!.dramaId)
        // the player asks the content SDK for drama 1001, which waits on the start (once started, on the data hub): the page stays
        idle(2)
        assertFalse(play.isFinishing)
    }

    @Test
    fun kuaishouPickOpensTheKuaishouPlayer() {
        val app = RuntimeEnvironment.getApplication()
        val tube = TubeInfo()
        DramaPlayActivity.start(app, tube)
        val controller = Robolectric.buildActivity(DramaPlayActivity::class.java, shadowOf(app).nextStartedActivity).create()
        val play = controller.get()
        assertTrue(play.ksDramaPlayFragment!!.dramaPlayCallBack is DramaPlayCallBackImpl)
        assertNull(play.csjDramaPlayFragment)
        assertSame(tube, DataCenter.getInstance().netConfig)
        // on resume the player asks Kuaishou's SDK for the tube's page; the SDK was never started, it has no loader
        assertThrows(NullPointerException::class.java) { controller.start().resume() }
    }

    @Test
    fun playerReportsDriveTheLockAndThePlayState() {
        val play = openPlayPage()
        val drama = sampleDrama()
        val fragment = play.csjDramaPlayFragment!!
        val listener = fragment.requestDramaDetailOnIGZDPDramaListener(drama)
        assertTrue(listener.isNeedBlock(drama.gzdpDrama, 5, mapOf("index" to 5)))
        assertFalse(listener.isNeedBlock(drama.gzdpDrama, 2, mapOf("index" to 2)))
        EpisodeUnlockCallback(fragment, drama, 5).invoke(1)
        assertFalse(listener.isNeedBlock(drama.gzdpDrama, 5, mapOf("index" to 5)))

        listener.onDPVideoPlay(mapOf("index" to 2))
        assertEquals(View.INVISIBLE, play.ivDramaPlayLockEpisode.visibility)
        assertEquals(1, play.onVideoStatus)
        listener.onDPVideoPause(mapOf("index" to 2))
        assertEquals(View.VISIBLE, play.ivDramaPlayLockEpisode.visibility)
        assertEquals(0, play.onVideoStatus)
        // the watch-finish report is due half a second into a one-second episode, and is sent; a pause and a resume then
        // leave nothing to send again
        VideoProgressListener(fragment, 1, drama, 2).invoke(0.5)
        idle(1)
        listener.onDPVideoPause(mapOf("index" to 2))
        listener.onDPVideoContinue(mapOf("index" to 2))
        assertNull(fragment.currentViewFinishEpisode)
    }

    @Test
    fun closingThePagesPlayedDramaSavesItsPositionAndReleasesThePlayer() {
        AppInitializer2.getInstance().start() // the agreement's start step: the content SDK serves the catalogue
        ServerIndex.hand("""{"configInfo":{"unlockEpisodeConfigInfo":{"globalUnlockEpisode":3}}}""") // episodes 1-3 free
        try {
            val app = RuntimeEnvironment.getApplication()
            val base = Robolectric.buildActivity(Activity::class.java).setup() // the page the play page opens over
            val intent = Intent(app, DramaPlayActivity::class.java).putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "1001")
            val page = Robolectric.buildActivity(DramaPlayActivity::class.java, intent).create().start().postCreate(null)
            base.pause().stop() // covered by the play page
            val stops = mutableListOf<Throwable>()
            fun step(run: () -> Unit) = try { run() } catch (e: NullPointerException) { stops += e }
            step { page.resume() }
            step { page.visible() }
            waitFor({ step { shadowOf(Looper.getMainLooper()).idle() } }) { page.get().onVideoStatus == 1 }
            assertEquals(1, page.get().onVideoStatus) // the player reported that drama 1001 plays
            // on the way the drama's reminder looked the notification service up by its hidden name
            assertEquals("hasActiveNotification", stops.single().stackTrace[0].methodName)
            idle(1)
            page.pause().stop().restart().resume() // a second in, the app goes to the background and comes back
            idle(1) // two seconds into the episode
            val player = page.get().csjDramaPlayFragment!!
            assertTrue(EventBus.getDefault().isRegistered(player))
            // the page's own teardown runs; the radar view's release, last, stops at its hidden colour
            assertThrows(StringIndexOutOfBoundsException::class.java) { page.pause().stop().destroy() }
            assertFalse(EventBus.getDefault().isRegistered(player))
            val drama = DataCenter.getInstance().getCurrentDrama()!!
            assertEquals(1001L, drama.gzdpDrama.dramaId)
            assertEquals(2_000.0, AppPrefsStore.getContentTimestamp(drama).toDouble(), 100.0)
        } finally {
            ServerIndex.clear()
        }
    }
}
