/*
 * Function object that builds a new DramaOverDramaDialog on each call.
 */
package com.syvetor.drama.play

class DramaOverDramaDialogFactory(private val activity: DramaPlayActivity) : () -> DramaOverDramaDialog {
	override fun invoke(): DramaOverDramaDialog {
		return DramaOverDramaDialog(activity)
	}
}
