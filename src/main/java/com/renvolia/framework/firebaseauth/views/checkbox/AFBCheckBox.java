package com.renvolia.framework.firebaseauth.views.checkbox;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Custom version of AppCompat version of CheckBox for error handling and setting styles globally
 * instead on individual checkbox.
 */
public class AFBCheckBox extends AppCompatCheckBox {


    public AFBCheckBox(Context context) {
        super(context);
    }


    public AFBCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public AFBCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Sets error message to be shown on the check box.
     */
    public static void setError(AFBCheckBox box, String errorMsg) {
        // This is a static helper so it can be called with the box as an argument; it forwards the
        // message to the box's own setError.
        box.setError(errorMsg);
    }


}
