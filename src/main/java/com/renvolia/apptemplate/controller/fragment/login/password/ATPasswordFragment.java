/*
 * Supplies the AFBFragment hooks for the password page. It builds a view model wired back to this
 * fragment and seeded with the current AFB user and the application, then binds it. The view
 * model's requests open one of three screens through startAFBActivity: almost-done, email
 * verification or forgot-password.
 */
package com.renvolia.apptemplate.controller.fragment.login.password;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.activity.login.almostdone.ATAlmostDoneActivity;
import com.renvolia.apptemplate.controller.activity.login.emailverif.ATEmailVerifActivity;
import com.renvolia.apptemplate.controller.activity.login.password.ATForgotPasswordActivity;
import com.renvolia.apptemplate.databinding.FragmentAtPasswordBinding;
import com.renvolia.apptemplate.viewmodel.fragment.login.password.ATPasswordFragmentVM;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;
import com.renvolia.framework.firebaseauth.model.AFBUserType;

/** A login page that moves the user on to the next screen, shown by its login activity. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ATPasswordFragment
        extends AFBFragment<ATPasswordFragmentVM, AFBFragment.FragmentCallback, FragmentAtPasswordBinding>
        implements ATPasswordFragmentVM.ViewInterface {

    @Override
    protected FragmentAtPasswordBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAtPasswordBinding.inflate(inflater, container, false);
    }

    @Override
    protected ATPasswordFragmentVM getViewModel() {
        ATPasswordFragmentVM vm = new ATPasswordFragmentVM();
        // setView comes before init, so the view model already has its view if init reports back.
        vm.setView(this);
        vm.init(AFBAuth.getInstance().getAFBUser(), ATApplication.getInstance());
        return vm;
    }

    @Override
    public void bindData(ATPasswordFragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }

    // The user argument is dropped here and in showEmailVerificationPage. showForgotPassword takes
    // none.
    @Override
    public void showAlmostDone(AFBUserType user) {
        startAFBActivity(ATAlmostDoneActivity.class);
    }

    @Override
    public void showEmailVerificationPage(AFBUserType user) {
        startAFBActivity(ATEmailVerifActivity.class);
    }

    @Override
    public void showForgotPassword() {
        startAFBActivity(ATForgotPasswordActivity.class);
    }
}
