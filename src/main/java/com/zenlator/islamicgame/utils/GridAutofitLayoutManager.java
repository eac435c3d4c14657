/*
 * Recomputes the column count on each layout pass from the width inside the padding.
 */
package com.zenlator.islamicgame.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid with as many columns of columnWidth as fit across it, at least one.
 */
public class GridAutofitLayoutManager extends GridLayoutManager {
    private final int columnWidth;

    public GridAutofitLayoutManager(Context context, int columnWidth) {
        super(context, 1);
        this.columnWidth = columnWidth;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int totalSpace = getWidth() - getPaddingLeft() - getPaddingRight();
        // Until the width is measured, or when columnWidth is not positive, the previous span
        // count is kept; the constructor starts it at 1.
        if (totalSpace > 0 && columnWidth > 0) {
            // For example, 1000 px of space with 300 px columns gives 3 columns, and 200 px of
            // space gives max(1, 0) = 1.
            setSpanCount(Math.max(1, totalSpace / columnWidth));
        }
        super.onLayoutChildren(recycler, state);
    }
}
