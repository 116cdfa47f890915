/*
 * Loads one ad through an AdController and publishes a single Double from the result to one
 * observer. init builds the request and starts loading. On success updateProgress reports the
 * response's ecpm or a debug override, and on failure it reports 0.0. updateProgress and
 * observeProgress share one lock, so a listener registered before the value arrives is called on
 * arrival, and one registered after is called at once.
 */
package unnamed

import android.content.Context
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.UserUtil
import java.util.concurrent.atomic.AtomicBoolean

class ProgressTracker private constructor() {

    private var request: AdController? = null
    private var progressListener: ((Double) -> Unit)? = null
    private var progress: Double = 0.0
    private var loaded: AtomicBoolean = AtomicBoolean(false)
    private val lock = Any()

    companion object {
        val instance: ProgressTracker = InstanceHolder.getInstance()
    }

    fun isAllowed(userType: Int): Boolean {
        return UserUtil.isUserType4(userType) ||
                UserUtil.isUserType9(userType) ||
                UserUtil.isSpecialUserType(userType) ||
                UserUtil.isUserType10(userType)
    }

    fun init(context: Context, unitId: String) {
        val params = AdRequest2().apply {
            setContext(context)
            setUnitId(unitId)
        }
        request = AdController(params)
        request!!.setAdListener(object : AdListener4() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                if (DebugConfig.isDebug()) {
                    val testPrice: String = DramaDebug.readEcpmValue()
                    if (testPrice.isNotEmpty()) {
                        updateProgress(testPrice.toDouble())
                        // message is built but not used
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + testPrice.toDouble()
                        return
                    }
                }
                // The elvis operator covers a null request or response, so this branch still
                // reports a value (0.0) and releases any waiting observer.
                updateProgress(request?.getAdResponse()?.getEcpm() ?: 0.0)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + progress
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                updateProgress(0.0)
            }
        })
        request!!.loadAdWithTimeout(20000L)
    }

    // Expose an API for other components to get notified once the progress value becomes available.
    // If the value has already been loaded, the callback executes immediately with the current progress.
    fun observeProgress(listener: (Double) -> Unit) {
        synchronized(lock) {
            // There is only one listener slot, so a second call made before loading overwrites the
            // first, and the first is never notified.
            if (loaded.get()) listener(progress) else progressListener = listener
        }
    }

    fun updateProgress(newProgress: Double) {
        synchronized(lock) {
            progress = newProgress
            loaded.set(true)
            // The listener runs while holding lock and stays stored, so each later update calls it
            // again.
            progressListener?.invoke(progress)
        }
    }

    object InstanceHolder {
        private val sharedInstance: ProgressTracker = ProgressTracker()
        fun getInstance(): ProgressTracker {
            return sharedInstance
        }
    }
}
