/*
 * A no-argument callback that records one module popup for the held DramaPlayActivity, reading its
 * tracking fields at call time.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

internal class ApplyProgressRedpackBeanLambda7(private val dramaActivity: DramaPlayActivity):Lambda<Unit>(0), Function0<Unit>{
    override fun invoke() {
        // Uses the popup variant that takes a single decoded label after the four activity fields.
        DramaTrackReporter.trackModulePopup(
                dramaActivity.dramaItem,
                dramaActivity.moduleName,
                dramaActivity.moduleOrder,
                dramaActivity.searchKeywords,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
        )
    }
}
