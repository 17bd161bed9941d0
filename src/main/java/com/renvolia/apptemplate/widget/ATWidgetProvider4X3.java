/*
 * Reuses all of the 4x2 widget's update logic and swaps only the layout it inflates.
 */
package com.renvolia.apptemplate.widget;

import com.renvolia.apptemplate.R;

/** The 4x3 home widget: the 4x2 widget's content laid out over three rows. */
public class ATWidgetProvider4X3 extends ATWidgetProvider4x2 {

    @Override
    protected int getLayoutRes() {
        return R.layout.widget_4x3;
    }
}
