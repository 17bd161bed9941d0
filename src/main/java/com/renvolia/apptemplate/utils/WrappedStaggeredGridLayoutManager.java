/*
 * The same guard as the linear variant, around StaggeredGridLayoutManager's layout pass.
 */
package com.renvolia.apptemplate.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** Survives an adapter whose data changed under a pending layout (RecyclerView inconsistency). */
public class WrappedStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public WrappedStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
