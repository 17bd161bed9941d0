/*
 * Shows a date picker that opens on today's date and forwards the result to the callback given in
 * init. Months are passed on zero-based, as DatePicker gives them. With no callback set, picking
 * or cancelling does nothing.
 */
package com.renvolia.framework.firebaseauth.views.datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Date picker dialog that hands the chosen date, or the cancel, to its callback.
 */
public class AFBDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private AFBDatePickerEditText.DatePickerEditTextCallback callback;

    public void init(AFBDatePickerEditText.DatePickerEditTextCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        return new DatePickerDialog(requireContext(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        if (callback != null) callback.onDateSet(year, month, day);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // super runs first, so the dialog fragment's own cancel handling happens before the
        // callback.
        super.onCancel(dialog);
        if (callback != null) callback.onCancelDateSet();
    }
}
