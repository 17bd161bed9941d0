/*
 * ArrayAdapter over spinner items. Both the closed spinner and the drop-down list pass through
 * grey, so the hint looks the same in each.
 */
package com.renvolia.framework.firebaseauth.views.spinner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Shows the hint item greyed out.
 */
public class AFBSpinnerAdapter extends ArrayAdapter<AFBSpinnerItem> {

    public AFBSpinnerAdapter(Context context, int resource, List<AFBSpinnerItem> items) {
        super(context, resource, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return grey(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return grey(position, super.getDropDownView(position, convertView, parent));
    }

    /**
     * Only TextView rows are recoloured. Other layouts and null items come back unchanged, and
     * grey never touches rows for real items.
     */
    private View grey(int position, View view) {
        AFBSpinnerItem item = getItem(position);
        if (view instanceof TextView && item != null && item.isHint()) ((TextView) view).setTextColor(Color.GRAY);
        return view;
    }
}
