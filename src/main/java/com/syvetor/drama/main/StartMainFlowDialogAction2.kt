/*
 * When enabled is true, asks the main service to run a task that shows the new-user red pocket
 * dialog; position is ignored and false does nothing.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager

class StartMainFlowDialogAction2(private val presenter: DramaMainPresenter) :
    Function2<Boolean, Int, Unit> {

    override fun invoke(enabled: Boolean, position: Int) {
        if (enabled) {
            val controller = ComponentManager.Companion.getInstance().getMainService()
            controller.execute {
                presenter.dialogView?.showNewUserRedPocketDialog(true)
            }
        }
    }
}
