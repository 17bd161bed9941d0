/*
 * Hosts the password step. Once super.onCreate has run, a non-null view model is given this
 * activity as its view and initialised with the application before the password fragment is
 * loaded. The overrides supply the base activity with its layout, a new view model and the
 * fragment class.
 */
package com.renvolia.apptemplate.controller.activity.login.password;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.fragment.login.password.ATPasswordFragment;
import com.renvolia.apptemplate.databinding.ActivityAtPasswordBinding;
import com.renvolia.apptemplate.viewmodel.activity.login.password.ATPasswordActivityVM;
import com.renvolia.framework.firebaseauth.controller.activity.password.AFBPasswordActivity;
import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;

/** The app's login screen that shows ATPasswordFragment in lytContentFrame with the app's strings and styles. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ATPasswordActivity
        extends AFBPasswordActivity<ATPasswordActivityVM, ActivityAtPasswordBinding, Class<? extends Fragment>>
        implements ATPasswordActivityVM.ViewInterface, AFBFragment.FragmentCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skips the view wiring, init and fragment load when there is no view model.
        if (vm == null) return;
        vm.setView(this);
        vm.init(ATApplication.getInstance());
        loadPasswordFragment();
    }

    @Override
    protected ActivityAtPasswordBinding getBinding() {
        // Inflates and installs the layout in one call, and returns the binding used by bindData.
        return DataBindingUtil.setContentView(this, R.layout.activity_at_password);
    }

    @Override
    protected ATPasswordActivityVM getViewModel() {
        return new ATPasswordActivityVM();
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass() {
        return ATPasswordFragment.class;
    }

    @Override
    public void bindData(ATPasswordActivityVM viewModel) {
        binding.setViewModel(viewModel);
    }
}
