/*
 * Provides static data-binding helpers that tint the drawable of an image button or image view
 * with a color, and that wire an EditText so the soft keyboard's Done action calls back a
 * listener. One lazily created instance serves as the DataBindingComponent.
 */
package com.renvolia.framework.firebaseauth.utils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class AFBDataBindingComponent implements DataBindingComponent {

    private static AFBDataBindingComponent instance;

    private AFBDataBindingComponent() {
    }

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static AFBDataBindingComponent getInstance() {
        if (instance == null) {
            instance = new AFBDataBindingComponent();
        }
        return instance;
    }

    public static void setButtonIconColor(ImageButton view, Integer color) {
        // A null view or null color skips the tint.
        if (view != null && color != null) {
            AimViewUtils.colorDrawable(color, view.getDrawable());
        }
    }

    public static void setImageIconColor(ImageView view, Integer color) {
        AimViewUtils.colorDrawable(color, view.getDrawable());
    }


    public static void setOnOkInSoftKeyboardListener(EditText editText, final OnOkInSoftKeyboardListener listener) {
        // A null listener removes any editor action listener set earlier.
        if (listener == null) {
            editText.setOnEditorActionListener(null);
        } else {
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the Done action triggers the callback. Other IME actions are ignored.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        listener.onOkInSoftKeyboard();
                    }
                    // Returning false leaves the action unconsumed, so the keyboard's default
                    // handling still runs.
                    return false;
                }
            });
        }
    }

}
