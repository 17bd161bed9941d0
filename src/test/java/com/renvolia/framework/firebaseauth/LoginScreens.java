package com.renvolia.framework.firebaseauth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;
import com.renvolia.framework.firebaseauth.databinding.*;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.AFBFragmentVM;

import java.util.Arrays;

/**
 * Concrete screens over the framework's abstract login activities and fragments, as an app makes
 * them: each activity loads its fragment, each fragment starts the next screen.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LoginScreens {

    interface Screen {
        AFBFragmentVM vm();
    }

    static AFBUserType user() {
        return AFBAuth.getInstance().getAFBUser();
    }

    public static class LoginActivity extends com.renvolia.framework.firebaseauth.controller.activity.loginsignup.AFBLoginSignUpActivity implements AFBFragment.FragmentCallback {
        @Override public void onCreate(Bundle b) { super.onCreate(b); loadLoginSignUpFragment(); }
        @Override protected ActivityAfbLoginSignUpBinding getBinding() { return DataBindingUtil.setContentView(this, R.layout.activity_afb_login_sign_up); }
        @Override protected com.renvolia.framework.firebaseauth.viewmodel.activity.loginsignup.AFBLoginSignUpActivityVM getViewModel() { return new com.renvolia.framework.firebaseauth.viewmodel.activity.loginsignup.AFBLoginSignUpActivityVM(); }
        @Override protected Class getFragmentClass() { return LoginFragment.class; }
    }

    public static class LoginFragment extends AFBFragment<com.renvolia.framework.firebaseauth.viewmodel.fragment.loginsignup.AFBLoginSignUpFragmentVM, AFBFragment.FragmentCallback, FragmentAfbLoginSignUpBinding>
            implements com.renvolia.framework.firebaseauth.viewmodel.fragment.loginsignup.AFBLoginSignUpFragmentVM.ViewInterface, Screen {
        @Override protected FragmentAfbLoginSignUpBinding getBinding(LayoutInflater i, ViewGroup c) { return FragmentAfbLoginSignUpBinding.inflate(i, c, false); }
        @Override protected com.renvolia.framework.firebaseauth.viewmodel.fragment.loginsignup.AFBLoginSignUpFragmentVM getViewModel() { com.renvolia.framework.firebaseauth.viewmodel.fragment.loginsignup.AFBLoginSignUpFragmentVM vm = new com.renvolia.framework.firebaseauth.viewmodel.fragment.loginsignup.AFBLoginSignUpFragmentVM(); vm.setView(this); vm.init(user()); return vm; }
        @Override public AFBFragmentVM vm() { return vm; }
        @Override public void bindData(AFBFragmentVM vm) { }
        public void showPassword(AFBUserType u) { startAFBActivity(PasswordActivity.class); }
        public void showAccountCreate(AFBUserType u) { startAFBActivity(AccountCreateActivity.class); }
        public void showAlmostDone(AFBUserType u) { startAFBActivity(AlmostDoneActivity.class); }
    }

    public static class AccountCreateActivity extends com.renvolia.framework.firebaseauth.controller.activity.account.AFBAccountCreateActivity implements AFBFragment.FragmentCallback {
        @Override public void onCreate(Bundle b) { super.onCreate(b); loadAccountCreateFragment(); }
        @Override protected ActivityAfbAccountCreateBinding getBinding() { return DataBindingUtil.setContentView(this, R.layout.activity_afb_account_create); }
        @Override protected com.renvolia.framework.firebaseauth.viewmodel.activity.account.AFBAccountCreateActivityVM getViewModel() { return new com.renvolia.framework.firebaseauth.viewmodel.activity.account.AFBAccountCreateActivityVM(); }
        @Override protected Class getFragmentClass() { return AccountCreateFragment.class; }
    }

    public static class AccountCreateFragment extends AFBFragment<com.renvolia.framework.firebaseauth.viewmodel.fragment.account.AFBAccountCreateFragmentVM, AFBFragment.FragmentCallback, FragmentAfbAccountCreateBinding>
            implements com.renvolia.framework.firebaseauth.viewmodel.fragment.account.AFBAccountCreateFragmentVM.ViewInterface, Screen {
        @Override protected FragmentAfbAccountCreateBinding getBinding(LayoutInflater i, ViewGroup c) { return FragmentAfbAccountCreateBinding.inflate(i, c, false); }
        @Override protected com.renvolia.framework.firebaseauth.viewmodel.fragment.account.AFBAccountCreateFragmentVM getViewModel() { com.renvolia.framework.firebaseauth.viewmodel.fragment.account.AFBAccountCreateFragmentVM vm = new com.renvolia.framework.firebaseauth.viewmodel.fragment.account.AFBAccountCreateFragmentVM(); vm.setView(this); vm.init(user()); return vm; }
        @Override public AFBFragmentVM vm() { return vm; }
        @Override public void bindData(AFBFragmentVM vm) { }
        public void showAlmostDone(AFBUserType u) { startAFBActivity(AlmostDoneActivity.class); }
    }

    public static class PasswordActivity extends com.renvolia.framework.firebaseauth.controller.activity.password.AFBPasswordActivity implements AFBFragment.FragmentCallback {
        @Override public void onCreate(Bundle b) { super.onCreate(b); loadPasswordFragment(); }
        @Override protected ActivityAfbPasswordBinding getBinding() { return DataBindingUtil.setContentView(this, R.layout.activity_afb_password); }
        @Override protected com.renvolia.framework.firebaseauth.viewmodel.activity.password.AFBPasswordActivityVM getViewModel() { return new com.renvolia.framework.firebaseauth.viewmodel.activity.password.AFBPasswordActivityVM(); }
        @Override protected Class getFragmentClass() { return PasswordFragment.class; }
    }

    public static class PasswordFragment extends AFBFragment<com.renvolia.framework.firebaseauth.viewmodel.fragment.password.AFBPasswordFragmentVM, AFBFragment.FragmentCallback, FragmentAfbPasswordBinding>
            implements com.renvolia.framework.firebaseauth.viewmodel.fragment.password.AFBPasswordFragmentVM.ViewInterface, Screen {
        @Override protected FragmentAfbPasswordBinding getBinding(LayoutInflater i, ViewGroup c) { return FragmentAfbPasswordBinding.inflate(i, c, false); }
        @Override protected com.renvolia.framework.firebaseauth.viewmodel.fragment.password.AFBPasswordFragmentVM getViewModel() { com.renvolia.framework.firebaseauth.viewmodel.fragment.password.AFBPasswordFragmentVM vm = new com.renvolia.framework.firebaseauth.viewmodel.fragment.password.AFBPasswordFragmentVM(); vm.setView(this); vm.init(user()); return vm; }
        @Override public AFBFragmentVM vm() { return vm; }
        @Override public void bindData(AFBFragmentVM vm) { }
        public void showAlmostDone(AFBUserType u) { startAFBActivity(AlmostDoneActivity.class); }
        public void showEmailVerificationPage(AFBUserType u) { startAFBActivity(EmailVerifActivity.class); }
        public void showForgotPassword() { startAFBActivity(ForgotPasswordActivity.class); }
    }

    public static class ForgotPasswordActivity extends com.renvolia.framework.firebaseauth.controller.activity.password.AFBForgotPasswordActivity implements AFBFragment.FragmentCallback {
        @Override public void onCreate(Bundle b) { super.onCreate(b); loadForgotPasswordFragment(); }
        @Override protected ActivityAfbForgotPasswordBinding getBinding() { return DataBindingUtil.setContentView(this, R.layout.activity_afb_forgot_password); }
        @Override protected com.renvolia.framework.firebaseauth.viewmodel.activity.password.AFBForgotPasswordActivityVM getViewModel() { return new com.renvolia.framework.firebaseauth.viewmodel.activity.password.AFBForgotPasswordActivityVM(); }
        @Override protected Class getFragmentClass() { return ForgotPasswordFragment.class; }
    }

    public static class ForgotPasswordFragment extends AFBFragment<com.renvolia.framework.firebaseauth.viewmodel.fragment.password.AFBForgotPasswordFragmentVM, AFBFragment.FragmentCallback, FragmentAfbForgotPasswordBinding>
            implements com.renvolia.framework.firebaseauth.viewmodel.fragment.password.AFBForgotPasswordFragmentVM.ViewInterface, Screen {
        @Override protected FragmentAfbForgotPasswordBinding getBinding(LayoutInflater i, ViewGroup c) { return FragmentAfbForgotPasswordBinding.inflate(i, c, false); }
        @Override protected com.renvolia.framework.firebaseauth.viewmodel.fragment.password.AFBForgotPasswordFragmentVM getViewModel() { com.renvolia.framework.firebaseauth.viewmodel.fragment.password.AFBForgotPasswordFragmentVM vm = new com.renvolia.framework.firebaseauth.viewmodel.fragment.password.AFBForgotPasswordFragmentVM(); vm.setView(this); vm.init(user()); return vm; }
        @Override public AFBFragmentVM vm() { return vm; }
        @Override public void bindData(AFBFragmentVM vm) { }

    }

    public static class EmailVerifActivity extends com.renvolia.framework.firebaseauth.controller.activity.emailverif.AFBEmailVerifActivity implements AFBFragment.FragmentCallback {
        @Override public void onCreate(Bundle b) { super.onCreate(b); loadEmailVerifFragment(); }
        @Override protected ActivityAfbEmailVerifBinding getBinding() { return DataBindingUtil.setContentView(this, R.layout.activity_afb_email_verif); }
        @Override protected com.renvolia.framework.firebaseauth.viewmodel.activity.emailverif.AFBEmailVerifActivityVM getViewModel() { return new com.renvolia.framework.firebaseauth.viewmodel.activity.emailverif.AFBEmailVerifActivityVM(); }
        @Override protected Class getFragmentClass() { return EmailVerifFragment.class; }
    }

    public static class EmailVerifFragment extends AFBFragment<com.renvolia.framework.firebaseauth.viewmodel.fragment.emailverif.AFBEmailVerifFragmentVM, AFBFragment.FragmentCallback, FragmentAfbEmailVerifBinding>
            implements com.renvolia.framework.firebaseauth.viewmodel.fragment.emailverif.AFBEmailVerifFragmentVM.ViewInterface, Screen {
        @Override protected FragmentAfbEmailVerifBinding getBinding(LayoutInflater i, ViewGroup c) { return FragmentAfbEmailVerifBinding.inflate(i, c, false); }
        @Override protected com.renvolia.framework.firebaseauth.viewmodel.fragment.emailverif.AFBEmailVerifFragmentVM getViewModel() { com.renvolia.framework.firebaseauth.viewmodel.fragment.emailverif.AFBEmailVerifFragmentVM vm = new com.renvolia.framework.firebaseauth.viewmodel.fragment.emailverif.AFBEmailVerifFragmentVM(); vm.setView(this); vm.init(user()); return vm; }
        @Override public AFBFragmentVM vm() { return vm; }
        @Override public void bindData(AFBFragmentVM vm) { }

    }

    public static class AlmostDoneActivity extends com.renvolia.framework.firebaseauth.controller.activity.almostdone.AFBAlmostDoneActivity implements AFBFragment.FragmentCallback {
        @Override public void onCreate(Bundle b) { super.onCreate(b); loadAlmostDoneFragment(); }
        @Override protected ActivityAfbAlmostDoneBinding getBinding() { return DataBindingUtil.setContentView(this, R.layout.activity_afb_almost_done); }
        @Override protected com.renvolia.framework.firebaseauth.viewmodel.activity.almostdone.AFBAlmostDoneActivityVM getViewModel() { return new com.renvolia.framework.firebaseauth.viewmodel.activity.almostdone.AFBAlmostDoneActivityVM(); }
        @Override protected Class getFragmentClass() { return AlmostDoneFragment.class; }
    }

    public static class AlmostDoneFragment extends AFBFragment<com.renvolia.framework.firebaseauth.viewmodel.fragment.almostdone.AFBAlmostDoneFragmentVM, AFBFragment.FragmentCallback, FragmentAfbAlmostDoneBinding>
            implements com.renvolia.framework.firebaseauth.viewmodel.fragment.almostdone.AFBAlmostDoneFragmentVM.ViewInterface, Screen {
        @Override protected FragmentAfbAlmostDoneBinding getBinding(LayoutInflater i, ViewGroup c) { return FragmentAfbAlmostDoneBinding.inflate(i, c, false); }
        @Override protected com.renvolia.framework.firebaseauth.viewmodel.fragment.almostdone.AFBAlmostDoneFragmentVM getViewModel() { com.renvolia.framework.firebaseauth.viewmodel.fragment.almostdone.AFBAlmostDoneFragmentVM vm = new com.renvolia.framework.firebaseauth.viewmodel.fragment.almostdone.AFBAlmostDoneFragmentVM(); vm.setView(this); vm.init(Arrays.asList("Male", "Female"), "Gender", user()); return vm; }
        @Override public AFBFragmentVM vm() { return vm; }
        @Override public void bindData(AFBFragmentVM vm) { }
        public void showEmailVerificationPage(AFBUserType u) { startAFBActivity(EmailVerifActivity.class); }
    }
}
