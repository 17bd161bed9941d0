/*
 * CoordinatorLayout with a switch over interception: when it is off, onInterceptTouchEvent returns
 * false without consulting the base, so touches go on to the children.
 */
package com.renvolia.apptemplate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Coordinator layout whose touch interception (scrolling of the app bar) can be switched off. */
public class TouchInterceptCoordinatorLayout extends CoordinatorLayout {

    private boolean touchInterceptEnabled = true;

    public TouchInterceptCoordinatorLayout(Context context) {
        super(context);
    }

    public TouchInterceptCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchInterceptEnabled(boolean touchInterceptEnabled) {
        this.touchInterceptEnabled = touchInterceptEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Defaults to true, so until setTouchInterceptEnabled(false) this behaves like a plain
        // CoordinatorLayout; normal touch handling in onTouchEvent is untouched.
        return touchInterceptEnabled && super.onInterceptTouchEvent(ev);
    }
}
