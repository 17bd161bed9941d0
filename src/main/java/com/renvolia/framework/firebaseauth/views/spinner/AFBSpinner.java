package com.renvolia.framework.firebaseauth.views.spinner;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;

import java.util.List;

/**
 * Custom version of AppCompat version of Spinner for error handling and setting styles globally
 * instead on individual drop down.
 */
public class AFBSpinner extends AppCompatSpinner implements Observable {


    // Fields


    /**
     * Index of selected type in the spinner items
     */
    public Integer selectedTypePosition = 0;


    // Constructors


    /**
     * {@inheritDoc}
     */
    public AFBSpinner(Context context) {
        super(context);
    }


    /**
     * {@inheritDoc}
     */
    public AFBSpinner(Context context, int mode) {
        super(context, mode);
    }


    /**
     * {@inheritDoc}
     */
    public AFBSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * {@inheritDoc}
     */
    public AFBSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * {@inheritDoc}
     */
    public AFBSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
    }


    /**
     * {@inheritDoc}
     */
    public AFBSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, mode, popupTheme);
    }


    // Binding Adapters


    /**
     * Sets spinner items for use later.
     */
    @BindingAdapter("setSpinnerItems")
    public static void setSpinnerItems(AFBSpinner view, List<AFBSpinnerItem> items) {

        AFBSpinnerAdapter adapter = new AFBSpinnerAdapter(view.getContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        view.setAdapter(adapter);

        // The last item is selected first, so the list must not be empty; an empty list gives
        // position -1.
        view.setSelection(items.size() - 1);

    }


    /**
     * Sets error message to be shown on the spinner.
     */
    @BindingAdapter("setError")
    public static void setError(AFBSpinner view, String errorMsg) {

        TextView selectedView = (TextView) view.getSelectedView();
        // Error text replaces the shown label of the selected row in red; a null message leaves
        // the row unchanged.
        if (selectedView != null && errorMsg != null) {
            selectedView.setTextColor(Color.RED);
            selectedView.setText(errorMsg);
        }

    }


    /**
     * @return The selected item position in the spinner values
     */
    @Bindable
    public Integer getSelectedTypePosition() {
        return selectedTypePosition;
    }


    /**
     * Sets the selected item position in the spinner values
     */
    public void setSelectedTypePosition(Integer selectedTypePosition) {
        this.selectedTypePosition = selectedTypePosition;
    }


    /**
     * Property change callbacks are ignored, so observers are never notified of changes to
     * selectedTypePosition.
     */
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    }


    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    }


    @BindingAdapter(value = {"selectedValue", "selectedValueAttrChanged"}, requireAll = false)
    public static void setAdapter(AdapterView view, AFBSpinnerItem newSelectedValue, final InverseBindingListener selectedValueAttrChanged) {

        // A new listener replaces any earlier one every time the binding updates.
        view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // When the listener attribute is not bound, requireAll = false passes null here,
                // and no change is reported.
                if (selectedValueAttrChanged != null) {
                    selectedValueAttrChanged.onChange();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if (null != newSelectedValue) {
            // Position is found through the adapter's equality lookup, so an item not in the list
            // gives -1.
            int pos = ((ArrayAdapter) view.getAdapter()).getPosition(newSelectedValue);
            view.setSelection(pos);
        }
    }

    @InverseBindingAdapter(attribute = "selectedValue", event = "selectedValueAttrChanged")
    public static AFBSpinnerItem getSelectedValue(AdapterView view) {
        return (AFBSpinnerItem) view.getSelectedItem();
    }

}
