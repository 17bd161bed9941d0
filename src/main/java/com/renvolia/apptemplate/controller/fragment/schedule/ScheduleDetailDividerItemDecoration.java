/*
 * Draws one horizontal line, 2dp thick, at the top of the first attached child of a RecyclerView,
 * in the style's list separator colour. It spans the list's width inside its left and right
 * padding and is drawn beneath the items.
 */
package com.renvolia.apptemplate.controller.fragment.schedule;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;

public class ScheduleDetailDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Colour is fixed in the constructor; a null style leaves the ColorDrawable's default colour.
     */
    private final ColorDrawable divider;
    private final ATStyles.Style style;

    public ScheduleDetailDividerItemDecoration(ATStyles.Style style) {
        this.style = style;
        divider = new ColorDrawable();
        if (style!=null) divider.setColor( ATViewUtils.parseColor(style.listSeparatorColor) );
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // With no children nothing is drawn; child 0 is the first view laid out, not necessarily
        // adapter position 0.
        int childCount = parent.getChildCount();
        if (childCount > 0) {
            View view = parent.getChildAt(0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Converts 2dp to pixels; e.g. at density 2.0 a child whose top is 100 px gets a line
            // from 100 to 104 px.
            final float thickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, view.getResources().getDisplayMetrics());
            int top = view.getTop();
            int bottom = view.getTop() + Math.round(thickness);

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

}
