/*
 * Gives every item in a RecyclerView the same gap on its right and bottom edges, the last item
 * included.
 */
package com.dorrito.supplychain.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 条目之间留出固定间距（右侧和底部）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The space is in pixels; left and top stay 0, so the first row and column touch the
        // parent's edges.
        outRect.set(0, 0, space, space);
    }
}
