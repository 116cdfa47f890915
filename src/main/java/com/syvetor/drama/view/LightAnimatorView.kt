/*
 * Inflates a layout into this frame and runs two looping effects on its children: an image that
 * slides diagonally across its area and a Lottie animation. Only the first call to
 * playLightAnimation creates the slide and looks up and sets up the Lottie view; every call then
 * restarts both. stopLightAnimation halts both and keeps them for reuse.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil

import unnamed.StringDecoder

class LightAnimatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The lazy lookup can rely on inflatedView, because that property is set during construction,
     * before play or stop can be called.
     */
    private val lightImageView: ImageView? by lazy { inflatedView?.findViewById(0 + R.id.light_iv) }
    private var inflatedView: View? = LayoutInflater.from(context).inflate( 0 + R.layout.gz_drama_light_animator_view, this)
    private var slideAnimation: TranslateAnimation? = null
    private var lottieView: LottieAnimationView? = null

    fun stopLightAnimation() {
        lightImageView?.clearAnimation()
        lottieView?.cancelAnimation()
    }


    fun playLightAnimation() {
        if (slideAnimation == null) {
            // Moves the image from one of its own widths and heights up and left of its place to
            // one width and height down and right, a diagonal sweep over 3 s that restarts
            // forever.
            slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 1f
            ).apply {
                duration = 3000L
                repeatCount = Animation.INFINITE
                repeatMode = Animation.RESTART
            }
        }
        lightImageView?.startAnimation(slideAnimation)
        if (lottieView == null) {
            lottieView = inflatedView?.findViewById(0 + R.id.lottie_animation_view)
            lottieView?.apply {
                // The animation asset depends on whether guideStatus equals 1. It is chosen once,
                // so a later change of guideStatus does not affect a view that is already set up.
                if (UserUtil.guideStatus == 1) {
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                repeatCount = LottieDrawable.INFINITE
                repeatMode = LottieDrawable.RESTART
            }
        }
        lottieView?.playAnimation()
    }

}
