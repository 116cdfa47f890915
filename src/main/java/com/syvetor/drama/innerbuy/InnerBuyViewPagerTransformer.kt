/*
 * Scales ViewPager2 pages by their offset from the current page. The centred page at position 0 is
 * full size, and pages shrink linearly to 0.7 at one page away and stay there beyond that.
 */
package com.syvetor.drama.innerbuy

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class InnerBuyViewPagerTransformer : ViewPager2.PageTransformer {

    private val mMinScale = 0.7f
    private val mDefaultScale = 1f
    override fun transformPage(page: View, position: Float) {
        with(page) {
            val pageWidth = this.width
            val vertMargin = height / 2
            val horzMargin = pageWidth / 2
            pivotY = vertMargin.toFloat()
            pivotX = horzMargin.toFloat()
            // Pages left of the current one pivot on their right edge and pages to the right pivot
            // on their left edge, so each shrinks toward the centre page; pivotY stays at
            // mid-height. Position -0.5 gives 0.5*0.3+0.7 = 0.85, the same as +0.5.
            if (position < -1.0) {
                scaleX = mMinScale
                scaleY = scaleX
                pivotX = pageWidth * 1f
            } else if (position <= 1.0) {
                if (position < 0.0) {
                    scaleX = (position + 1) * (1 - mMinScale) + mMinScale
                    scaleY = scaleX
                    pivotX = pageWidth * 1f
                } else {
                    val scaleFactor = mMinScale + (mDefaultScale - mMinScale) * (1 - position)
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                    pivotX = 0f
                }
            } else {
                pivotX = 0f
                scaleX = mMinScale
                scaleY = scaleX
            }
        }
    }
}
