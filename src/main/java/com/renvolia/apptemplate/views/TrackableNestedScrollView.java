/*
 * Reports every scroll change to one listener and can stop scrolling by touch: when scrolling is
 * off, both touch hooks return false without reaching NestedScrollView.
 */
package com.renvolia.apptemplate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports its scroll position and whose scrolling can be turned off
 */
public class TrackableNestedScrollView extends NestedScrollView
{
	public interface ScrollViewListener
	{
		void onScrollChanged(TrackableNestedScrollView scrollView, int x, int y, int oldX, int oldY);
	}

	/**
	 * Only one listener is held; setting another replaces it, and null stops reporting.
	 */
	private ScrollViewListener scrollViewListener;
	private boolean scrollingEnabled = true;

	public TrackableNestedScrollView(Context context)
	{
		super(context);
	}

	public TrackableNestedScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setScrollViewListener(ScrollViewListener listener)
	{
		scrollViewListener = listener;
	}

	public void setScrollingEnabled(boolean enabled)
	{
		scrollingEnabled = enabled;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY)
	{
		// The base runs first, so the listener hears of the change after NestedScrollView has
		// handled it, with the old and new offsets the framework passed in.
		super.onScrollChanged(x, y, oldX, oldY);
		if (scrollViewListener != null)
		{
			scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Blocks touch input only; scrolls made in code, such as scrollTo, still move the view and
		// still reach the listener.
		return scrollingEnabled && super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		return scrollingEnabled && super.onInterceptTouchEvent(event);
	}
}
