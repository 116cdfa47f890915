/*
 * Exposes a Java-callable static facade over a content SDK whose methods all have empty bodies.
 * Initialization variants, configuration setters, lifecycle calls and listener or interceptor
 * registration return without any effect, and isEnabled always answers false. No fields exist, so
 * no call order matters and nothing done here changes what a later call sees.
 */
package unnamed

import android.app.Application
import kotlin.jvm.JvmStatic

object ContentSdk {
    @JvmStatic
    fun isEnabled(): Boolean {
        // Constant false, so any caller that checks this flag treats the SDK as switched off.
        return false
    }

    @JvmStatic
    fun setPort(port: Int) {
    }

    @JvmStatic
    fun setDebug(debug: Boolean) {
    }

    @JvmStatic
    fun prefetch() {
    }

    @JvmStatic
    fun setListener(callback: ListenerHolder.Listener?) {
    }

    @JvmStatic
    fun setAlwaysShowEntry(alwaysShow: Boolean) {
    }

    /**
     * Every init overload, with or without kits or a product id, accepts its arguments and
     * discards them; nothing is stored.
     */
    @JvmStatic
    fun init(app: Application) {
    }

    @JvmStatic
    fun initSdk(app: Application, productId: String) {
    }

    @JvmStatic
    fun initKits(app: Application, listKits: List<KitEntry>) {
    }

    @JvmStatic
    fun initMapKits(app: Application, mapKits: LinkedHashMap<String, List<KitEntry>>) {
    }

    @JvmStatic
    fun initKitsWithProduct(
        app: Application,
        listKits: List<KitEntry>,
        productId: String,
    ) {
    }

    @JvmStatic
    fun initMapKitsWithProduct(
        app: Application,
        mapKits: LinkedHashMap<String, List<KitEntry>>,
        productId: String,
    ) {
    }

    @JvmStatic
    fun refresh() {
    }

    @JvmStatic
    fun release() {
    }

    @JvmStatic
    fun warmUp() {
    }

    @JvmStatic
    fun addInterceptor(interceptor: ExtInterceptor) {
    }

    @JvmStatic
    fun reset() {
    }

    @JvmStatic
    fun enableTracing() {
    }

    @JvmStatic
    fun setTrackingParams(map: MutableMap<String, String>) {
    }

    @JvmStatic
    fun setExtInterceptor(extInterceptorProxy: ExtInterceptorHolder.Proxy) {
    }

    @JvmStatic
    fun setCallback(callback: SdkCallback) {
    }
}
