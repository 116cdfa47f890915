/*
 * Callback that asks the activity's DramaPlayPresenter to query the earn-progress red envelope.
 */
package com.syvetor.drama.play

class QueryEarnProgressCallback(private val activity: DramaPlayActivity) : Function0<Unit> {

    override fun invoke() {
        (activity.presenter as DramaPlayPresenter).queryEarnProgressRedEnvelope()
    }
}
