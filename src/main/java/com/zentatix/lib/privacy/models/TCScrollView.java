/*
 * Extends ScrollView with one optional listener, checked after every scroll change, that is told
 * when the last child's bottom edge is no lower than the bottom of the visible area.
 */
package com.zentatix.lib.privacy.models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener when its content has been scrolled to the end.
 */
public class TCScrollView extends ScrollView {
    private ScrollViewListener listener;

    public TCScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no children, getChildAt(-1) returns null, which the check below skips.
        View content = getChildAt(getChildCount() - 1);
        // The visible bottom is getHeight() + getScrollY(): content bottom 2000, height 800 and
        // scrollY 1200 give 2000 - 2000 = 0, so it fires. It fires again on every later scroll
        // change that stays at the end, not just once.
        if (listener != null && content != null && content.getBottom() - (getHeight() + getScrollY()) <= 0) {
            listener.onBottomReached();
        }
    }
}
