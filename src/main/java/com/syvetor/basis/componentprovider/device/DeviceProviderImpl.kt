/*
 * Supplies device identifiers: a converted device id, the OAID fetched once through MiitHelper, a
 * random visitor id kept in SharedPreferences, and a UDID that falls back from ANDROID_ID to that
 * visitor id. The OAID request flag and the visitor id creation are both guarded by synchronizing
 * on this provider.
 */
package com.syvetor.basis.componentprovider.device

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.provider.Settings
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import com.talratra.guang.base.utils.MiitHelper
import com.talratra.guang.convert.Convert
import java.util.UUID

internal class DeviceProviderImpl(private val app: Application) : IDeviceProvider {
    private val prefs by lazy { app.getSharedPreferences(PREFS, Context.MODE_PRIVATE) }

    /**
     * Written by the fetch callback and read outside the lock, so it is volatile.
     */
    @Volatile
    private var oaid: String? = null
    /**
     * Set before the fetch starts and never cleared, so a failed fetch is not retried in this
     * instance.
     */
    private var oaidRequested = false

    override fun convertDeviceId(deviceId: String?): String {
        // Null or empty input returns "" without calling Convert.
        if (deviceId.isNullOrEmpty()) {
            return ""
        }
        return Convert.convert(deviceId)
    }

    override fun getMdidInfo(): MdidInfoBean {
        synchronized(this) {
            if (!oaidRequested) {
                oaidRequested = true
                MiitHelper(object : MiitHelper.Callback {
                    override fun onFailure(code: Int) {
                    }

                    override fun onSuccess(deviceId: String) {
                        oaid = deviceId
                    }
                }).fetch(app)
            }
        }
        // Returns whatever OAID is stored at this moment, which is null until onSuccess has run;
        // cdid is always null here.
        return MdidInfoBean(oaid, null)
    }

    override fun getVisitInfo(): String {
        // The lock stops two first callers from each creating and saving a different UUID.
        synchronized(this) {
            var visitId = prefs.getString(KEY_VISIT_ID, null)
            if (visitId.isNullOrEmpty()) {
                visitId = UUID.randomUUID().toString()
                // apply writes to disk in the background, but the next read sees the new value in
                // memory at once.
                prefs.edit().putString(KEY_VISIT_ID, visitId).apply()
            }
            return visitId
        }
    }

    @SuppressLint("HardwareIds")
    override fun getUdid(): String {
        val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        // Settings can return null; in that case, or when the value is empty, the visitor id is
        // used.
        return if (androidId.isNullOrEmpty()) getVisitInfo() else androidId
    }

    private companion object {
        const val PREFS = "basis_device"
        const val KEY_VISIT_ID = "visit_id"
    }
}
