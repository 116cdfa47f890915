/*
 * Singleton that sends ad display events to the analytics SDK through SensorsDataAPI. The three
 * record methods differ only in the event name and, for recordSlotShow, the slot id. Each goes
 * through track, which sends the loader's runtime class simple name as a property and skips the
 * event when the loader is null.
 */
package com.syvetor.basis.statistics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import unnamed.AdLoader3
import org.json.JSONObject
import unnamed.StringDecoder

/**
 * 广告展示相关的神策埋点
 */
class SensorsMustangAD private constructor() {

    companion object {
        /**
         * by lazy initializes under a lock by default, so concurrent first calls to getInstance
         * all get the same instance.
         */
        private val holder by lazy { SensorsMustangAD() }

        @JvmStatic
        fun getInstance(): SensorsMustangAD = holder
    }

    fun recordShow(loader: AdLoader3?) {
        track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), loader, null)
    }

    fun recordExposure(loader: AdLoader3?) {
        track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), loader, null)
    }

    fun recordSlotShow(loader: AdLoader3?, slotId: String?) {
        track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), loader, slotId)
    }

    private fun track(event: String, loader: AdLoader3?, slotId: String?) {
        if (loader == null) {
            return
        }
        val properties = JSONObject()
        properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), loader.javaClass.simpleName)
        if (slotId != null) {
            // The slot property is added only when a slot id is given, so recordShow and
            // recordExposure events never carry it.
            properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), slotId)
        }
        SensorsDataAPI.sharedInstance().track(event, properties)
    }
}
