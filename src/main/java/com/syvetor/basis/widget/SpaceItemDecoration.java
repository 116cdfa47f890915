/*
 * Item decoration for a horizontal RecyclerView that sets each item's left and right offsets from
 * its adapter position.
 */
package com.syvetor.basis.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表的间距：首项左侧、项与项之间、末项右侧
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int firstLeft;
    private final int space;
    private final int lastRight;

    public SpaceItemDecoration(int firstLeft, int space, int lastRight) {
        this.firstLeft = firstLeft;
        this.space = space;
        this.lastRight = lastRight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets set here.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // With 5 items and (16, 8, 16), item 0 gets left 16, items 1 to 4 get left 8, and only
        // item 4 gets right 16. A single item gets both firstLeft and lastRight.
        outRect.left = position == 0 ? firstLeft : space;
        outRect.right = position == state.getItemCount() - 1 ? lastRight : 0;
    }
}
