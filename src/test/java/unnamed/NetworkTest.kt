package unnamed

import android.os.Looper
import com.android.volley.ParseError
import com.android.volley.VolleyError
import com.sun.net.httpserver.HttpServer
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import com.talratra.guang.content.base.network.ContentNetworkController
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Job 32: the module's requests, its two Volley queues over OkHttp, the remote config and the server clock. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    @Test
    fun profileRequestGoesOutAndEndsOnItsErrorPath() {
        // as SessionManager.fetchProfile sends it: ApiRequest (ApiBase, JsonRequestBuilder, RequestQueues) goes out,
        // and OkHttpStack refuses its headers, whose names are hidden (empty); the error listener hears of it
        val error = awaitCallback<VolleyError> { done ->
            ApiRequest(RuntimeEnvironment.getApplication()).sendRequest("7", { }, { done(it) })
        }
        assertTrue(error!!.cause is IllegalArgumentException)
    }

    @Test
    fun destroyingOneApiObjectLeavesTheOthersRequestsInTheSharedQueue() {
        // a content page's controller is destroyed with its page while another API object's request waits in the
        // same (cached) queue: that request still ends on its own error path
        val app = RuntimeEnvironment.getApplication()
        val error = awaitCallback<VolleyError>(seconds = 10) { done ->
            ApiRequest(app).sendRequest("7", { }, { done(it) })
            ContentNetworkController(app).destroy()
        }
        assertTrue(error!!.cause is IllegalArgumentException)
    }

    @Test
    fun dramaRequestsStopWhileCollectingTheDeviceInfo() {
        // DeviceInfo.getScreenSize asks getSystemService for a hidden service name and gets no WindowManager
        val stop = runCatching { DramaNetModel.getInstance().fetchBasic({ }, { }) }.exceptionOrNull()
        assertTrue(stop is NullPointerException)
        assertEquals("unnamed.DeviceInfo", stop!!.stackTrace[0].className)
    }

    @Test
    fun okHttpStackCarriesTheAppsPostToALocalServerAndBackToItsListeners() {
        val received = mutableListOf<Pair<String, ByteArray>>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            received += exchange.requestMethod to exchange.requestBody.readBytes()
            val status = if (exchange.requestURI.path == "/fail") 500 else 200
            val body = "{\"ok\":1}".toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val payload = JSONObject().put("episode", 3)
            val parsed = send("$base/index", payload)
            assertEquals("POST", received[0].first)
            assertEquals(payload.toString(), String(received[0].second))
            // the answer arrives, but FileUtils3 reads it with a hidden charset name: the listener gets a parse error
            assertTrue(parsed is ParseError)
            // a server error reaches the error listener with the server's status
            assertEquals(500, (send("$base/fail", payload) as VolleyError).networkResponse.statusCode)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aContentAnswerThatCannotBeReadEndsOnTheErrorListener() {
        // the answers that JsonApiRequest2's OkHttp callback hands on (its requests stop here at a hidden header name):
        // a body cut short of its length, and an empty body
        val request = JsonApiRequest2(RequestBuilder2.create(RuntimeEnvironment.getApplication()).setUrl("http://127.0.0.1/"))
        val errors = mutableListOf<VolleyError>()
        request.setErrorListener { errors += it }
        for (body in listOf(ResponseBody.create(null, 10, Buffer().writeUtf8("{}")), ResponseBody.create(null, ByteArray(0)))) {
            JsonApiRequest2.onResponseReceived(request, Response.Builder().request(Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(body).build())
        }
        assertEquals(2, errors.size)
    }

    @Test
    fun remoteConfigKeepsTheListedPackagesTheDeviceHasAndTheSwitchesAnswerFromThem() {
        val app = RuntimeEnvironment.getApplication()
        // the lists that an earlier answer left (their keys are hidden): one package this device has, one it lacks
        MmkvStore.setValue(JSONObject().put("", JSONArray().put("no.such.app").put(app.packageName)).toString())
        assertEquals(app.packageName, awaitCallback<String?> { done -> ConfigLoader.getInstance().loadConfig(app) { done(it) } })
        assertEquals(setOf(app.packageName), ConfigLoader.getInstance().validHosts)
        assertTrue(ComponentManager.getInstance().getConfigService().isEnabled(app.packageName))
        assertFalse(ComponentManager.getInstance().getConfigService().isEnabled("no.such.app"))
        // the remote switch that AppSettings asks is on
        assertTrue(AppSettings.getInstance().isRemoteEnabled)
    }

    @Test
    fun serverDaysStartAt16UtcAndServerTimeRunsOnFromTheLastAnswer() {
        val hour = 3_600_000L
        assertTrue(ServerClock.isSameDay(0, 15 * hour))
        assertFalse(ServerClock.isSameDay(15 * hour, 16 * hour))
        assertTrue(ServerClock.isSameDay(16 * hour, 24 * hour + 15 * hour))
        try {
            ServerClock.setServerTime(1_000_000L)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            assertEquals(1_005_000L, ServerClock.getCurrentTime())
        } finally {
            ServerClock.setServerTime(Int.MIN_VALUE.toLong()) // no server time: the device's clock again
        }
    }

    private fun send(url: String, payload: JSONObject): Any? = awaitCallback { done ->
        RequestQueue2.add(JsonApiRequest(1, url, payload, "", { done(it) }, { done(it) }))
    }

    @Test
    fun anOrderedJsonArrayIsReadFromJsonText() {
        val array = JsonArray("[1,\"a\",true]")
        assertEquals(3, array.length())
        assertEquals("a", array.getString(1))
        assertEquals("[1,\"a\",true]", array.toString())
    }

    @Test
    fun cachedDeviceInfoWithoutAContextIsAnEmptyObject() {
        // the first call without a context creates no cache: an empty object comes back, as the uncached build gives
        assertEquals(0, DeviceInfoCollector.buildDeviceInfo(null, false, false).length())
    }

    @Test
    fun aRequestWithoutAnAuthTokenIsBuiltWithoutTheTokenHeader() {
        assertTrue(JsonApiRequest(1, "http://127.0.0.1/", JSONObject(), null, { }, { }).headers.isEmpty())
    }
}

/**
 * Runs [start], lets the main looper, the clock and the request threads go on, and gives back what its callback
 * got.
 */
fun <T> awaitCallback(seconds: Long = 30, start: ((T) -> Unit) -> Unit): T? {
    val latch = CountDownLatch(1)
    var result: T? = null
    start { result = it; latch.countDown() }
    repeat((seconds * 10).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (latch.await(100, TimeUnit.MILLISECONDS)) return result
    }
    throw AssertionError("no answer within $seconds s")
}
