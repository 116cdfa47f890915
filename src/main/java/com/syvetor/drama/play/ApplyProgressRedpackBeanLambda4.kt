/*
 * Tracks a progress redpack result only when a bean arrives: it first records a module action and
 * then a module popup, both tagged with the same four fields read from the held DramaPlayActivity.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.DramaTrackReporter
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

internal class ApplyProgressRedpackBeanLambda4(private val dramaActivity: DramaPlayActivity) : Lambda<Unit>(1), Function1<ProgressRedpackBean?, Unit>{
    override fun invoke(bean: ProgressRedpackBean?) {
        // A null bean sends no event at all.
        if (bean!=null) {
            DramaTrackReporter.trackModuleAction8(
                    dramaActivity.dramaItem,
                    dramaActivity.moduleName,
                    dramaActivity.moduleOrder,
                    dramaActivity.searchKeywords
            )
            // Runs after the action event, adding one decoded label as the popup's extra argument.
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
}
