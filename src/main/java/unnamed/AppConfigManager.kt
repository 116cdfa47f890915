/*
 * Keeps one string value cached in memory and persisted through MmkvManager under KV_ID and
 * KEY_VALUE. When nothing is stored, it fills that value from the component registry's receipt.
 * observe resolves the value through getValue, which checks memory and then storage, and falls
 * back to readComponentValue plus saveValue before handing the result to the callback. A route
 * path set with setRoutePath is later passed as a string extra into the ARouter navigation built
 * by navigate.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class AppConfigManager private constructor() {

    companion object {
        @JvmField
        val KV_ID: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_VALUE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmStatic
        val instance: AppConfigManager = SingletonHolder.INSTANCE
    }

    private val callbacks = CopyOnWriteArrayList<(String) -> Unit>()
    private val readyFlag = AtomicBoolean(false)

    private var routePath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var cachedValue: String = ""

    /**
     * The callback runs synchronously, once, and is not added to callbacks. For example, if both
     * storage and the registry yield nothing, saveValue ignores the empty string and the callback
     * receives an empty string.
     */
    fun observe(callback: (String) -> Unit) {
        if (getValue().isEmpty()) {
            val issuedValue = readComponentValue()
            saveValue(issuedValue)
        }

        callback(getValue())
    }

    /**
     * Empty input is dropped, so neither the cache nor the stored value can be blanked through
     * this method.
     */
    fun saveValue(value: String) {
        if (value.isNotEmpty()) {
            cachedValue = value
            MmkvManager.getInstance()
                .getMmkv(KV_ID)
                .encode(KEY_VALUE, value)
        }
    }

    /**
     * A null receipt becomes an empty string, so callers only need an isEmpty check.
     */
    private fun readComponentValue(): String {
        return ComponentManager.getInstance()
            .getRegistry()
            .getRegistReceipt() ?: ""
    }

    /**
     * Storage is read only while the cache is empty, so an empty stored value causes a storage
     * read on every call.
     */
    fun getValue(): String {
        if (cachedValue.isEmpty()) {
            cachedValue = MmkvManager.getInstance()
                .getMmkv(KV_ID)
                .decodeString(KEY_VALUE, "")
                .orEmpty()
        }
        return cachedValue
    }

    fun setRoutePath(path: String) {
        routePath = path
    }

    fun getRoutePath(): String = routePath

    fun getReadyFlag(): AtomicBoolean = readyFlag

    fun removeCallback(callback: (String) -> Unit) {
        callbacks.remove(callback)
    }

    fun getCallbacks(): CopyOnWriteArrayList<(String) -> Unit> = callbacks

    /**
     * Does nothing until a non-empty route path has been set.
     */
    fun navigate() {
        if (routePath.isNotEmpty()) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), routePath)
                .navigation()
        }
    }

    /**
     * The companion's instance reads INSTANCE once, so every caller shares this one object.
     */
    object SingletonHolder {
        val INSTANCE = AppConfigManager()
    }
}
