/*
 * Hosts the login and sign-up step. After super.onCreate, a non-null vm is given this activity as
 * its view and the application instance, in that order, before the login/sign-up fragment is
 * loaded. The protected overrides hand the base activity its layout binding, a new view model and
 * the fragment class.
 */
package com.renvolia.apptemplate.controller.activity.login.loginsignup;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.fragment.login.loginsignup.ATLoginSignUpFragment;
import com.renvolia.apptemplate.databinding.ActivityAtLoginSignUpBinding;
import com.renvolia.apptemplate.viewmodel.activity.login.loginsignup.ATLoginSignUpActivityVM;
import com.renvolia.framework.firebaseauth.controller.activity.loginsignup.AFBLoginSignUpActivity;
import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;

/** The app's login screen that shows ATLoginSignUpFragment in lytContentFrame with the app's strings and styles. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ATLoginSignUpActivity
        extends AFBLoginSignUpActivity<ATLoginSignUpActivityVM, ActivityAtLoginSignUpBinding, Class<? extends Fragment>>
        implements ATLoginSignUpActivityVM.ViewInterface, AFBFragment.FragmentCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null vm ends setup early, so the view is never attached, init never runs and no
        // fragment is loaded.
        if (vm == null) return;
        vm.setView(this);
        vm.init(ATApplication.getInstance());
        loadLoginSignUpFragment();
    }

    @Override
    protected ActivityAtLoginSignUpBinding getBinding() {
        // Inflates activity_at_login_sign_up and sets it as the content view in one step, so a
        // second call would replace the screen.
        return DataBindingUtil.setContentView(this, R.layout.activity_at_login_sign_up);
    }

    @Override
    protected ATLoginSignUpActivityVM getViewModel() {
        return new ATLoginSignUpActivityVM();
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass() {
        return ATLoginSignUpFragment.class;
    }

    @Override
    public void bindData(ATLoginSignUpActivityVM viewModel) {
        binding.setViewModel(viewModel);
    }
}
