/*
 * Draws a plain bar that grows rightward across the view in the theme's accent colour. setProgress
 * clamps the value and invalidates, and onDraw turns the value into the width of one rectangle.
 */
package com.renvolia.framework.mvvvm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Panel filled from the left in the theme's accent colour up to its progress (0 to 100).
 */
public class AIMHorizontalProgressPanel extends View {

    private final Paint paint = new Paint();
    private int progress;

    public AIMHorizontalProgressPanel(Context context) {
        this(context, null);
    }

    public AIMHorizontalProgressPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads colorAccent from the context's theme, falling back to 0xFF808080 when the theme
        // defines none. recycle hands the array back, so it isn't read after this.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        paint.setColor(a.getColor(0, 0xFF808080));
        a.recycle();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamps to 0..100, so 150 stores 100 and -5 stores 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The float divisor keeps fractions: width 90 at progress 33 draws to x = 29.7.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
