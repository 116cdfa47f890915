/*
 * Shows the radar red packet, sets the animation container's background to a decoded color, then
 * removes all of the container's child views.
 */
package com.syvetor.drama.play

import android.graphics.Color
import unnamed.StringDecoder

class RedPocketFlyEndAction(
    private val showRadarRedPacket: Function0<Unit>,
    private val view: RadarRedPacketsView
) : Function0<Unit> {

    override fun invoke() {
        showRadarRedPacket.invoke()
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a valid
        // color.
        view.aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )))
        view.aniContainer.removeAllViews()
    }
}
