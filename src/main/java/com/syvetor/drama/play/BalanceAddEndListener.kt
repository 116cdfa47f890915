/*
 * When the animation ends, sets the balance label to currentBalance plus addBalance.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import unnamed.DecimalMath

/**
 * 余额增加动画结束时显示准确的最终余额
 */
class BalanceAddEndListener(
    private val currentBalance: String,
    private val addBalance: String,
    private val view: DoubleItRedEnvelopeView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // DecimalMath.addFormatted adds the two decimal strings. For example, "1.20" and "0.35"
        // give the sum 1.55 in its own format.
        view.tvBalanceNum.text = DecimalMath.addFormatted(currentBalance, addBalance)
    }
}
