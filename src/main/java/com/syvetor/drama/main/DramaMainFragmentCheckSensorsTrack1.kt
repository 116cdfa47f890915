/*
 * Listens for a route string and sends one simple analytics report when it equals the main route
 * path.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import unnamed.AnalyticsReporter

object DramaMainFragmentCheckSensorsTrack1 : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // Casting to String throws for any other value type; a null value also fails this cast.
        invoke(value as String)
        return Unit
    }

    fun invoke(resultValue: String) {
        //命中指定路由时上报
        if (
            resultValue == DramaRouterPath.mainUrl ) {
            AnalyticsReporter.reportSimple()
        }
    }
}
