/*
 * Sets the layout's height from its measured width and two ratio attributes read from XML, so its
 * children are measured inside a box of fixed shape.
 */
package com.renvolia.apptemplate.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.renvolia.apptemplate.R;

/** Frame layout whose height follows its width at aspectRatioWidth:aspectRatioHeight (default 1:1). */
public class FixedAspectRatioFrameLayout extends FrameLayout {

    /**
     * Stays 1 when the view is built from code, since only the XML constructor reads the
     * attributes.
     */
    private float aspectRatioWidth = 1;
    private float aspectRatioHeight = 1;

    public FixedAspectRatioFrameLayout(Context context) {
        super(context);
    }

    public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray is recycled right after both reads, as the framework requires.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioFrameLayout);
        aspectRatioWidth = ta.getFloat(R.styleable.FixedAspectRatioFrameLayout_fl_aspectRatioWidth, 1);
        aspectRatioHeight = ta.getFloat(R.styleable.FixedAspectRatioFrameLayout_fl_aspectRatioHeight, 1);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The parent's height spec is ignored; for a width of 300 and ratio 4:3 the height is
        // (int)(300*3/4)=225, passed as EXACTLY while the width spec goes through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (width * aspectRatioHeight / aspectRatioWidth), MeasureSpec.EXACTLY));
    }
}
