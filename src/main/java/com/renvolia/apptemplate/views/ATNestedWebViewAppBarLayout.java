/*
 * An app bar layout whose default coordinator behavior tells a nested ATNestedWebView, on every
 * pre-scroll, whether the web view's top edge has reached the bottom of the toolbar. The behavior
 * finds the toolbar by a depth-first search of the bar and caches it. It then compares on-screen
 * positions before passing the scroll to the standard AppBarLayout handling.
 */
package com.renvolia.apptemplate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

@CoordinatorLayout.DefaultBehavior(ATNestedWebViewAppBarLayout.Behavior.class)
public class ATNestedWebViewAppBarLayout extends AppBarLayout
{
	public ATNestedWebViewAppBarLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ATNestedWebViewAppBarLayout(Context context)
	{
		super(context);
	}


	public static class Behavior extends AppBarLayout.Behavior
	{

		/**
		 * Cached after the first successful search; while no toolbar is found, the search runs
		 * again on every scroll.
		 */
		private Toolbar toolbar;

		@Override
		public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type)
		{

			if (toolbar == null) toolbar = findToolbar(child);

			// Returning here also skips the super call, so the app bar does not take part in this
			// scroll.
			if (toolbar == null) return;

			int[] location = new int[2];

			toolbar.getLocationOnScreen(location);
			int posY = location[1];
			int height = toolbar.getHeight();

			location = new int[2];
			target.getLocationOnScreen(location);
			int targetY = location[1];

			// The toolbar's bottom edge on screen. For example, a toolbar at y 50 with height 56
			// gives 106, so a target at y 100 is told to collapse.
			int maxY = posY + height;

			location = new int[2];
			child.getLocationOnScreen(location);

			// The cast expects the scrolling target to be an ATNestedWebView; any other target
			// throws ClassCastException.
			if (targetY <= maxY) ((ATNestedWebView) target).onChangeCollapseToolbar(true, dy);
			else ((ATNestedWebView) target).onChangeCollapseToolbar(false, dy);

			super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
		}

		/**
		 * Searches depth-first in child order and returns the first Toolbar found; the loop stops
		 * as soon as one is found.
		 */
		protected Toolbar findToolbar(ViewGroup parent)
		{
			int childCount = parent.getChildCount();
			Toolbar foundToolbar = null;

			for (int i = 0; i < childCount && foundToolbar == null; i++)
			{
				View child = parent.getChildAt(i);
				if (child instanceof Toolbar)
				{
					foundToolbar = (Toolbar) child;
				}
				else if (child instanceof ViewGroup)
				{
					foundToolbar = findToolbar((ViewGroup) child);
				}
			}

			return foundToolbar;
		}

	}

}
