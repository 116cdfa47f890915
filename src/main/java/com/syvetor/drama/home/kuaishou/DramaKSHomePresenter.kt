/*
 * Fetches the balance from DataCenter and passes it to the attached view. destroy clears the view,
 * so results that arrive later are dropped.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.datacenter.DataCenter

import unnamed.BasePresenter
import unnamed.DramaHomeView

class DramaKSHomePresenter : BasePresenter {

    var view: DramaHomeView? = null

    override fun destroy() {
        this.view = null
    }

    override fun pause() {
    }

    override fun resume() {
    }

    /**
     * The callback reads view when the result arrives, not when the request is made.
     */
    fun requestBalanceInfo() {
        DataCenter.getInstance().requestBalanceInfo { balanceInfo ->
            view?.balanceInfoCallback(balanceInfo)
        }
    }

}
