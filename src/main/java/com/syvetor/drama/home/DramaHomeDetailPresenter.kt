/*
 * Presenter for the home detail screen that asks DataCenter for the drama list and passes the
 * result to the attached view; destroy clears view, so later results are dropped.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DataCenter

import unnamed.BasePresenter
import unnamed.DramaHomeDetailView

class DramaHomeDetailPresenter : BasePresenter {

    var view: DramaHomeDetailView? = null

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        view = null
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().fetchDramaList {
            view?.allDramaListByHeatTypeCallback(it)
        }
    }
}
