/*
 * Sends statistics through AnalyticsTracker and counts launches in AppSettings; the account
 * service is looked up on each user report.
 */
package com.syvetor.basis.componentprovider.stat

import android.app.Application
import com.syvetor.basis.componentprovider.account.IAccountService
import org.json.JSONObject
import unnamed.AnalyticsTracker
import unnamed.AppSettings
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 统计交给神策统计工具
 */
internal class StatServiceImpl(private val account: () -> IAccountService) : IStatService {
    /**
     * Flips only once per instance, even under concurrent calls, so openApp counts one launch.
     */
    private val opened = AtomicBoolean(false)

    override fun init(app: Application) {
        // Install tracking and the device profile are sent on every call.
        AnalyticsTracker.trackAppInstall()
        AnalyticsTracker.reportDeviceProfile(app)
    }

    override fun openApp() {
        if (opened.compareAndSet(false, true)) {
            AppSettings.incrementLaunchCount()
        }
    }

    override fun reportUserState() {
        val userId = account().getUserId()
        // Nothing is reported when the user id is null or empty.
        if (!userId.isNullOrEmpty()) {
            AnalyticsTracker.reportSingleProperty(userId)
        }
    }

    override fun trackEvent(eventName: String, data: JSONObject?) {
        AnalyticsTracker.trackEvent(eventName, data)
    }
}
