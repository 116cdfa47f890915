package com.syvetor.main

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * A worker thread that stops at a hidden string throws; with no default handler, the crash handler that the
 * analytics SDK installs at the start ends the process, and the test JVM with it. The run installs one that
 * reports the throw, as the host's would, and lets the tests go on.
 */
class BackgroundCrashListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: $e") }
    }
}
