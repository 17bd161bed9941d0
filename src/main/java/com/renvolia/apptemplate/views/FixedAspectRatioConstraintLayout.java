/*
 * A ConstraintLayout that forces its measured size to a fixed width-to-height ratio read from XML
 * attributes, each part defaulting to 1. onMeasure fits the largest rectangle of that ratio inside
 * the offered width and height. It then measures the layout and its children with exact specs of
 * that size.
 */
package com.renvolia.apptemplate.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolia.apptemplate.R;

@SuppressWarnings("unused")
public class FixedAspectRatioConstraintLayout extends ConstraintLayout
{
	/**
	 * This constructor has no attributes to read, so both ratio fields take their default of 1.
	 */
	public FixedAspectRatioConstraintLayout(Context context)
	{
		super(context);
		init(context, null);
	}

	public FixedAspectRatioConstraintLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * The ratio parts, set once in init by every constructor from cl_aspectRatioWidth and
	 * cl_aspectRatioHeight.
	 */
	private float mAspectRatioWidth;
	private float mAspectRatioHeight;

	public FixedAspectRatioConstraintLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs)
	{
		// With null attrs the TypedArray holds no values, so both getFloat calls return the
		// default of 1.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioConstraintLayout);
		mAspectRatioWidth = ta.getFloat(R.styleable.FixedAspectRatioConstraintLayout_cl_aspectRatioWidth, 1);
		mAspectRatioHeight = ta.getFloat(R.styleable.FixedAspectRatioConstraintLayout_cl_aspectRatioHeight, 1);
		// Recycling frees the TypedArray for reuse, so it must come after both reads.
		ta.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int originalWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		int originalHeight = View.MeasureSpec.getSize(heightMeasureSpec);

		// For example, width 1000 with a 16:9 ratio gives 562.5. If the offered height is 400, the
		// branch below gives width 711 (400 × 16 / 9, truncated) and height 400. Otherwise the
		// result is width 1000 and height 562.
		float calculatedHeight = originalWidth * mAspectRatioHeight / mAspectRatioWidth;

		int finalWidth, finalHeight;
		if (calculatedHeight > originalHeight)
		{
			finalWidth = (int) (originalHeight * mAspectRatioWidth / mAspectRatioHeight);
			finalHeight = originalHeight;
		}
		else
		{
			finalWidth = originalWidth;
			finalHeight = (int) calculatedHeight;
		}
		// Both specs are EXACTLY, so children are measured inside the ratio-fitted size rather
		// than the offered one.
		super.onMeasure(
				View.MeasureSpec.makeMeasureSpec(finalWidth, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(finalHeight, View.MeasureSpec.EXACTLY));
	}

}
