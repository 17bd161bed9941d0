/*
 * Hosts the forgotten-password step. The steps in onCreate run in a set order: super.onCreate,
 * then attaching the view to a non-null vm, then init with the application, and last the fragment
 * load. The overrides give the base activity the layout, a new view model and the fragment class
 * it loads.
 */
package com.renvolia.apptemplate.controller.activity.login.password;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.fragment.login.password.ATForgotPasswordFragment;
import com.renvolia.apptemplate.databinding.ActivityAtForgotPasswordBinding;
import com.renvolia.apptemplate.viewmodel.activity.login.password.ATForgotPasswordActivityVM;
import com.renvolia.framework.firebaseauth.controller.activity.password.AFBForgotPasswordActivity;
import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;

/** The app's login screen that shows ATForgotPasswordFragment in lytContentFrame with the app's strings and styles. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ATForgotPasswordActivity
        extends AFBForgotPasswordActivity<ATForgotPasswordActivityVM, ActivityAtForgotPasswordBinding, Class<? extends Fragment>>
        implements ATForgotPasswordActivityVM.ViewInterface, AFBFragment.FragmentCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When vm is null, setView, init and loadForgotPasswordFragment are all skipped and the
        // activity keeps only what the base class built.
        if (vm == null) return;
        vm.setView(this);
        vm.init(ATApplication.getInstance());
        loadForgotPasswordFragment();
    }

    @Override
    protected ActivityAtForgotPasswordBinding getBinding() {
        // setContentView inflates the layout and makes it the window's content, and returns the
        // binding that bindData writes into.
        return DataBindingUtil.setContentView(this, R.layout.activity_at_forgot_password);
    }

    @Override
    protected ATForgotPasswordActivityVM getViewModel() {
        return new ATForgotPasswordActivityVM();
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass() {
        return ATForgotPasswordFragment.class;
    }

    @Override
    public void bindData(ATForgotPasswordActivityVM viewModel) {
        binding.setViewModel(viewModel);
    }
}
