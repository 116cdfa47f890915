/*
 * Splits each row's total horizontal space evenly across the columns, so all cells get the same
 * width.
 */
package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距：列间距、行间距与左右边距，每列分到的宽度相同
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val columnSpacing: Int,
    private val rowSpacing: Int,
    private val startEdge: Int,
    private val endEdge: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // getChildAdapterPosition gives -1 for a view with no adapter position; outRect is then
        // left as it is.
        if (position < 0) return
        // Column comes from the adapter position, which holds while every item takes one span.
        val column = position % spanCount
        // perItem is the horizontal offset each cell carries in total, truncated by integer
        // division.
        val perItem = (startEdge + endEdge + (spanCount - 1) * columnSpacing) / spanCount
        // Example: 3 columns, spacing 10, edges 20 and 20 gives perItem 20. Lefts are 20, 10, 0
        // and rights 0, 10, 20, so each gap is 10 and the outer edges are 20.
        outRect.left = startEdge + column * (columnSpacing - perItem)
        outRect.right = perItem - outRect.left
        // The first row has no top offset; every later row gets rowSpacing above it.
        outRect.top = if (position >= spanCount) rowSpacing else 0
    }
}
