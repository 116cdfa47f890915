/*
 * Wraps one ad position in a controller. A successful load hands this wrapper to the callback. An
 * error schedules another load a minute later on the main thread, so retries repeat until a load
 * succeeds.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.os.Handler
import android.os.Looper

import unnamed.AdController
import unnamed.AdInfoHolder
import unnamed.AdListener4
import unnamed.AdRequest2
import unnamed.AppSystemUtils

class AHighEcpmDramaA(var positionId: String, var callback: (a: AHighEcpmDramaA) -> Unit) {

    companion object {
        private const val TIMEOUT_MS: Long = 60 * 1000L
    }

    private val checkEcpmHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private var drama: AdController = run {
        val request = AdRequest2()
        request.setContext(AppSystemUtils.getApplication())
        request.setPosition(positionId)
        request.setAutoLoad(true)
        request.setListener(object : AdListener4() {
            override fun onLoaded() {
                super.onLoaded()
                callback(this@AHighEcpmDramaA)
            }

            override fun onError(errorCode: String?) {
                super.onError(errorCode)
                // Posting to the main looper runs the retry there, whatever thread reported the
                // error. TIMEOUT_MS is 60 * 1000 ms, which is 60 seconds.
                checkEcpmHandler.postDelayed({ load() }, TIMEOUT_MS)
            }
        })
        AdController(request)
    }

    fun getAdInfo(): AdInfoHolder? {
        return drama.adResponse
    }

    fun load() {
        drama.loadAdWithDefaultTimeout()
    }

    /**
     * Requests the next ad right after displaying this one, and that load again reports through
     * onLoaded or onError.
     */
    fun show(activity: Activity) {
        drama.showAdIn(activity)
        drama.loadAdWithDefaultTimeout()
    }

    private var listenerAdapter: AdListener4? = null
}
