/*
 * Supplies the AFBFragment hooks for the combined login and sign-up page. The view model is wired
 * back to this fragment and seeded with the current AFB user and the application, then bound to
 * the layout. It can send the user down one of three paths, each opened with startAFBActivity: the
 * password screen, account creation, or the almost-done screen.
 */
package com.renvolia.apptemplate.controller.fragment.login.loginsignup;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.activity.login.account.ATAccountCreateActivity;
import com.renvolia.apptemplate.controller.activity.login.almostdone.ATAlmostDoneActivity;
import com.renvolia.apptemplate.controller.activity.login.password.ATPasswordActivity;
import com.renvolia.apptemplate.databinding.FragmentAtLoginSignUpBinding;
import com.renvolia.apptemplate.viewmodel.fragment.login.loginsignup.ATLoginSignUpFragmentVM;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;
import com.renvolia.framework.firebaseauth.model.AFBUserType;

/** A login page that moves the user on to the next screen, shown by its login activity. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ATLoginSignUpFragment
        extends AFBFragment<ATLoginSignUpFragmentVM, AFBFragment.FragmentCallback, FragmentAtLoginSignUpBinding>
        implements ATLoginSignUpFragmentVM.ViewInterface {

    @Override
    protected FragmentAtLoginSignUpBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAtLoginSignUpBinding.inflate(inflater, container, false);
    }

    @Override
    protected ATLoginSignUpFragmentVM getViewModel() {
        ATLoginSignUpFragmentVM vm = new ATLoginSignUpFragmentVM();
        // setView comes before init, so the view model already has its view if init reports back.
        vm.setView(this);
        vm.init(AFBAuth.getInstance().getAFBUser(), ATApplication.getInstance());
        return vm;
    }

    @Override
    public void bindData(ATLoginSignUpFragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }

    // None of the three navigation methods passes on its user argument. Each one only starts the
    // matching activity class.
    @Override
    public void showPassword(AFBUserType user) {
        startAFBActivity(ATPasswordActivity.class);
    }

    @Override
    public void showAccountCreate(AFBUserType user) {
        startAFBActivity(ATAccountCreateActivity.class);
    }

    @Override
    public void showAlmostDone(AFBUserType user) {
        startAFBActivity(ATAlmostDoneActivity.class);
    }
}
