package unnamed

import android.app.AlertDialog
import android.os.Looper
import com.syvetor.drama.play.waitFor
import com.talratra.guang.pack.activity.LogoutTipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Job 34: the agreement the start waits for, and the server's notices (the kill switch and the logout tip) as
 * SessionManager hands its answers to NoticeManager.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyTest {

    @Test
    fun startHoldsTheModuleBackWhileTheAgreementQueryFails() {
        // MainApplication's step "agreement": AppInitializer3 hands the query to AgreementStatusProvider
        val agreement = ModuleRegistry.getModule(SdkConstants2::class.java)!!
        assertEquals(false, awaitCallback<Boolean?> { done -> agreement.queryAgreement { done(it) } })
        // so AppInitializer2.start never marked the user as agreed
        assertFalse(AppSettings.getInstance().isOptedOut)
    }

    @Test
    fun agreementStateThatPrivacyManagerKeepsReachesTheModulesReaders() {
        val module = ModuleRegistry.getModule(SdkConfig2::class.java)!! // ReportRequest reads the state here
        assertEquals(0L, module.state)
        PrivacyManager.getInstance().setAgreed(true, false)
        assertEquals(1L, module.state)
        PrivacyManager.getInstance().setAgreed(false, false)
        assertEquals(0L, module.state)
    }

    @Test
    fun eachCallerAskingForTheSessionsStateIsAnsweredWhenItsSyncEnds() {
        val sessions = SessionManager.getInstance()
        sessions.setLoggedIn(true) // as UserSession does once the user's info is in
        // the device-id trigger starts the sync, which goes to a hidden address and fails, then fails once more
        val answers = mutableListOf<Int>()
        repeat(2) { sessions.loadState(4) { answers += it.statusCode } }
        waitFor { answers.size == 2 }
        // a caller after that starts a new sync, and hears its failure
        sessions.loadState(4) { answers += it.statusCode }
        waitFor { answers.size == 3 }
        assertEquals(listOf(500, 500, 500), answers)
    }

    @Test
    fun killSwitchShowsTheUnusableNoticeAndBlocksTheApp() {
        val notices = freshNotices()
        try {
            notices.onResponse(serverAnswer { unusable = true })
            assertTrue(notices.shouldBlock())
            val shown = mutableListOf<Boolean>()
            notices.requestShow(answer(shown))
            assertEquals(listOf(true), shown)
            assertTrue(notices.isNoticeShown) // AppUnusableNoticeActivity was started
            // an answer that is not a valid one leaves the switch as it was
            notices.onResponse(AdResponse().apply { statusCode = 500 })
            assertTrue(notices.shouldBlock())
        } finally {
            reset(notices)
        }
    }

    @Test
    fun forcedNoticeHoldsRecordedCallersUntilTheUserConfirmsTheLogoutTip() {
        val notices = freshNotices()
        try {
            notices.onResponse(serverAnswer { forceNotice = true; recordPending = true })
            assertTrue(notices.shouldBlock())
            val shown = mutableListOf<Boolean>()
            notices.requestShow(answer(shown))
            assertEquals(listOf(true), shown)
            assertTrue(notices.isNoticeShown)
            // showLogoutTip started LogoutTipActivity from the Application the module keeps (the first test's): the user confirms it
            val tip = Robolectric.buildActivity(LogoutTipActivity::class.java).setup().get()
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // no page waits for the privacy check: the held caller goes on as when no notice shows
            assertEquals(listOf(true, false), shown)
            assertFalse(notices.isNoticeShown)
            assertTrue(tip.isFinishing)
        } finally {
            reset(notices)
        }
    }

    /**
     * NoticeManager reads its state from a prefs file whose name and keys are hidden, so every value there shares
     * one entry of one file that the start may have filled with another type: begin, as a fresh install does, empty.
     */
    private fun freshNotices(): NoticeManager {
        RuntimeEnvironment.getApplication().getSharedPreferences("", 0).edit().clear().commit()
        return NoticeManager.getInstance()
    }

    private fun serverAnswer(set: AdResponse.() -> Unit) = AdResponse().apply { statusCode = 200; set() }

    private fun answer(into: MutableList<Boolean>) = object : AdCallback {
        override fun onResult(show: Boolean) { into += show }
        override fun onFailure() {}
    }

    /** The singleton outlives the test: a usable answer clears the switch again. */
    private fun reset(notices: NoticeManager) {
        notices.onResponse(serverAnswer { })
        notices.setNoticeShown(false)
        assertFalse(notices.shouldBlock())
    }
}
