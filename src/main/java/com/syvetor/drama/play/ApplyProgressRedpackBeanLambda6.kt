/*
 * Logs a module popup to DramaTrackReporter on every invocation, passing the activity's current
 * drama item, module name, module order, search keywords and two decoded labels.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.DramaTrackReporter
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

internal class ApplyProgressRedpackBeanLambda6(private val dramaActivity: DramaPlayActivity) :
        Lambda<Unit>(1), Function1<ProgressRedpackBean?, Unit> {
    /**
     * Takes a nullable bean only to fit the one-argument function type; its value never affects
     * the event.
     */
    override fun invoke(bean: ProgressRedpackBean?) {
        DramaTrackReporter.trackModulePopup(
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
                )
        )
    }
}
