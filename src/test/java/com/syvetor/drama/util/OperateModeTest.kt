package com.syvetor.drama.util

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ChannelUtil

/** Job 33: the operate mode, the withdraw threshold, the channel and the A/B groups that the pages ask for. */
@RunWith(RobolectricTestRunner::class)
class OperateModeTest {

    @Test
    fun operateModeAndWithdrawThresholdWaitForTheIndexThatTheSessionNeverBrings() {
        val answers = mutableListOf<Any>()
        OperateModeUtil.getInstance().getOperateMode { answers += it }
        WithdrawUtil.isReachWithdrawThreshold(0.0) { reached, _, _ -> answers += reached }
        // DataCenter asks AccountManager for the session; its request stops at DeviceInfo's hidden service name
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(emptyList<Any>(), answers)
        assertFalse(OperateModeUtil.getInstance().isOperateModeDefault())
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
