/*
 * Hosts the email verification step. super.onCreate runs first. Then, only when vm is set, the
 * view model gets this activity as its view and the application instance, and after that the
 * verification fragment is loaded. The overrides below give the base activity its layout, a new
 * view model and the fragment class it loads.
 */
package com.renvolia.apptemplate.controller.activity.login.emailverif;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.fragment.login.emailverif.ATEmailVerifFragment;
import com.renvolia.apptemplate.databinding.ActivityAtEmailVerifBinding;
import com.renvolia.apptemplate.viewmodel.activity.login.emailverif.ATEmailVerifActivityVM;
import com.renvolia.framework.firebaseauth.controller.activity.emailverif.AFBEmailVerifActivity;
import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;

/** The app's login screen that shows ATEmailVerifFragment in lytContentFrame with the app's strings and styles. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ATEmailVerifActivity
        extends AFBEmailVerifActivity<ATEmailVerifActivityVM, ActivityAtEmailVerifBinding, Class<? extends Fragment>>
        implements ATEmailVerifActivityVM.ViewInterface, AFBFragment.FragmentCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a view model there is nothing to wire, so setView, init and the fragment load
        // are all skipped.
        if (vm == null) return;
        vm.setView(this);
        vm.init(ATApplication.getInstance());
        loadEmailVerifFragment();
    }

    @Override
    protected ActivityAtEmailVerifBinding getBinding() {
        // DataBindingUtil.setContentView both inflates the layout and sets it as the activity's
        // content, so every call replaces what is on screen.
        return DataBindingUtil.setContentView(this, R.layout.activity_at_email_verif);
    }

    @Override
    protected ATEmailVerifActivityVM getViewModel() {
        return new ATEmailVerifActivityVM();
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass() {
        return ATEmailVerifFragment.class;
    }

    @Override
    public void bindData(ATEmailVerifActivityVM viewModel) {
        binding.setViewModel(viewModel);
    }
}
