/*
 * Shows a full-screen tip overlay that reports a popup event each time it is attached to a window,
 * and another when its close view is tapped. Closing does not remove the view; it only notifies
 * dismissListener, so the owner must detach it. At construction it sets the hosting activity's
 * navigation bar to color_000000 when an Activity can be found from the context.
 * setAnimatorTopMargin lets the host place the animated view vertically.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaInfo
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class NewUserTipUnlockSuccessView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    var dismissListener : DismissListener? = null
    private lateinit var rootView : View
    private val tipRootView by lazy {
        rootView.findViewById<ViewGroup>(R.id.tip_root_cl)
    }
    private val closeView by lazy {
        rootView.findViewById<View>(R.id.close_v)
    }
    private val animatorView: KSNewUserTipAnimatorView by lazy {
        rootView.findViewById<KSNewUserTipAnimatorView>(R.id.animator_view)
    }


    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip_kuaishou, this ,true)
        // Swallow clicks so they don't reach the views underneath
        tipRootView?.setOnClickListener {

        }
        closeView?.setOnClickListener {
            val drameInfo = DramaInfo()
            drameInfo.dramaSourceType = DramaPlayActivity.SOURCE_TYPE_KS
            // Each report builds a fresh DramaInfo whose only field set here is the SOURCE_TYPE_KS
            // source type; the close report passes one more string argument than the attach
            // report.
            DramaTrackReporter.trackModulePopup(drameInfo, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dismiss()

        }

        // getActivity uses the context directly if it is an Activity, otherwise asks ActivityUtils
        // to resolve one; if neither yields an Activity, the bar color is left unchanged.
        getActivity()?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
        }
    }

    private fun getActivity(): Activity? {
        var activity = if(context is Activity){ context as Activity }else{ null }
        activity = activity ?: ActivityUtils.getActivityByContext(context)
        return activity
    }

    /**
     * 顶部margin
     */
    fun setAnimatorTopMargin(topMargin: Int){
        val layoutParams = animatorView.layoutParams as ConstraintLayout.LayoutParams
        // The stroke width is subtracted and the result truncated, e.g. topMargin 100 with
        // strokeWidth 4.5 gives 95.5, stored as 95.
        layoutParams.topMargin = (topMargin - animatorView.strokeWidth).toInt()
        // Assigning the params back requests a new layout; changing the field alone would not.
        animatorView.layoutParams= layoutParams
    }

    fun dismiss(){
        // Only notifies; with no listener set, tapping close reports the event but leaves the
        // overlay in place.
        dismissListener?.onDismiss(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val drameInfo = DramaInfo()
        drameInfo.dramaSourceType = DramaPlayActivity.SOURCE_TYPE_KS
        // Runs on every attach, so removing and re-adding the view reports the popup again.
        DramaTrackReporter.trackModulePopup(drameInfo, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, "", StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    companion object{
        @JvmField
        val text: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    interface DismissListener {
        fun onDismiss(selfView : View)
    }
}
