package com.syvetor.drama.util

import com.syvetor.drama.datacenter.ServerIndex
import com.syvetor.drama.play.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ChannelUtil

/** Job 33: the operate mode, the withdraw threshold, the channel and the A/B groups that the pages ask for. */
@RunWith(RobolectricTestRunner::class)
class OperateModeTest {

    private fun <T> answers(ask: ((T) -> Unit) -> Unit): List<T> {
        val answers = mutableListOf<T>()
        ask { answers += it }
        waitFor { answers.isNotEmpty() }
        return answers
    }

    /**
     * The operate mode comes from the index's user mode (none here) and member goods: without goods it is the
     * default mode. The lottery-and-level withdraw version is on while the index names one.
     */
    @Test
    fun operateModeAndLotteryVersionComeFromTheIndex() {
        ServerIndex.hand("""{"userMode":"","lotteryAndLevelWithdrawVersion":2}""")
        assertEquals(listOf(1), answers(OperateModeUtil.getInstance()::getOperateMode))
        assertTrue(OperateModeUtil.getInstance().isOperateModeDefault())
        assertEquals(listOf(true), answers(OperateModeUtil.getInstance()::isOperateModeLotteryAndLevelWithdraw1))
        ServerIndex.hand("""{"lotteryAndLevelWithdrawVersion":0}""")
        assertEquals(listOf(false), answers(OperateModeUtil.getInstance()::isOperateModeLotteryAndLevelWithdraw2))
    }

    /** A threshold is reached when an award takes the balance from below the withdraw minimum to it or above. */
    @Test
    fun withdrawThresholdIsReachedOnlyByCrossingIt() {
        ServerIndex.hand("""{"balanceInfo":{"balance":1.2,"withdrawMinMoney":1.0}}""")
        assertEquals(listOf(true), answers { ask: (Boolean) -> Unit -> WithdrawUtil.isReachWithdrawThreshold(0.5) { reached, _, _ -> ask(reached) } })
        assertEquals(listOf(false), answers { ask: (Boolean) -> Unit -> WithdrawUtil.isReachWithdrawThreshold(1.1) { reached, _, _ -> ask(reached) } })
    }

    @Test
    fun channelAndTestGroupsFallBackToTheirDefaults() {
        // AppInitializer2.onStartup read the channel from the manifest's meta-data
        assertEquals("0", ChannelUtil.channelId)
        val groups = UserGroupTestManager.getInstance()
        assertFalse(groups.isAnyGroupMatched()) // DramaInnerBuyActivity shows the plain VIP page
        assertFalse(groups.matchPercentageRule()) // no configured minutes: the VIP jump waits the default 30
        assertEquals(30, groups.getPercentage())
    }
}
