/*
 * Sends a trackModulePopupEcpm report each time it is called with a label, value and flag, drawing
 * drama item, module name, module order and search keywords from the held DramaPlayActivity.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

internal class ApplyRadarRedpackBeanLambda14(private val dramaActivity: DramaPlayActivity) :
        Lambda<Unit>(3), Function3<String?, String, Boolean, Unit> {
    /**
     * The nullable label is ignored; value is a non-null String passed straight through, and flag
     * decides which branch issues the call.
     */
    override fun invoke(label: String?, value: String, flag: Boolean) {
        if (flag) {
            // For a true flag, two decoded labels sit between the activity fields and value.
            DramaTrackReporter.trackModulePopupEcpm(
                    dramaActivity.dramaItem,
                    dramaActivity.moduleName,
                    dramaActivity.moduleOrder,
                    dramaActivity.searchKeywords,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    value
            )
        } else {
            // For a false flag, exactly one report is sent in the same argument order.
            DramaTrackReporter.trackModulePopupEcpm(
                    dramaActivity.dramaItem,
                    dramaActivity.moduleName,
                    dramaActivity.moduleOrder,
                    dramaActivity.searchKeywords,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    value
            )
        }
    }
}
