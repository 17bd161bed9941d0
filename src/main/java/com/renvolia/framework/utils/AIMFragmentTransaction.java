/*
 * Replaces whatever fragment is in the activity's content frame with a new instance of a given
 * class. A Builder collects the class, the activity and optional arguments, and build() hands them
 * over. execute() creates the fragment through the activity's fragment factory, attaches the
 * arguments and commits a replace.
 */
package com.renvolia.framework.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renvolia.framework.R;

/**
 * Shows a new instance of a fragment class in the activity's content frame (R.id.lytContentFrame).
 */
public class AIMFragmentTransaction {

    private final Builder builder;

    private AIMFragmentTransaction(Builder builder) {
        this.builder = builder;
    }

    public void execute() {
        Fragment fragment = builder.activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(builder.activity.getClassLoader(), builder.fragmentClass.getName());
        fragment.setArguments(builder.args);
        // The class name doubles as the fragment tag, so findFragmentByTag with that name finds
        // this fragment. commit() is asynchronous, so the fragment is not in place as soon as
        // execute returns.
        builder.activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.lytContentFrame, fragment, builder.fragmentClass.getName())
                .commit();
    }

    public static class Builder {
        private final Class<? extends Fragment> fragmentClass;
        private final FragmentActivity activity;
        private Bundle args;

        public Builder(Class<? extends Fragment> fragmentClass, FragmentActivity activity) {
            this.fragmentClass = fragmentClass;
            this.activity = activity;
        }

        public Builder setArgs(Bundle args) {
            this.args = args;
            return this;
        }

        public AIMFragmentTransaction build() {
            return new AIMFragmentTransaction(this);
        }
    }
}
