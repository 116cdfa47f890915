/*
 * Runs the given callback when the animator ends, which also happens after the animation is
 * cancelled.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 底部 Tab 遮罩淡出动画结束后执行回调
 */
class HideTabMaskAnimationListener(private val onFinished: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onFinished()
    }
}
