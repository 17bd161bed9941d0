/*
 * Wraps LinearLayoutManager's layout pass. An IndexOutOfBoundsException is printed and dropped, so
 * that pass is skipped instead of crashing the app.
 */
package com.renvolia.apptemplate.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Survives an adapter whose data changed under a pending layout (RecyclerView inconsistency). */
public class WrappedContentLinearLayoutManager extends LinearLayoutManager {

    public WrappedContentLinearLayoutManager(Context context) {
        super(context);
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
