/*
 * Inflates a loading overlay into itself that holds a Lottie animation and a description text. The
 * animation starts only when playAnimation is called, and clicks on the overlay are consumed so
 * they do not reach views beneath it.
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
import unnamed.StringDecoder

class NewUserRedPocketLoadingView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    FrameLayout(context, attrs, defStyleAttr) {

    var callback : ((isPendant : Boolean) -> Unit)? = null
    private lateinit var rootView : View
    /**
     * Resolved lazily from rootView, so first access must come after init has inflated the layout;
     * the type is nullable so a missing id leaves the property null.
     */
    private val lottieView: LottieAnimationView? by lazy {
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }
    private val descView : TextView? by lazy {
        rootView.findViewById(R.id.tv_desc)
    }

    init {
        // With attachToRoot set to true, the layout's views become children of this FrameLayout
        // and inflate returns this FrameLayout itself, so rootView is this view.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading2, this ,true)
        // Swallow clicks so they don't reach the views underneath
        rootView.setOnClickListener {
        }
        descView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private fun getActivity(): Activity? {
        var activity = if(context is Activity){ context as Activity }else{ null }
        activity = activity ?: ActivityUtils.getActivityByContext(context)
        return activity
    }

    /**
     * Does nothing if the layout lacks the animation view; init never starts it, so the host
     * chooses when it plays.
     */
    fun playAnimation(){
        lottieView?.playAnimation()
    }


    companion object{
        @JvmField
        val text: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
