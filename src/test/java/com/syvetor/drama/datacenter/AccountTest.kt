package com.syvetor.drama.datacenter

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.syvetor.basis.componentprovider.ComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AccountManager
import unnamed.SessionCallback
import unnamed.SessionInfo
import java.time.Duration

/** Job 16: sign-in and the account's session and user state. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    private fun settle(seconds: Int = 2) = repeat(seconds * 5) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun signInStopsAtThePermissionCheck() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val profiles = mutableListOf<Any?>()
        // the balance view's avatar asks for sign-in; the permission it checks first is a hidden name
        UserCenter.getInstance().loadUserInfoAfterLogin { profiles += it }
        var done = false
        ComponentManager.getInstance().getAccountService().requestLogin(host) { done = true }
        settle()
        assertTrue(profiles.isEmpty())
        assertTrue(done)
        assertNull(shadowOf(host).nextStartedActivity)
        assertNull(ComponentManager.getInstance().getAccountService().getUserId())
    }

    @Test
    fun waitingSessionRequestsAllHearTheAnswer() {
        val answers = mutableListOf<String>()
        val callback = object : SessionCallback {
            override fun onSuccess(sessionInfo: SessionInfo?) {
                answers += "session"
            }

            override fun onError(message: String?) {
                answers += "error"
            }
        }
        // a request that an earlier test left unanswered (its looper is gone) must not hold this one
        AccountManager.resetInstance()
        AccountManager.getInstance().getSession(callback)
        AccountManager.getInstance().getSession(callback)
        settle()
        assertEquals(listOf("error", "error"), answers)
        // a failed request is not kept: the next caller asks the server again
        AccountManager.getInstance().getSession(callback)
        settle()
        assertEquals(3, answers.size)
        assertNull(AccountManager.getInstance().sessionInfo)
    }
}
