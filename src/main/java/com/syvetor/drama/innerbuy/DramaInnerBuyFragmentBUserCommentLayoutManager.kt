/*
 * Vertical, non-reversed linear layout whose canScrollVertically always returns false, so the list
 * never scrolls vertically by itself.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DramaInnerBuyFragmentBUserCommentLayoutManager(ctx: Context?) : LinearLayoutManager(ctx, RecyclerView.VERTICAL, false) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
