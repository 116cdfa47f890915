/*
 * Runs RedPocketFlyEndAction, built new for each end, with the view and the restore callback;
 * Android also ends an animation this way after cancel().
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 红包飞回动画结束后恢复雷达红包
 */
class RedPocketFlyAnimatorListener(
    private val view: RadarRedPacketsView,
    private val showRadarRedPacket: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        RedPocketFlyEndAction(showRadarRedPacket, view).invoke()
    }
}
