package com.syvetor.drama.datacenter

import android.content.pm.PackageInfo
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.obvitec.myqx.wxapi.WXEntryActivity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.play.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AccountManager
import unnamed.AuthListener
import unnamed.AuthResult
import unnamed.LaunchConfig
import unnamed.LoginManager
import unnamed.ParsedQueryParts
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

    /**
     * Sign-in first checks, under a hidden name, for a package (AppSystemUtils.isPermissionGrantedIn), which an
     * empty name never passes: the balance view's UserCenter shows its toast (a hidden, empty text) and does not
     * answer; the JS bridge's sign-in hears the error once. WeChat sign-in as LoginManager.quickLogin starts it (nothing
     * in the tree calls it): on a device that has WeChat (looked up under a hidden name), the request goes to WeChat,
     * whose answer comes back through the app's WXEntryActivity; the stand-in answers that the user cancelled. Each
     * request is answered once.
     */
    @Test
    fun signInAnswersEachRequestOnce() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val app = RuntimeEnvironment.getApplication()
        var profiles = 0
        UserCenter.getInstance().loadUserInfoAfterLogin { profiles++ }
        var bridge = 0
        ComponentManager.getInstance().getAccountService().requestLogin(host) { bridge++ }
        settle()
        assertEquals(0 to 1, profiles to bridge)
        assertNull(shadowOf(host).nextStartedActivity)

        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "" })
        // AppSdk's settings, which the start hands over in a step after its stop (AppInitializer2.attach)
        ComponentManager.getInstance().getSdkService().preInit(app, LaunchConfig())
        val answers = mutableListOf<String>()
        val listener = object : AuthListener {
            override fun onSuccess(authResult: AuthResult?) { answers += "signed in" }
            override fun onCancel() { answers += "cancelled" }
            override fun onError(msg: String?) { answers += "error $msg" }
        }
        repeat(2) {
            LoginManager.getInstance().quickLogin(host, listener)
            settle()
            val answer = shadowOf(host).nextStartedActivity
            assertEquals(WXEntryActivity::class.java.name, answer.component?.className)
            Robolectric.buildActivity(WXEntryActivity::class.java, answer).create()
            settle()
        }
        assertEquals(listOf("cancelled", "cancelled"), answers)
        assertNull(ComponentManager.getInstance().getAccountService().getUserId())
    }

    @Test
    fun anAlipaySignInAnswerWithoutItsResultFieldStillGivesItsStatus() {
        // AlipayAuthHelper reads AuthTask's answer through ParsedQueryParts; its keys are hidden, so "" is the status
        val parts = ParsedQueryParts(mapOf("" to "6001"), true)
        assertEquals("6001", parts.primaryId)
        assertNull(parts.firstPart)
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
        waitFor { answers.size >= 2 }
        assertEquals(listOf("error", "error"), answers)
        // a failed request is not kept: the next caller asks the server again
        AccountManager.getInstance().getSession(callback)
        waitFor { answers.size >= 3 }
        assertEquals(3, answers.size)
        assertNull(AccountManager.getInstance().sessionInfo)
        // a caller that asks (from its worker thread) while the answers are handed out is kept and answered too
        AccountManager.getInstance().getSession(object : SessionCallback by callback {
            override fun onError(message: String?) {
                callback.onError(message)
                AccountManager.getInstance().getSession(callback)
                Thread.sleep(500)
            }
        })
        waitFor { answers.size >= 5 }
        assertEquals(5, answers.size)
    }
}
