/*
 * Builds and sends JSON requests for the drama module, one public method per call, all through the
 * single instance from getInstance. Each method joins a URL from
 * DeviceInfoCollector.getOaidPrefix, a decoded segment or getRequestPath(), and the debug flag,
 * then starts its body from DeviceInfoCollector.getDeviceInfoJson(context). Some methods put their
 * fields straight into that object. Others serialize a separate JSONObject, encrypt it through
 * encryptBody and store the cipher text next to the timestamp used in that encryption. Every body
 * is wrapped by DeviceInfoCollector.wrapJsonObject and handed to dispatchRequest, which picks
 * ApiRouter or JsonHttpClient by URL content.
 */
package com.syvetor.drama.model

import android.text.TextUtils
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AesUtil
import unnamed.ApiCallbacks
import unnamed.ApiRouter
import unnamed.AppSettings
import unnamed.AppSystemUtils
import unnamed.BaseApiClient
import unnamed.DebugConfig
import unnamed.DeviceInfoCollector
import unnamed.JsonHttpClient
import unnamed.ReportRecord
import unnamed.StringDecoder

/**
 * Holds no mutable fields of its own, so one instance can serve every call; the application passed
 * to BaseApiClient is read when the instance is built.
 */
class DramaNetModel : BaseApiClient(AppSystemUtils.getApplication()) {

