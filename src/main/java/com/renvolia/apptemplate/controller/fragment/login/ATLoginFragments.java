package com.renvolia.apptemplate.controller.fragment.login;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.databinding.*;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.AFBFragmentVM;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.emailverif.AFBEmailVerifFragmentVM;

/** The login pages shown by ATLoginActivities; each moves the user on to the next screen. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ATLoginFragments {

    static AFBUserType user() {
        return AFBAuth.getInstance().getAFBUser();
    }

    public static class ATLoginSignUpFragment extends AFBFragment<com.renvolia.apptemplate.viewmodel.fragment.login.loginsignup.ATLoginSignUpFragmentVM, AFBFragment.FragmentCallback, FragmentAtLoginSignUpBinding> implements com.renvolia.apptemplate.viewmodel.fragment.login.loginsignup.ATLoginSignUpFragmentVM.ViewInterface {
        @Override protected FragmentAtLoginSignUpBinding getBinding(LayoutInflater inflater, ViewGroup container) { return FragmentAtLoginSignUpBinding.inflate(inflater, container, false); }
        @Override protected com.renvolia.apptemplate.viewmodel.fragment.login.loginsignup.ATLoginSignUpFragmentVM getViewModel() {
            com.renvolia.apptemplate.viewmodel.fragment.login.loginsignup.ATLoginSignUpFragmentVM vm = new com.renvolia.apptemplate.viewmodel.fragment.login.loginsignup.ATLoginSignUpFragmentVM();
            vm.setView(this);
            vm.init(user(), ATApplication.getInstance());
            return vm;
        }
        @Override public void bindData(com.renvolia.apptemplate.viewmodel.fragment.login.loginsignup.ATLoginSignUpFragmentVM viewModel) { binding.setViewModel(viewModel); }
        @Override public void showPassword(AFBUserType user) { startAFBActivity(com.renvolia.apptemplate.controller.activity.login.ATLoginActivities.ATPasswordActivity.class); }
        @Override public void showAccountCreate(AFBUserType user) { startAFBActivity(com.renvolia.apptemplate.controller.activity.login.ATLoginActivities.ATAccountCreateActivity.class); }
        @Override public void showAlmostDone(AFBUserType user) { startAFBActivity(com.renvolia.apptemplate.controller.activity.login.ATLoginActivities.ATAlmostDoneActivity.class); }
    }

    public static class ATPasswordFragment extends AFBFragment<com.renvolia.apptemplate.viewmodel.fragment.login.password.ATPasswordFragmentVM, AFBFragment.FragmentCallback, FragmentAtPasswordBinding> implements com.renvolia.apptemplate.viewmodel.fragment.login.password.ATPasswordFragmentVM.ViewInterface {
        @Override protected FragmentAtPasswordBinding getBinding(LayoutInflater inflater, ViewGroup container) { return FragmentAtPasswordBinding.inflate(inflater, container, false); }
        @Override protected com.renvolia.apptemplate.viewmodel.fragment.login.password.ATPasswordFragmentVM getViewModel() {
            com.renvolia.apptemplate.viewmodel.fragment.login.password.ATPasswordFragmentVM vm = new com.renvolia.apptemplate.viewmodel.fragment.login.password.ATPasswordFragmentVM();
            vm.setView(this);
            vm.init(user(), ATApplication.getInstance());
            return vm;
        }
        @Override public void bindData(com.renvolia.apptemplate.viewmodel.fragment.login.password.ATPasswordFragmentVM viewModel) { binding.setViewModel(viewModel); }
        @Override public void showAlmostDone(AFBUserType user) { startAFBActivity(com.renvolia.apptemplate.controller.activity.login.ATLoginActivities.ATAlmostDoneActivity.class); }
        @Override public void showEmailVerificationPage(AFBUserType user) { startAFBActivity(com.renvolia.apptemplate.controller.activity.login.ATLoginActivities.ATEmailVerifActivity.class); }
        @Override public void showForgotPassword() { startAFBActivity(com.renvolia.apptemplate.controller.activity.login.ATLoginActivities.ATForgotPasswordActivity.class); }
    }

    public static class ATForgotPasswordFragment extends AFBFragment<com.renvolia.apptemplate.viewmodel.fragment.login.password.ATForgotPasswordFragmentVM, AFBFragment.FragmentCallback, FragmentAtForgotPasswordBinding> implements com.renvolia.apptemplate.viewmodel.fragment.login.password.ATForgotPasswordFragmentVM.ViewInterface {
        @Override protected FragmentAtForgotPasswordBinding getBinding(LayoutInflater inflater, ViewGroup container) { return FragmentAtForgotPasswordBinding.inflate(inflater, container, false); }
        @Override protected com.renvolia.apptemplate.viewmodel.fragment.login.password.ATForgotPasswordFragmentVM getViewModel() {
            com.renvolia.apptemplate.viewmodel.fragment.login.password.ATForgotPasswordFragmentVM vm = new com.renvolia.apptemplate.viewmodel.fragment.login.password.ATForgotPasswordFragmentVM();
            vm.setView(this);
            vm.init(user(), ATApplication.getInstance());
            return vm;
        }
        @Override public void bindData(com.renvolia.apptemplate.viewmodel.fragment.login.password.ATForgotPasswordFragmentVM viewModel) { binding.setViewModel(viewModel); }
    }

    public static class ATAccountCreateFragment extends AFBFragment<com.renvolia.apptemplate.viewmodel.fragment.login.account.ATAccountCreateFragmentVM, AFBFragment.FragmentCallback, FragmentAtAccountCreateBinding> implements com.renvolia.apptemplate.viewmodel.fragment.login.account.ATAccountCreateFragmentVM.ViewInterface {
        @Override protected FragmentAtAccountCreateBinding getBinding(LayoutInflater inflater, ViewGroup container) { return FragmentAtAccountCreateBinding.inflate(inflater, container, false); }
        @Override protected com.renvolia.apptemplate.viewmodel.fragment.login.account.ATAccountCreateFragmentVM getViewModel() {
            com.renvolia.apptemplate.viewmodel.fragment.login.account.ATAccountCreateFragmentVM vm = new com.renvolia.apptemplate.viewmodel.fragment.login.account.ATAccountCreateFragmentVM();
            vm.setView(this);
            vm.init(user(), ATApplication.getInstance());
            return vm;
        }
        @Override public void bindData(com.renvolia.apptemplate.viewmodel.fragment.login.account.ATAccountCreateFragmentVM viewModel) { binding.setViewModel(viewModel); }
        @Override public void showAlmostDone(AFBUserType user) { startAFBActivity(com.renvolia.apptemplate.controller.activity.login.ATLoginActivities.ATAlmostDoneActivity.class); }
    }

    public static class ATAlmostDoneFragment extends AFBFragment<com.renvolia.apptemplate.viewmodel.fragment.login.almostdone.ATAlmostDoneFragmentVM, AFBFragment.FragmentCallback, FragmentAtAlmostDoneBinding> implements com.renvolia.apptemplate.viewmodel.fragment.login.almostdone.ATAlmostDoneFragmentVM.ViewInterface {
        @Override protected FragmentAtAlmostDoneBinding getBinding(LayoutInflater inflater, ViewGroup container) { return FragmentAtAlmostDoneBinding.inflate(inflater, container, false); }
        @Override protected com.renvolia.apptemplate.viewmodel.fragment.login.almostdone.ATAlmostDoneFragmentVM getViewModel() {
            com.renvolia.apptemplate.viewmodel.fragment.login.almostdone.ATAlmostDoneFragmentVM vm = new com.renvolia.apptemplate.viewmodel.fragment.login.almostdone.ATAlmostDoneFragmentVM();
            vm.setView(this);
            vm.init(user(), ATApplication.getInstance());
            return vm;
        }
        @Override public void bindData(com.renvolia.apptemplate.viewmodel.fragment.login.almostdone.ATAlmostDoneFragmentVM viewModel) { binding.setViewModel(viewModel); }
        @Override public void showEmailVerificationPage(AFBUserType user) { startAFBActivity(com.renvolia.apptemplate.controller.activity.login.ATLoginActivities.ATEmailVerifActivity.class); }
    }

    public static class ATEmailVerifFragment extends AFBFragment<AFBEmailVerifFragmentVM, AFBFragment.FragmentCallback, FragmentAtEmailVerifBinding> implements AFBEmailVerifFragmentVM.ViewInterface {
        @Override protected FragmentAtEmailVerifBinding getBinding(LayoutInflater inflater, ViewGroup container) { return FragmentAtEmailVerifBinding.inflate(inflater, container, false); }
        @Override protected AFBEmailVerifFragmentVM getViewModel() {
            AFBEmailVerifFragmentVM vm = new AFBEmailVerifFragmentVM();
            vm.setView(this);
            vm.init(user());
            return vm;
        }
        @Override public void bindData(AFBFragmentVM viewModel) { binding.setViewModel((AFBEmailVerifFragmentVM) viewModel); }
    }
}
