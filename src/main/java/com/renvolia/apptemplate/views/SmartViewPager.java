/*
 * Wraps ViewPager so swiping can be switched off: when disabled, both touch hooks return false
 * without handing the event to ViewPager.
 */
package com.renvolia.apptemplate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off
 */
public class SmartViewPager extends ViewPager
{
	private boolean pagingEnabled = true;

	public SmartViewPager(Context context)
	{
		super(context);
	}

	public SmartViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setPagingEnabled(boolean enabled)
	{
		pagingEnabled = enabled;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Short-circuits, so with paging off super never sees the gesture and the pages' own views
		// keep their touches.
		return pagingEnabled && super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		return pagingEnabled && super.onInterceptTouchEvent(event);
	}
}
