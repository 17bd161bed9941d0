/*
 * Activity base for the password screen. It adds no setup beyond AFBActivity. On request, it loads
 * the fragment class given by the subclass into lytContentFrame using getFragment. The onCreate
 * early return mirrors the parent's destroyed-app check, so nothing after it runs when a restart
 * was triggered.
 */
package com.renvolia.framework.firebaseauth.controller.activity.password;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.renvolia.framework.firebaseauth.R;
import com.renvolia.framework.firebaseauth.controller.activity.AFBActivity;
import com.renvolia.framework.firebaseauth.viewmodel.activity.password.AFBPasswordActivityVM;

public abstract class AFBPasswordActivity<T extends AFBPasswordActivityVM, B extends ViewDataBinding, FC extends Class<? extends Fragment>> extends AFBActivity<T, B, FC> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // check to see if the app was destroyed in the background
        if (hasAppBeenDestroyed()) {
            return;
        }
    }

    /**
     * The fragment is resolved from the Class.toString() name, with no arguments. replace swaps
     * out any current fragment, and the commit is asynchronous.
     */
    public void loadPasswordFragment() {
        String fragClassName = getFragmentClass().toString();
        getSupportFragmentManager().beginTransaction().replace(R.id.lytContentFrame, getFragment(fragClassName, null)).commit();
    }
}
