/*
 * Tests how the play page unlocks a locked episode. Each test opens the page with openPlayPage and
 * gives it sampleDrama, whose episodes after the third are locked. It then calls the page's unlock
 * callbacks, its presenter and its dialogs directly. Home data is handed in through handInHomeData
 * only where a path reads it, and the @After hook removes it again.
 */
package com.syvetor.drama.play

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.exception.HandlerException
import com.syvetor.drama.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.UserInfo2
import unnamed.UserProfile3

/** Job 11: episode unlock by reward video, movie ticket or VIP. */
@RunWith(RobolectricTestRunner::class)
class UnlockTest {

    @After
    fun takeTheHomeDataAway() = handInHomeData(null)

    @Test
    fun lockedEpisodeBringsTheUnlockDialog() {
        val play = openPlayPage()
        play.dramaItem = sampleDrama()
        // Episode 5 is locked, since sampleDrama locks every episode after the third.
        val episode = play.dramaItem!!.getEpisode(5)
        // Type 1 opens the unlock dialog and records this episode as the one being unlocked.
        UnlockTypeCallback(play, episode).invoke(1)
        idle()
        assertTrue(play.unlockDramaDialog.isShowing)
        assertSame(episode, play.unlockingEpisode)
        play.unlockDramaDialog.findViewById<View>(R.id.iv_open).performClick()
        idle()
        // "watch a video" asks the data hub for the user's statistics first, which has no session here
        assertFalse(play.unlockDramaDialog.isShowing)
        assertTrue(episode.locked)
    }

    @Test
    fun unlockChoiceBetweenVipAndTheOperateMode() {
        val play = openPlayPage()
        play.dramaItem = sampleDrama()
        val episode = play.dramaItem!!.getEpisode(5)
        // With true as the third argument, the unlock dialog shows at once with no home data
        // handed in.
        CanNotUserMovieTicketStatsAction(UserInfo2.UserStatisticalData(), play, true, episode).invoke(true)
        idle()
        assertTrue(play.unlockDramaDialog.isShowing)
        play.unlockDramaDialog.dismiss()
        idle()
        assertFalse(play.unlockDramaDialog.isShowing)

        // a non-member goes by the operate mode, which answers on a worker thread: the reward-video dialog shows
        handInHomeData(UserInfo2().apply { userMode = "vip" })
        CanNotUserMovieTicketStatsAction(UserInfo2.UserStatisticalData(), play, false, episode).invoke(true)
        waitFor { play.unlockDramaDialog.isShowing }
        assertTrue(play.unlockDramaDialog.isShowing)
        assertSame(episode, play.unlockingEpisode)
        // Showing through the operate mode also keeps the dialog's tracking data.
        assertNotNull(play.lastUnlockDramaDialogShowTrack50Data)
    }

    @Test
    fun ticketRefusedKeepsTheLockTicketGrantedUnlocks() {
        val play = openPlayPage()
        val drama = sampleDrama()
        play.dramaItem = drama
        val presenter = play.presenter as DramaPlayPresenter
        var ticket: Boolean? = null
        // Without a session the presenter's ticket request ends in false, and episode 5 stays
        // locked.
        presenter.addMovieTicketWithCallback(drama, drama.totalEpisodeCount, 5, "", 0) { ticket = it }
        waitFor { ticket != null }
        assertEquals(false, ticket)
        assertTrue(drama.getEpisode(5).locked)

        // A ticket success unlocks the episode straight away and shows the use-ticket bar.
        play.addMovieTicketSuccess(UserProfile3(), drama.totalEpisodeCount, drama.getEpisode(5))
        assertFalse(drama.getEpisode(5).locked)
        assertEquals(View.VISIBLE, play.flUseMovieTicket.visibility)
    }

    @Test
    fun dramaOverDialogClosesOrStopsAtItsHiddenRoute() {
        val play = openPlayPage()
        // Close dismisses the drama-over dialog. Open navigates by a route that ARouter refuses
        // once the looper runs it.
        DramaPlayCallBackImpl.openDramaOverDialog(play)
        idle()
        assertTrue(play.dramaOverDramaDialog.isShowing)
        play.dramaOverDramaDialog.findViewById<View>(R.id.iv_close).performClick()
        idle()
        assertFalse(play.dramaOverDramaDialog.isShowing)
        DramaPlayCallBackImpl.openDramaOverDialog(play)
        idle()
        play.dramaOverDramaDialog.findViewById<View>(R.id.iv_open).performClick()
        assertThrows(HandlerException::class.java) { idle() }
    }

    @Test
    fun autoOpenCountdownStartsAfreshOnEachShow() {
        // The auto-open countdown takes its length from the home data's redPacketAutoOpenSec, 3 s
        // here.
        val dialog = UnlockDramaDialog(openPlayPage()).apply { enableStartOpenTimber(true) }
        handInHomeData(UserInfo2().apply { fastAdConfig = UserInfo2.FastAdConfig().apply { redPacketAutoOpenSec = 3.0 } })
        dialog.show(sampleDrama(), null, 1)
        // The first show counts down to the end and the dialog closes itself.
        waitFor { !dialog.isShowing }
        assertFalse(dialog.isShowing)
        dialog.show(sampleDrama(), null, 1)
        waitFor { dialog.findViewById<TextView>(R.id.timber_tv).text.startsWith("3") } // the countdown starts once the home data answers
        // Half of a 3 s countdown passes in real time and the dialog still shows, so the second
        // show counted from 3 and not from where the first one ended.
        Thread.sleep(1500)
        idle()
        assertTrue(dialog.isShowing)
    }
}
