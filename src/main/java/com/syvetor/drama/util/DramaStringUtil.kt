/*
 * Builds styled SpannableStrings in which marked ranges act as tappable links. Each range gets a
 * routing ClickableSpan, then a NoUnderlineSpan, then a ForegroundColorSpan, in that order. The
 * text and colors come from StringDecoder. Range bounds come either from the lengths of other
 * decoded strings or from fixed offsets. The span classes in this package do the navigation, so a
 * caller only sets the result on a TextView, which needs a movement method such as
 * LinkMovementMethod before ClickableSpan taps reach onClick.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import unnamed.StringDecoder

object DramaStringUtil {


    /**
     * Each bound is the length of its own decoded string, so a range runs from the end of one
     * prefix to the end of a longer one. setSpan throws IndexOutOfBoundsException if start exceeds
     * end or end exceeds the text length.
     */
    fun buildDualLinkText(): SpannableString {
        val spannableString = SpannableString(StringDecoder.decode(
            byteArrayOf(), byteArrayOf()))

        // 设置第一个点击部分
        val firstClickableStart = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()).length
        val firstClickableEnd = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()).length
        // The color span is added after NoUnderlineSpan because NoUnderlineSpan resets the paint
        // color to linkColor. Spans are applied in the order they were added, so the later
        // ForegroundColorSpan sets the final color. Color.parseColor throws
        // IllegalArgumentException on an unrecognized color string.
        spannableString.setSpan(
            FirstRouteSpan(),
            firstClickableStart,
            firstClickableEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //去除下划线
        spannableString.setSpan(
            NoUnderlineSpan(),
            firstClickableStart,
            firstClickableEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // 设置文字颜色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(
                byteArrayOf(), byteArrayOf()))),
            firstClickableStart,
            firstClickableEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置第二个点击部分
        val secondClickableStart = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()).length
        // The second range uses the same three spans, but its ClickableSpan is SecondRouteSpan,
        // which opens the wallet page instead of the index page.
        val secondClickableEnd = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()).length
        spannableString.setSpan(
            SecondRouteSpan(),
            secondClickableStart,
            secondClickableEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            NoUnderlineSpan(),
            secondClickableStart,
            secondClickableEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // 设置文字颜色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(
                byteArrayOf(), byteArrayOf()))),
            secondClickableStart,
            secondClickableEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }


    /**
     * Fixed offsets 2 until 10 mark eight characters after a two-character lead-in. The decoded
     * text must be at least 10 characters long, or setSpan throws IndexOutOfBoundsException.
     */
    fun buildSingleLinkText(): SpannableString {
        val linkText = StringDecoder.decode(
            byteArrayOf(), byteArrayOf())

        val spannableString = SpannableString(linkText)
        // 设置超链接样式
        val startIndex = 2
        val endIndex = 10
        spannableString.setSpan(
            LeadRouteSpan(),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //去除下划线
        spannableString.setSpan(
            NoUnderlineSpan(),
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // 设置文字颜色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(
                byteArrayOf(), byteArrayOf()))),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }


    /**
     * Marks two fixed ranges: 2 until 10 opens the index page and 11 until 19 opens the wallet
     * page, leaving the character at index 10 unstyled between them. The decoded text needs at
     * least 19 characters.
     */
    fun buildLinkText(): SpannableString {
        val linkText = StringDecoder.decode(
            byteArrayOf(), byteArrayOf())

        val spannableString = SpannableString(linkText)
        // 设置超链接样式
        val startIndex = 2
        val endIndex = 10
        spannableString.setSpan(
            MainRouteSpan(),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            NoUnderlineSpan(),
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // 设置文字颜色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(
                byteArrayOf(), byteArrayOf()))),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置第二个点击部分的样式
        val thirdClickableStart = 11
        val thirdClickableEnd = 19
        spannableString.setSpan(
            ThirdRouteSpan(),
            thirdClickableStart,
            thirdClickableEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            NoUnderlineSpan(),
            thirdClickableStart,
            thirdClickableEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // 设置文字颜色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(
                byteArrayOf(), byteArrayOf()))),
            thirdClickableStart,
            thirdClickableEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }


    /**
     * Extends UnderlineSpan but replaces its drawing without calling super, so no underline is
     * drawn. The color becomes the paint's linkColor, which a later ForegroundColorSpan then
     * overrides.
     */
    class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor;
            ds.isUnderlineText = false
        }
    }

}
