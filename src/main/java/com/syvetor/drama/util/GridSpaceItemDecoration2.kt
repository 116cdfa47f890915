/*
 * Splits columnSpacing between neighbouring cells so that every cell loses the same width.
 */
package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距：只在列与列、行与行之间留空，外侧不留边
 */
class GridSpaceItemDecoration2(
    private val spanCount: Int,
    private val columnSpacing: Int,
    private val rowSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        // Example: 3 columns, spacing 10. Lefts are 0, 3, 6 and rights 7, 4, 0, so the gaps are
        // 7+3 and 4+6, both 10, and the outer sides are 0.
        outRect.left = column * columnSpacing / spanCount
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
        outRect.top = if (position >= spanCount) rowSpacing else 0
    }
}
