/*
 * Draws a bar that rises from the bottom of the view in the theme's accent colour. Its float
 * progress is clamped to 0..100 and redrawn on every change.
 */
package com.renvolia.framework.mvvvm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Panel filled from the bottom in the theme's accent colour up to its progress (0 to 100).
 */
public class AIMVerticalProgressPanel extends View {

    private final Paint paint = new Paint();
    private float progress;

    public AIMVerticalProgressPanel(Context context) {
        this(context, null);
    }

    public AIMVerticalProgressPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Uses the same accent lookup and 0xFF808080 fallback as the horizontal panel, and
        // recycles the array right after reading it.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        paint.setColor(a.getColor(0, 0xFF808080));
        a.recycle();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamps to 0..100, so 120.5 stores 100 and -3 stores 0.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The top edge is height × (1 − progress/100). A height of 200 at progress 25 fills from y
        // 150 down to 200.
        canvas.drawRect(0, getHeight() * (1 - progress / 100f), getWidth(), getHeight(), paint);
    }
}
