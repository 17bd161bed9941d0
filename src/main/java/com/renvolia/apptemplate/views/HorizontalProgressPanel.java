package com.renvolia.apptemplate.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows its background only from the left edge to the right bound (in pixels), as a progress bar.
 */
public class HorizontalProgressPanel extends View
{
	private float rightRectangleBound;

	public HorizontalProgressPanel(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public float getRightRectangleBound()
	{
		return rightRectangleBound;
	}

	public void setRightRectangleBound(float rightRectangleBound)
	{
		this.rightRectangleBound = rightRectangleBound;
	}

	@Override
	public void draw(Canvas canvas)
	{
		canvas.save();
		canvas.clipRect(0, 0, rightRectangleBound, getHeight());
		super.draw(canvas);
		canvas.restore();
	}
}
