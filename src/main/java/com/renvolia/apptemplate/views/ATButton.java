/*
 * A Button subclass whose binding adapters load a font from the app's assets, set an SP text size
 * from a nullable Float and apply a two-state text color list. The static adapters call instance
 * methods, so layouts can bind style values directly.
 */
package com.renvolia.apptemplate.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

import androidx.databinding.BindingAdapter;

import com.renvolia.framework.utils.Log;

@SuppressWarnings("unused")
public class ATButton extends Button
{
	public ATButton(Context context)
	{
		super(context);
	}

	public ATButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ATButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ATButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@BindingAdapter({"setTypeface"})
	public static void setTypeface(ATButton button, String fontName)
	{
		button.setTypeFace(fontName);
	}

	/**
	 * Builds the asset path from the name, so "Roboto" becomes fonts/Roboto.otf. Any failure,
	 * including a missing asset, is logged as a warning and leaves the current typeface in place.
	 */
	public void setTypeFace(String fontName)
	{
		try
		{
			Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName + ".otf");
			this.setTypeface(typeface);
		}
		catch (Exception e)
		{
			Log.w(android.util.Log.getStackTraceString(e));
		}
	}

	public void setTextSize(Float size)
	{
		// A null size is treated as 0 sp.
		this.setTextSize(TypedValue.COMPLEX_UNIT_SP, size == null ? 0 : size);
	}

	/**
	 * ColorStateList uses the first state set the view matches, and the empty set matches every
	 * state. So normalColor shows only while pressed and disabledColor shows otherwise. A null
	 * color throws NullPointerException when it is unboxed.
	 */
	@BindingAdapter({"setTextColorSelector", "setTextColorSelectorDisabled"})
	public static void setTextColorSelector(ATButton button, Integer normalColor, Integer disabledColor)
	{
		int[][] states = new int[][]{
				new int[]{android.R.attr.state_pressed}, // pressed
				new int[]{}, // default
		};
		int[] colors = new int[]{
				normalColor,
				disabledColor,
		};
		ColorStateList colorStateList = new ColorStateList(states, colors);
		button.setTextColor(colorStateList);
	}
}
