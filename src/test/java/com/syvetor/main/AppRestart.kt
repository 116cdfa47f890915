package com.syvetor.main

import android.content.Context
import com.syvetor.basis.utils.ProcessPhoenix
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.atomic.AtomicInteger

/**
 * CrashHandler restarts the app through its launcher when a worker thread stops, as the statistics queue's worker
 * does at its hidden SQL once the start has made it. On this host the process goes on, so the restart would show, at
 * a moment of its own, as a page that the running test never opened: every test keeps it here instead (see
 * robolectric.properties), and the statistics queue's test (AnalyticsTest) reads it.
 */
@Implements(ProcessPhoenix::class)
class AppRestart {
    companion object {
        val requested = AtomicInteger()

        @JvmStatic
        @Implementation
        fun restartApp(context: Context?) {
            requested.incrementAndGet()
        }
    }
}