    /**
     * Service name handed to BaseApiClient, produced by StringDecoder on each call rather than
     * stored in a field.
     */
    override fun getServiceName(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Sends the six arguments as an encrypted inner object: they go into payload under decoded
     * keys, payload is encrypted with the current user's token and a fresh timestamp, and the
     * outer device-info body carries the cipher text plus that same timestamp.
     */
    fun reportEvent(
        id: Long,
        index: Int,
        count: Int,
        name: String,
        extra: String,
        type: Int,
        listener: ApiCallbacks.SuccessListener<JSONObject>,
        errorListener: ApiCallbacks.ErrorListener
    ) {
        // Uses getRequestPath() as the path part, as do the other encrypted methods,
        // postStringList and reportFlag; the remaining methods decode a fixed segment there
        // instead.
        val url = DeviceInfoCollector.joinParams(
            DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getRequestPath(),
            DebugConfig.isDebug()
        )

        val payload = JSONObject()
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), id)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), count)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), name)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), extra)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)

        val root = DeviceInfoCollector.getDeviceInfoJson(context)
        // Read once and reused for the encryption and for the plain field, so both values match;
        // two separate currentTimeMillis reads could differ.
        val timestamp = System.currentTimeMillis()
        // If there is no token or encryption throws, encryptBody returns an empty string and the
        // request is still sent with that empty value.
        root.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            encryptBody(payload.toString(), timestamp)
        )
        root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        dispatchRequest(url, DeviceInfoCollector.wrapJsonObject(root, DebugConfig.isDebug()), listener, errorListener)
    }

    /**
     * Puts the caller's array into the device-info body under one decoded key; nothing is
     * encrypted and no timestamp is added.
     */
    fun postArray(
        array: JSONArray,
        listener: ApiCallbacks.SuccessListener<JSONObject>,
        errorListener: ApiCallbacks.ErrorListener
    ) {
        val url = DeviceInfoCollector.joinParams(
            DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )

        val root = DeviceInfoCollector.getDeviceInfoJson(context)
        root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
        dispatchRequest(url, DeviceInfoCollector.wrapJsonObject(root, DebugConfig.isDebug()), listener, errorListener)
    }

    /**
     * The type goes into the plain body and both callbacks are no-op lambdas, so neither a
     * response nor a failure ever reaches the caller.
     */
    fun requestByType(type: Int) {
        val url = DeviceInfoCollector.joinParams(
            DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )

        val payload = DeviceInfoCollector.getDeviceInfoJson(context)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        dispatchRequest(
            url,
            DeviceInfoCollector.wrapJsonObject(payload, DebugConfig.isDebug()),
            { _ -> },
            { _ -> }
        )
    }

    /**
     * Encrypts a one-field object holding the constant 2, using the same token-plus-timestamp
     * envelope as reportEvent.
     */
    fun requestTypeTwo(
        listener: ApiCallbacks.SuccessListener<JSONObject>,
        errorListener: ApiCallbacks.ErrorListener
    ) {
        val url = DeviceInfoCollector.joinParams(
            DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getRequestPath(),
            DebugConfig.isDebug()
        )

        val item = JSONObject()
        item.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        val payload = DeviceInfoCollector.getDeviceInfoJson(context)
        val timestamp = System.currentTimeMillis()
        payload.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            encryptBody(item.toString(), timestamp)
        )
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        dispatchRequest(url, DeviceInfoCollector.wrapJsonObject(payload, DebugConfig.isDebug()), listener, errorListener)
    }

    /**
     * The constant 7 is written directly into the device-info body with no encryption, and the
     * outcome goes to the caller's listeners.
     */
    fun requestTypeSeven(
        listener: ApiCallbacks.SuccessListener<JSONObject>,
        errorListener: ApiCallbacks.ErrorListener
    ) {
        val url = DeviceInfoCollector.joinParams(
            DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )

        val payload = DeviceInfoCollector.getDeviceInfoJson(context)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 7)
        dispatchRequest(url, DeviceInfoCollector.wrapJsonObject(payload, DebugConfig.isDebug()), listener, errorListener)
    }

    /**
     * Sends taskId and the constant 2 unencrypted and, like requestByType, discards the outcome
     * through empty callbacks.
     */
    fun reportStatus(taskId: Int) {
        val url = DeviceInfoCollector.joinParams(
            DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )

        val payload = DeviceInfoCollector.getDeviceInfoJson(context)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), taskId)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        dispatchRequest(
            url,
            DeviceInfoCollector.wrapJsonObject(payload, DebugConfig.isDebug()),
            { _ -> },
            { _ -> }
        )
    }

    /**
     * Encrypted like reportEvent, but its inner fields come from a ReportRecord, and two of them
     * are optional.
     */
    fun reportRecord(
        record: ReportRecord,
        listener: ApiCallbacks.SuccessListener<JSONObject>,
        errorListener: ApiCallbacks.ErrorListener
    ) {
        val url = DeviceInfoCollector.joinParams(
            DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getRequestPath(),
            DebugConfig.isDebug()
        )

        val payload = JSONObject()
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.eventName)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.pageId)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.source)
        val count = record.count
        // Extra and count are sent together or not at all: extra "abc" with count null, or extra
        // "" with count 5, adds neither key.
        if (!TextUtils.isEmpty(record.extra) && count != null) {
            payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.extra)
            payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), count.toInt())
        }
        // The record's own timestamp stays inside the encrypted payload; the request time is added
        // separately to the outer body.
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.timestamp)
        val root = DeviceInfoCollector.getDeviceInfoJson(context)
        val timestamp = System.currentTimeMillis()
        root.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            encryptBody(payload.toString(), timestamp)
        )
        root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        dispatchRequest(url, DeviceInfoCollector.wrapJsonObject(root, DebugConfig.isDebug()), listener, errorListener)
    }

    /**
     * Unencrypted call in which stage, result, code and the current time are always sent.
     */
    fun reportTrackEvent(
        stage: Int,
        result: Int,
        code: Int,
        taskId: String?,
        listener: ApiCallbacks.SuccessListener<JSONObject>,
        errorListener: ApiCallbacks.ErrorListener
    ) {
        val url = DeviceInfoCollector.joinParams(
            DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )

        val payload = DeviceInfoCollector.getDeviceInfoJson(context)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), stage)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), result)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        // A null or empty taskId leaves its key out instead of sending an empty value.
        if (!TextUtils.isEmpty(taskId)) {
            payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), taskId)
        }
        dispatchRequest(url, DeviceInfoCollector.wrapJsonObject(payload, DebugConfig.isDebug()), listener, errorListener)
    }

    /**
     * Sends only the device-info fields; this method adds nothing of its own.
     */
    fun fetchBasic(
        listener: ApiCallbacks.SuccessListener<JSONObject>,
        errorListener: ApiCallbacks.ErrorListener
    ) {
        val url = DeviceInfoCollector.joinParams(
            DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )

        val common = DeviceInfoCollector.getDeviceInfoJson(context)
        dispatchRequest(url, DeviceInfoCollector.wrapJsonObject(common, DebugConfig.isDebug()), listener, errorListener)
    }

    fun postStringList(
        list: List<String>,
        listener: ApiCallbacks.SuccessListener<JSONObject>,
        errorListener: ApiCallbacks.ErrorListener
    ) {
        val url = DeviceInfoCollector.joinParams(
            DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getRequestPath(),
            DebugConfig.isDebug()
        )

        val payload = DeviceInfoCollector.getDeviceInfoJson(context)
        // JSONArray(list) keeps the strings in order; an empty list is still sent as an empty
        // array rather than skipped.
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONArray(list))
        dispatchRequest(url, DeviceInfoCollector.wrapJsonObject(payload, DebugConfig.isDebug()), listener, errorListener)
    }

    /**
     * Encrypted like reportEvent; score defaults to null so callers may omit it.
     */
    fun fetchWithScore(
        score: Double? = null,
        listener: ApiCallbacks.SuccessListener<JSONObject>,
        errorListener: ApiCallbacks.ErrorListener
    ) {
        val url = DeviceInfoCollector.joinParams(
            DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getRequestPath(),
            DebugConfig.isDebug()
        )

        val payload = JSONObject()
        // The inner object always carries this constant, so it is never empty and encryption
        // always has input when a token exists.
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        // Score is optional: 4.5 adds a second key with 4.5, while null leaves the inner object
        // with only the constant.
        score?.toDouble()?.let {
            payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
        }
        val root = DeviceInfoCollector.getDeviceInfoJson(context)
        val now = System.currentTimeMillis()
        root.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            encryptBody(payload.toString(), now)
        )
        root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), now)
        val wrapped = DeviceInfoCollector.wrapJsonObject(root, DebugConfig.isDebug())
        dispatchRequest(url, wrapped, listener, errorListener)
    }

    fun reportFlag(
        flag: Boolean,
        listener: ApiCallbacks.SuccessListener<JSONObject>,
        errorListener: ApiCallbacks.ErrorListener
    ) {
        val url = DeviceInfoCollector.joinParams(
            DeviceInfoCollector.getOaidPrefix(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getRequestPath(),
            DebugConfig.isDebug()
        )

        val payload = DeviceInfoCollector.getDeviceInfoJson(context)
        // A value that fails to parse falls back to 0.0, so a bad setting never aborts the
        // request.
        val raw = try {
            AppSettings.getInstance().rawString.toDouble()
        } catch (_: Exception) {
            0.0
        }

        // Only positive values are sent: "3.5" adds 3.5, while "abc", "0" or "-1" add nothing.
        if (raw > 0) {
            payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), raw)
        }
        // The flag travels as 1 or 0 rather than a JSON boolean.
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (flag) 1 else 0)
        val wrapped = DeviceInfoCollector.wrapJsonObject(payload, DebugConfig.isDebug())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dispatchRequest(url, wrapped, listener, errorListener)
    }

    // 用用户 token 和时间戳加密请求体，无 token 或加密失败时返回空串
    private fun encryptBody(body: String?, timestamp: Long): String {
        // A null or empty body returns before the user component is touched.
        if (TextUtils.isEmpty(body)) {
            return ""
        }

        // The token is fetched on every call, so a changed or cleared token takes effect on the
        // very next request.
        val userInfo = ComponentManager.getInstance().userComponent.userInfo
        if (TextUtils.isEmpty(userInfo.token)) {
            return ""
        }

        return try {
            // The timestamp is passed as its decimal string, e.g. 1234 becomes "1234", the same
            // number the callers write into the outer body; any exception becomes an empty string.
            AesUtil.encrypt(body, userInfo.token, timestamp.toString())
        } catch (_: Exception) {
            ""
        }
    }

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls still create a
         * single instance, built on the first getInstance call.
         */
        private val dramaNetModel by lazy { DramaNetModel() }

        fun getInstance(): DramaNetModel = dramaNetModel
    }

    // 按地址选择请求通道
    private fun dispatchRequest(
        url: String,
        body: JSONObject,
        listener: ApiCallbacks.SuccessListener<JSONObject>,
        errorListener: ApiCallbacks.ErrorListener
    ) {
        // Branches are tested in order with case-sensitive contains; a URL holding either decoded
        // marker goes through ApiRouter.dispatch, and any other URL goes through
        // JsonHttpClient.postGzipJson.
        when {
            url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false) -> {
                ApiRouter.dispatch(url, body, listener, errorListener)
            }

            url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false) -> {
                ApiRouter.dispatch(url, body, listener, errorListener)
            }

            else -> {
                JsonHttpClient.postGzipJson(url, body, listener, errorListener)
            }
        }
    }
}
