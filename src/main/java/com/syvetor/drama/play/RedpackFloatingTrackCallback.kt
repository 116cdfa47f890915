/*
 * Reports a red packet floating event with the activity's drama item, module name, module order
 * and search keywords, plus a decoded label and the message.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class RedpackFloatingTrackCallback(private val activity: DramaPlayActivity) : Function1<String?, Unit> {

    override fun invoke(msg: String?) {
        // A null message reports nothing.
        msg ?: return
        DramaTrackReporter.trackRedpacketFloating(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            msg
        )
    }
}
