/*
 * Reports a module quit with the activity's drama item, module name, order and search keywords
 * each time the app goes to background; coming to foreground does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity

import com.blankj.utilcode.util.Utils

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class AppStatusReporter(private val activity: DramaPlayActivity) : Utils.OnAppStatusChangedListener {
	override fun onForeground(activity: Activity?) = Unit

	override fun onBackground(activity: Activity?) {
		val dramaItem = this.activity.dramaItem
		DramaTrackReporter.trackModuleQuit(
			dramaItem,
			this.activity.moduleName,
			this.activity.moduleOrder,
			this.activity.searchKeywords,
			StringDecoder.decode(byteArrayOf(), byteArrayOf()),
		)
	}
}
