/*
 * Supplies the current ticket id to a caller-provided callback, asking the activity's presenter
 * for it on each call.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda

internal class ApplyRadarRedpackBeanLambda1(private val dramaActivity: DramaPlayActivity) :
        Lambda<Unit>(1), Function1<Function1<String, Unit>, Unit> {
    override fun invoke(callback: Function1<String, Unit>) {
        // The presenter must be a DramaPlayPresenter or the cast throws; a null ticket id is
        // passed on as an empty string.
        callback.invoke((dramaActivity.presenter as DramaPlayPresenter).getCurrentTicketId() ?: "")
    }
}
