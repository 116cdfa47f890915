package unnamed

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Job 38: the device-risk black box and the OAID lookup, over the device-identity stand-ins that know no id. */
@RunWith(RobolectricTestRunner::class)
class InitHelpersTest {

    @Test
    fun blackBoxRequestWaitsTheIntervalOfTheLastConfigThenAnswersThatThereIsNone() {
        // PrivacyManager (skip-cache config) and SessionManager store how long a request may wait for the risk SDK
        BlackBoxHelper.saveLastRequestTime(2000L)
        val answered = CountDownLatch(1)
        var answer: String? = null
        BlackBoxHelper.requestBlackBox { answer = it; answered.countDown() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)) // the clock the waiting task runs on
        assertFalse(answered.await(200, TimeUnit.MILLISECONDS))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(answered.await(2, TimeUnit.SECONDS))
        assertEquals("", answer)
    }

    @Test
    fun oaidLookupFailsAtOnceWhenTheDeviceHasNoId() {
        val code = awaitCallback<Int> { done ->
            OaidFetcher(object : OaidFetcher.OaidCallback {
                override fun onSuccess(id: String) = done(0)
                override fun onError(code: Int) = done(code)
            }).fetch(RuntimeEnvironment.getApplication(), "app-key")
        }
        assertEquals(OaidFetcher.CODE_FAILED, code)
    }
}
