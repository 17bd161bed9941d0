package com.renvolia.framework.firebaseauth.views.datepicker;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentActivity;

/**
 * Custom version of AppCompatEditText to show DatePicker instead of key pad
 * and launch the Date Picker in a dialog fragment
 */
public class AFBDatePickerEditText extends AppCompatEditText implements View.OnClickListener {


    // Fields


    /**
     * Callback to receive date events when set
     */
    private DatePickerEditTextCallback callback;


    // Constructors


    /**
     * {@inheritDoc}
     */
    public AFBDatePickerEditText(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init();

    }


    /**
     * {@inheritDoc}
     */
    public AFBDatePickerEditText(Context context, AttributeSet attrs) {

        super(context, attrs);
        init();

    }


    /**
     * {@inheritDoc}
     */
    public AFBDatePickerEditText(Context context) {

        super(context);
        init();

    }


    // Initialization


    /**
     * Initializes this AFBDatePickerEditText.
     */
    private void init() {

        // Prevent keypad showing up on the screen when clicked
        setFocusable(false);
        setFocusableInTouchMode(false);
        setOnClickListener(this);

    }


    // Binding Adapters


    /**
     * Sets keypad entry enabled/disabled for outside data binding support
     */
    @BindingAdapter("setKeyPadEntry")
    public static void setOnOkInSoftKeyboardListener(AFBDatePickerEditText editText, Boolean enabled) {
        editText.setKeyPadEntry(enabled);
    }


    /**
     * Sets keypad entry enabled/disabled
     */
    private void setKeyPadEntry(Boolean enabled) {

        // Unboxing a null Boolean here throws a NullPointerException, so the binding must always
        // supply a value.
        if (enabled) {
            // Allow Keyboard Entry
            setFocusable(true);
            setFocusableInTouchMode(true);
            setOnClickListener(null);
        } else {
            // Disabling keypad entry reapplies the same setup as construction, with no focus and
            // the click opens the picker.
            init();
        }

    }


    @BindingAdapter(value = "onDateSet", requireAll = true)
    public static void setOnOkInSoftKeyboardListener(AFBDatePickerEditText editText, DatePickerEditTextCallback callback) {
        // Stored callback is passed to each picker when it opens; if none is bound, the picker
        // gets null.
        editText.callback = callback;
    }


    // Actions


    /**
     * from OnClickListener
     */
    @Override
    public void onClick(View v) {

        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {

            try {

                AFBDatePickerFragment datePickerFragment = new AFBDatePickerFragment();
                datePickerFragment.init(callback);
                datePickerFragment.show(fragmentActivity.getSupportFragmentManager(), "datepicker");

            } catch (IllegalStateException ise) {
                // Showing the dialog can fail with "Can not perform this action after onSaveInstanceState"
                Log.e("PageThreeFragment", ise.getMessage());
            }

        }

    }


    /**
     * @return FragmentActivity from current context in the View
     */
    private FragmentActivity getActivity() {

        // Walks through wrapped contexts, such as themed wrappers, until a FragmentActivity is
        // found; returns null if the chain ends without one.
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;

    }


    // Callback


    /**
     * Callback interface to receive date events when set
     */
    public interface DatePickerEditTextCallback {
        /**
         * Raised when a date is set by the picker
         *
         * @param year  year selected by the picker
         * @param month month selected by the picker
         * @param day   day selected by the picker
         */
        void onDateSet(int year, int month, int day);

        /**
         * Raised when user cancels picker selection
         */
        void onCancelDateSet();
    }


}
