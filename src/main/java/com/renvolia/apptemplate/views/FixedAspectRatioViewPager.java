/*
 * Sizes the pager's height from its width and a width:height ratio taken from XML attributes, so
 * every page is measured inside the same fixed-shape area.
 */
package com.renvolia.apptemplate.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.renvolia.apptemplate.R;

/** Hero pager whose height follows its width at aspectRatioWidth:aspectRatioHeight (default 16:9). */
public class FixedAspectRatioViewPager extends ViewPager {

    /**
     * These 16:9 defaults remain when the pager is created in code, as only the XML constructor
     * reads the attributes.
     */
    private float aspectRatioWidth = 16;
    private float aspectRatioHeight = 9;

    public FixedAspectRatioViewPager(Context context) {
        super(context);
    }

    public FixedAspectRatioViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioViewPager);
        aspectRatioWidth = ta.getFloat(R.styleable.FixedAspectRatioViewPager_vp_aspectRatioWidth, 16);
        aspectRatioHeight = ta.getFloat(R.styleable.FixedAspectRatioViewPager_vp_aspectRatioHeight, 9);
        // Recycling returns the TypedArray once both values are read.
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The incoming height spec is replaced: a width of 1080 at 16:9 gives 1080*9/16=607.5,
        // cast down to an EXACTLY height of 607.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (width * aspectRatioHeight / aspectRatioWidth), MeasureSpec.EXACTLY));
    }
}
