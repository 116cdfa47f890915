/*
 * Shows a tip dialog that the user can close only through its two buttons, with body text that
 * carries two tappable link ranges. Each button calls dismiss and records which caller-supplied
 * Runnable to use, and callDismiss then runs the recorded one. So cancelRunnable and agreeRunnable
 * must be assigned before the user taps. The body text comes from vipAndSubscribeProtocolSpanB,
 * which lays link, no-underline and colour spans over the same character ranges.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil

import unnamed.StringDecoder

class DramaPlayTipDialog(context: Context) : AnimationDialog(context) {


    /**
     * Callers set these before the dialog is shown; a null value means that button only closes the
     * dialog.
     */
    var cancelRunnable: Runnable? = null
    var agreeRunnable: Runnable? = null
    /**
     * Holds the Runnable picked by the last button tap; callDismiss runs it.
     */
    private var runnable: Runnable? = null

    override fun getLayoutResource(): Int {
        return R.layout.hh_drama_play_tip_dialog
    }

    override fun init() {
        // With cancel disabled, back presses and outside touches do not close the dialog, so the
        // user can close it only through the two buttons.
        setCancelable(false)
        val tv_content_text = findViewById<TextView>(R.id.tv_content)
        val tv_cancel = findViewById<TextView>(R.id.tv_cancel)
        val tv_agree = findViewById<TextView>(R.id.tv_agree)
        val tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tv_content_text?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tv_cancel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tv_agree?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Replaces the text set on the content view just above with the spanned version.
        tv_content_text?.text = vipAndSubscribeProtocolSpanB
        // LinkMovementMethod routes touches to the ClickableSpan objects; without it the link
        // ranges would not react. The transparent highlight hides the tap highlight on them.
        tv_content_text?.movementMethod = LinkMovementMethod.getInstance()
        tv_content_text?.highlightColor = Color.TRANSPARENT
        tv_cancel?.setOnClickListener {
            dismiss()
            runnable = cancelRunnable
        }
        tv_agree?.setOnClickListener {
            dismiss()
            runnable = agreeRunnable
        }
    }

    override fun callDismiss() {
        super.callDismiss()
        // Runs after the base dismissal; if no button was tapped or the chosen callback is null,
        // nothing runs.
        runnable?.run()
    }


    private val vipAndSubscribeProtocolSpanB: SpannableString
        get() {
            val spannableString =
                SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Each range comes from string lengths: start is the length of the text before the
            // link, and end is the length up to the link's end. For example, lengths 12 and 18
            // cover characters 12 to 17.
            val start_10 =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            val end_10 =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            spannableString.setSpan(UserAgreementSpan(), start_10, end_10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The no-underline span uses INCLUSIVE_EXCLUSIVE while the others use
            // EXCLUSIVE_EXCLUSIVE; this only matters if text is later inserted at the range start.
            spannableString.setSpan(DramaStringUtil.NoUnderlineSpan(), start_10, end_10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                start_10,
                end_10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val start_11 =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            val end_11 =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            spannableString.setSpan(PrivacyPolicySpan(), start_11, end_11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(DramaStringUtil.NoUnderlineSpan(), start_11, end_11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                start_11,
                end_11,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannableString
        }

    /**
     * A tap on this range calls DramaRouterPath.jumpToIndexPage; the tapped view is ignored.
     */
    class UserAgreementSpan : ClickableSpan() {
        override fun onClick(v: View) {
            DramaRouterPath.jumpToIndexPage()
        }
    }

    /**
     * A tap on this range calls DramaRouterPath.jumpToWalletPage; the tapped view is ignored.
     */
    class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(v: View) {
            DramaRouterPath.jumpToWalletPage()
        }
    }
}
