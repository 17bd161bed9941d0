/*
 * Shows a single plain View filled with the colour given at construction.
 */
package com.renvolia.apptemplate.controller.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** Empty page of one colour (the home-two pager's first page, transparent over the hero). */
public class ATDummyFragment extends Fragment {

    private int color;

    /**
     * The no-argument constructor leaves color at 0, which as an ARGB int is fully transparent.
     */
    public ATDummyFragment() {
    }

    public ATDummyFragment(int color) {
        this.color = color;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(color);
        return view;
    }
}
