/*
 * Gives each grid cell left, right and top offsets from its adapter position, taking items to fill
 * the columns in order from position 0.
 */
package com.qualezo.note.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps between the cells of a grid: rowSpacing between rows, columnSpacing between columns,
 * none at the outer edges; every column keeps the same width.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpanCount;
    private final int mRowSpacing;
    private final int mColumnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        mSpanCount = spanCount;
        mRowSpacing = rowSpacing;
        mColumnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A negative position means the view has no adapter position, so no offsets are set for
        // it.
        if (position < 0) {
            return;
        }
        int column = position % mSpanCount;
        // Each cell gives up the same total width; the shares shift from left to right
        outRect.left = column * mColumnSpacing / mSpanCount;
        outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;
        // Only the first row has no top gap; every later row gets rowSpacing above it.
        if (position >= mSpanCount) {
            outRect.top = mRowSpacing;
        }
    }
}
