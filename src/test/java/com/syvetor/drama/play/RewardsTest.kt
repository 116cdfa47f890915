package com.syvetor.drama.play

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BalanceEventHandler
import unnamed.ConfigCache
import unnamed.ProgressRedpackBean
import unnamed.RadarRedpackBean
import unnamed.RangeMatcher
import unnamed.RankSummary
import unnamed.UserInfo2

/** Job 12: in-play rewards. */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {

    private fun radar(total: Int, current: Int) = RadarRedpackBean().apply {
        type = 0
        redpackId = 7
        info = RadarRedpackBean.Info().apply { this.total = total; this.current = current; data = 1 }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @After
    fun takeTheHomeDataAway() = handInHomeData(null)

    @Test
    fun balanceEventRefreshesThePlayPagesBalance() {
        val play = openPlayPage()
        val balanceView = play.findViewById<View>(R.id.drama_balance_view)
        handInHomeData(UserInfo2().apply { balanceInfo = UserInfo2.BalanceInfo().apply { showBalance = "8.88" } })
        assertNotEquals("8.88", text(balanceView, R.id.tv_balance_num))
        // what the web bridge posts when its page tells of a new balance (DramaWebInterface.floatWindowStateChange)
        EventBus.getDefault().post(BalanceEventHandler())
        waitFor { text(balanceView, R.id.tv_balance_num) == "8.88" }
        assertEquals("8.88", text(balanceView, R.id.tv_balance_num))
    }

    @Test
    fun radarRedPacketCountsUpToFull() {
        val play = openPlayPage()
        idle(4) // the page asks for its red packets after 3 s: the data hub has no session, none comes
        assertNotEquals(View.VISIBLE, play.radarRedPacketsView.visibility)
        assertNotEquals(View.VISIBLE, play.doubleItRedEnvelopeView.visibility)

        play.applyRadarRedpackBean(radar(3, 2))
        val view = play.radarRedPacketsView
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("2/3", text(view, R.id.tv_circle))
        idle(3)
        assertEquals("3/3", text(view, R.id.tv_circle))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.iv_full_tip).visibility)
    }

    @Test
    fun redPacketRules() {
        val play = openPlayPage()
        play.applyRadarRedpackBean(radar(3, 9))
        assertEquals("3/3", text(play.radarRedPacketsView, R.id.tv_circle))
        assertEquals(View.VISIBLE, play.radarRedPacketsView.findViewById<View>(R.id.iv_full_tip).visibility)

        val view = play.doubleItRedEnvelopeView
        play.applyProgressRedpackBean(ProgressRedpackBean().apply { status = 1; progress = ProgressRedpackBean.Progress().apply { total = 4; current = 2 } })
        assertNotEquals(View.VISIBLE, view.visibility)
        play.applyProgressRedpackBean(ProgressRedpackBean().apply { id = 1; progress = ProgressRedpackBean.Progress().apply { id = 1; total = 4; current = 2 } })
        assertEquals("2/4", text(view, R.id.tv_circle))
        idle(4)
        assertEquals("4/4", text(view, R.id.tv_circle))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.iv_full_tip).visibility)
    }

    @Test
    fun cancelledRotationRunsNoEndAction() {
        var ended = false
        DoubleItRedEnvelopeCirqueView(openPlayPage()).apply { playRotation(1, 2, {}, { ended = true }); cancelRotation() }
        idle(4)
        assertFalse(ended)
    }

    @Test
    fun stoppedRadarRunsNoScheduledScan() {
        var scans = 0
        RadarRedPacketsCenter.getInstance().apply { onScanListChanged = { scans++ }; resumeScan(); stopScan() }
        idle(11)
        assertEquals(0, scans)
    }

    @Test
    fun highEcpmRuleOverAnEmptyStoredEcpmListDoesNotMatch() {
        ConfigCache.saveRaw("""{"lastRewardVideoEcpms":""}""") // no reward video watched yet
        assertFalse(RangeMatcher.matchesRule(null, RankSummary().apply { recentTimes = 1; beyondPercent = "1" }, "10"))
    }

    @Test
    fun successDialogsHandOnTheShownIconsPlace() {
        val play = openPlayPage()
        handInHomeData(UserInfo2()) // the operate mode answers from the home data
        var places: List<IntArray?>? = null
        val dialog = SuccessMovieTicketDramaDialog1(play).apply { setGrantCallback { a, b -> places = listOf(a, b) }; show() }
        listOf(R.id.g_tickect_balance, R.id.g_exp_balance, R.id.g_exp).forEach { dialog.findViewById<View>(it).visibility = View.INVISIBLE }
        idle()
        dialog.findViewById<View>(R.id.iv_close).performClick()
        waitFor { places != null }
        assertNotNull(places!!.firstOrNull { it != null })

        // experience and balance shown: the first shown icon's place, not the hidden lone icon's
        val dialog2 = SuccessMovieTicketDramaDialog2(play).apply { setGrantCallback { _, exp -> places = listOf(exp) }; show() }
        dialog2.findViewById<View>(R.id.g_exp).visibility = View.INVISIBLE
        idle()
        val shown = IntArray(2).also { dialog2.findViewById<View>(R.id.iv_move_tickect).getLocationInWindow(it) }
        dialog2.findViewById<View>(R.id.iv_close).performClick()
        idle()
        assertEquals(shown[0], places!![0]!![0])
    }
}
