/*
 * Acts only when its animation starts: it passes the reward ids, a start action and an end action
 * to a three-argument callback. The start action captures the four translation endpoints for the
 * big red pocket. Both actions share the same view and showRadarRedPacket function. Nothing
 * happens on end or cancel.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class RedPocketFlyListener(
    private val startCallback: Function3<IntArray, Function0<Unit>, Function0<Unit>, Unit>,
    private val rewardIds: IntArray,
    private val view: RadarRedPacketsView,
    private val ivRedPocketTempAniEndTranslationX: Float,
    private val ivRedPocketTempAniStartTranslationX: Float,
    private val ivRedPocketTempAniEndTranslationY: Float,
    private val ivRedPocketTempAniStartTranslationY: Float,
    private val showRadarRedPacket: Function0<Unit>
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator?) {
        super.onAnimationStart(animation)
        // New action objects are built on every start, each holding the same captured values.
        startCallback.invoke(
            rewardIds,
            RedPocketFlyStartAction(
                view,
                ivRedPocketTempAniEndTranslationX,
                ivRedPocketTempAniStartTranslationX,
                ivRedPocketTempAniEndTranslationY,
                ivRedPocketTempAniStartTranslationY,
                showRadarRedPacket
            ),
            RedPocketFlyEndAction(showRadarRedPacket, view)
        )
    }
}
