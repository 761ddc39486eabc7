/*
 * Only onLayoutChildren changes; both constructors pass straight to the superclass. The
 * four-argument constructor has the signature RecyclerView uses when the manager is named in a
 * layout's XML.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * StaggeredGridLayoutManager for lists whose data is replaced while a layout is pending: the
 * RecyclerView's "inconsistency detected" IndexOutOfBoundsException is logged instead of ending
 * the app, and the next layout pass shows the new data.
 */
public class MStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    private static final String TAG = "MStaggeredGridLM";

    public MStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public MStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // If the superclass throws, the rest of this layout pass is skipped and the list stays
            // as the exception left it until another layout runs.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "onLayoutChildren: " + e.getMessage());
        }
    }
}
