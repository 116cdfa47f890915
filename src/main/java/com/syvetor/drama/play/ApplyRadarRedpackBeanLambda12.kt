/*
 * Reports a popup ecpm event through DramaTrackReporter when called with a label, a value and a
 * flag; the value is forwarded unchanged alongside the activity's drama item, module name, module
 * order, search keywords and one decoded string.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

internal class ApplyRadarRedpackBeanLambda12(private val dramaActivity: DramaPlayActivity) :
        Lambda<Unit>(3), Function3<String?, String, Boolean, Unit> {
    /**
     * The label parameter is never read; only value and flag affect what is sent.
     */
    override fun invoke(label: String?, value: String, flag: Boolean) {
        // The flag selects which branch runs; each branch makes exactly one
        // trackModulePopupEcpmEvent call.
        if (flag) {
            DramaTrackReporter.trackModulePopupEcpmEvent(
                    dramaActivity.dramaItem,
                    dramaActivity.moduleName,
                    dramaActivity.moduleOrder,
                    dramaActivity.searchKeywords,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    value
            )
        } else {
            DramaTrackReporter.trackModulePopupEcpmEvent(
                    dramaActivity.dramaItem,
                    dramaActivity.moduleName,
                    dramaActivity.moduleOrder,
                    dramaActivity.searchKeywords,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    value
            )
        }
    }
}
