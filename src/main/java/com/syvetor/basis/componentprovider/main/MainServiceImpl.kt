/*
 * Runs tasks on the main thread through a Handler bound to the main looper.
 */
package com.syvetor.basis.componentprovider.main

import android.os.Handler
import android.os.Looper

internal class MainServiceImpl : IMainService {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(runnable: Runnable) {
        // Always posts, so even a caller already on the main thread runs the task later.
        handler.post(runnable)
    }
}
