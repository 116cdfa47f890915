/*
 * Sets the tip view's text from a user type code, using one string when isUserType1004 matches and
 * another for every other code.
 */
package com.syvetor.drama.view

import android.widget.TextView
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

internal class TipTextLambda(private val tipView: NewUserTipView) : Function1<Int, kotlin.Unit> {
    override fun invoke(p1: Int) {
        if (UserUtil.isUserType1004(p1)) {
            // The text view may be null, and in that case no text is set.
            val tipText: TextView? = this.tipView.getTipTextView()
            if (tipText != null) {
                tipText.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else {
            val tipText: TextView? = this.tipView.getTipTextView()
            if (tipText != null) {
                tipText.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }
}
