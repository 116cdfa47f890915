/*
 * Builds a cancelable dialog that shows an open-now price and an expiry time, and hands its three
 * button clicks to callbacks supplied by the caller. Callers set the Runnable fields and the two
 * string properties, then call show, which runs onShowCallback after the base class shows the
 * dialog. The string setters write into TextViews that init looks up. Values set before init runs
 * are only stored, and init copies them into the views afterward. Each click is reported to the
 * Sensors analytics helper after its callback runs.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class DramaInnerBuyStayDialog(activity: Activity) : AnimationDialog(activity,
    R.style.drama_common_animation_dialog2
) {

    var onShowCallback: Runnable? = null
    var onPayCallback: Runnable? = null
    var onCloseCallback: Runnable? = null
    var onLeaveCallback: Runnable? = null

    /**
     * Before init the view reference is null, so setting the price only changes the field, and
     * init applies it later.
     */
    var openNowPrice: String = ""
        set(value) {
            field = value
            mOpenNowPriceTv?.text = openNowPrice
        }
    var expireTime: String = ""
        set(value) {
            field = value

            // Compares the new expiry value with a decoded string. A match clears the title
            // description, and any other value shows a decoded description instead.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                mTitleDescTv?.text = ""
            } else {
                mTitleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            mExpireTimeTv?.text = expireTime
        }

    private var mFreeDramaNumTv: TextView? = null
    private var mExpireTimeTv: TextView? = null
    private var mOpenNowPriceTv: TextView? = null
    private var mTitleDescTv: TextView? = null
    var activity: Activity = activity

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_buy_stay_dialog
    }

    override fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)


        findViewById<TextView>(R.id.title_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        findViewById<TextView>(R.id.sure_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        mTitleDescTv = findViewById<TextView>(R.id.title_desc_tv)

        findViewById<TextView>(R.id.open_now_text_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_desc)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_price_tv_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        mExpireTimeTv =findViewById<TextView>(R.id.expire_time_tv)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        mFreeDramaNumTv = findViewById<TextView>(R.id.free_drama_num_tv)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }


        mOpenNowPriceTv = findViewById<TextView>(R.id.open_now_price_tv)

        // An empty expiry time keeps the decoded default text set above and leaves the title
        // description untouched. Otherwise the same rule as the expireTime setter applies.
        if (!TextUtils.isEmpty(expireTime)) {
            mExpireTimeTv?.text = expireTime

            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                mTitleDescTv?.text = ""
            } else {
                mTitleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

        }

        // The price is applied whether or not it is empty, so an empty price shows as blank text.
        mOpenNowPriceTv?.text = openNowPrice

        var mCloseIcon = findViewById<View>(R.id.close_iv)

        // Close dismisses first and then runs onCloseCallback, so the callback runs after
        // dismissal.
        mCloseIcon?.setOnClickListener {

            dismiss()

            onCloseCallback?.run()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val mSureView = findViewById<View>(R.id.sure_tv)

        // The confirm button does not dismiss the dialog, so closing it after payment is left to
        // onPayCallback or the caller.
        mSureView?.setOnClickListener {

            onPayCallback?.run()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val mCancelTv = findViewById<TextView>(R.id.cancel_tv)
        mCancelTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Cancel dismisses like the close icon but reports through onLeaveCallback, so callers can
        // tell leaving apart from closing.
        mCancelTv?.setOnClickListener {
            dismiss()
            onLeaveCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }


    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun callDismiss() {
        super.callDismiss()
    }

    override fun show() {
        // The callback runs after super.show returns, so the dialog is already showing when it
        // fires.
        super.show()
        onShowCallback?.run()
    }
}
