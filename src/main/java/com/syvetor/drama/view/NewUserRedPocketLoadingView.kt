/*
 * Inflates its content from a layout into itself at construction time and fills in the description
 * text. Clicks on the view are reported to the Sensors Data auto-track helper, and callers start
 * the Lottie animation through playAnimation. The child views are looked up lazily after
 * inflation, and a missing id makes the step that uses it do nothing.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.jvm.JvmOverloads
import unnamed.StringDecoder

class NewUserRedPocketLoadingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleRes: Int = 0

) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Callback that takes an isFinished flag. Callers assign it, and it starts out null.
     */
    var listener: ((isFinished: Boolean) -> Unit)? = null

    private lateinit var rootView: View

    /**
     * Uses context directly when it is an Activity, and otherwise asks ActivityUtils to resolve
     * one, which can still yield null.
     */
    private fun getActivity(): Activity? {
        return ((if (context is Activity) context as Activity else null)
                ?: ActivityUtils.getActivityByContext(context))
    }


    /**
     * These lazy lookups read rootView, so they must not be touched before init assigns it, or the
     * lateinit access throws. The first result, null included, is cached.
     */
    private val lottieAnimationView: LottieAnimationView? by lazy {
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)

    }
    private val tvDesc: TextView? by lazy {
        rootView.findViewById<TextView>(R.id.tv_desc)
    }

    init {

        // With attachToRoot set to true, inflate returns this layout rather than the inflated
        // child. So rootView is this view, and the lookups and click listener below apply to it.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading, this, true)
        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The click is only reported for tracking. No other action is taken.
        rootView.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

    }

    fun playAnimation() {

        // If the layout has no lottie_animation_view, the lookup is null and nothing plays.
        lottieAnimationView?.playAnimation()

    }

}
