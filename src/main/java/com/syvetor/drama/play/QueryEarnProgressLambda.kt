/*
 * Applies an earn-progress reply to the presenter's host. A progress red packet wins when present;
 * otherwise a radar red packet is applied. A null reply, a null host or both fields null change
 * nothing.
 */
package com.syvetor.drama.play

import unnamed.EarnProgressResponse

internal class QueryEarnProgressLambda(private val presenter: DramaPlayPresenter) : (EarnProgressResponse?) -> Unit {
    override fun invoke(response: EarnProgressResponse?) {
        if (response != null) {
            if (response.progressRedpack != null) {
                presenter.host?.applyProgressRedpackBean(response.progressRedpack)
            } else if (response.radarRedpack != null) {
                presenter.host?.applyRadarRedpackBean(response.radarRedpack)
            }
        }
    }
}
