package com.syvetor.drama.notification

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.android.arouter.exception.HandlerException
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.ServerIndex
import com.syvetor.drama.play.waitFor
import com.syvetor.main.MainActivity
import com.syvetor.main.view.SplashScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BooleanCallback
import unnamed.DramaInfo
import unnamed.DramaInfo2
import java.time.Duration

/** Job 18: the drama reminder notification. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A fresh process: no reminder built yet, no drama watched or kept (the sandbox keeps statics between tests). */
    @Before
    fun freshProcess() {
        DramaNotificationManagement::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        DataCenter.getInstance().setCurrentDrama(null)
        DataCenter.getInstance().setListener(null)
        ServerIndex.clear()
    }

    private fun drama(title: String, episodes: Int) =
        DramaInfo().apply { gzdpDrama = DramaInfo2().apply { this.title = title; currentEpisode = episodes } }

    /** The reminder as DramaMainBusinessService.onMainReady builds it; its tap opens NotificationPolytechnicActivity. */
    private fun tapReminder(): NotificationPolytechnicActivity {
        val reminder = DramaNotificationManagement.getInstance()
        reminder.initNotification()
        val tap = shadowOf(DramaNotificationManagement.getBuilder(reminder).build().contentIntent).savedIntent
        return Robolectric.buildActivity(NotificationPolytechnicActivity::class.java, tap).setup().get()
    }

    private fun idle() = repeat(2) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        Thread.sleep(500)
    }

    /**
     * The main shell calls onMainReady, which builds the reminder only for a kept user (AppSettings
     * isEligibleForPrompt reads a session entry under a hidden key, which nothing keeps here). Built as it builds
     * it, the reminder's tap opens its page, which reports the tap, finds no drama to return to (the home data is
     * asked of a hidden URL) and opens the app through its launcher.
     */
    @Test
    fun reminderTapOpensTheApp() {
        val shell = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ComponentManager.getInstance().getMainBusinessService()!!.onMainReady(shell)
        assertNull(DramaNotificationManagement.getInstance().remoteViews)
        val page = tapReminder()
        assertTrue(page.isFinishing)
        val started = mutableListOf<String?>()
        waitFor { generateSequence { shadowOf(app).nextStartedActivity }.mapTo(started) { it.component?.className }.contains(SplashScreen::class.java.name) }
        assertTrue(started.contains(SplashScreen::class.java.name))
    }

    /**
     * With a drama being watched the tap first asks the data hub for the newest watched drama. Before the shell's
     * onMainReady no session is kept and the session request (hidden address) goes unanswered, so the tap waits;
     * afterwards AccountManager answers with a session, the index request fails and the tap goes to the watched
     * drama's play page, whose route is hidden: ARouter refuses it.
     */
    @Test
    fun reminderTapGoesToTheWatchedDrama() {
        DataCenter.getInstance().setCurrentDrama(drama("Drama", 3))
        assertTrue(tapReminder().isFinishing)
        idle()
        assertNull(shadowOf(app).nextStartedActivity)
        val shell = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ComponentManager.getInstance().getMainBusinessService()!!.onMainReady(shell)
        // the looper runs until the tap's navigation throws
        assertThrows(HandlerException::class.java) { tapReminder(); waitFor { false } }
    }

    /**
     * The reminder shows the drama kept for the VIP offer before the one being watched, its title cut to 8
     * characters, and keeps what it shows as the push that its tap reports.
     */
    @Test
    fun reminderShowsTheVipDramaFirst() {
        val reminder = DramaNotificationManagement.getInstance()
        reminder.initNotification()
        val views = reminder.remoteViews
        val bound = mutableListOf<Boolean>()
        DataCenter.getInstance().setCurrentDrama(drama("Watched", 12))
        views.loadDramaAndBind(BooleanCallback { bound += it })
        assertEquals("Watched", views.dramaName)
        assertEquals("12", views.subTitle)
        // the push that the tap reports is the one shown
        assertEquals(listOf("Watched", "12"), listOf(views.pushId, views.pushTitle))
        DataCenter.getInstance().setListener(drama("A very long drama title", 40))
        views.loadDramaAndBind(BooleanCallback { bound += it })
        assertEquals("A very long drama title", views.dramaName)
        assertEquals("", views.subTitle)
        val shown = views.apply(app, FrameLayout(app))
        assertEquals("A very l", shown.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(listOf(true, true), bound)
    }
}
