/*
 * Replaces the tip view's drama list with the newly received dramas, then asks the view to load
 * them for the stored source type.
 */
package com.syvetor.drama.view

import unnamed.DramaInfo

internal class RequestDataLambda(private val tipView: NewUserTipView, private val sourceType: Int) : Function1<List<DramaInfo>, kotlin.Unit> {
    override fun invoke(p1: List<DramaInfo>) {
        this.tipView.getDramaList().clear()
        this.tipView.getDramaList().addAll(p1)
        this.tipView.loadDramas(this.sourceType, this.tipView.getCurrentList())
    }
}
