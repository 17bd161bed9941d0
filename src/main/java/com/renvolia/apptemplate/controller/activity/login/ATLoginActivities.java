package com.renvolia.apptemplate.controller.activity.login;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.fragment.login.ATLoginFragments;
import com.renvolia.apptemplate.databinding.*;
import com.renvolia.apptemplate.model.websso.*;
import com.renvolia.framework.model.okhttp3.JSONFeed;
import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;
import com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM;

/**
 * The template's login screens on the login framework: each activity shows its page in
 * lytContentFrame with the app's strings and styles (started by ATApplication.startLoginProcess).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ATLoginActivities {

    public static class ATLoginSignUpActivity extends com.renvolia.framework.firebaseauth.controller.activity.loginsignup.AFBLoginSignUpActivity<com.renvolia.apptemplate.viewmodel.activity.login.loginsignup.ATLoginSignUpActivityVM, ActivityAtLoginSignUpBinding, Class<? extends androidx.fragment.app.Fragment>>
            implements com.renvolia.apptemplate.viewmodel.activity.login.loginsignup.ATLoginSignUpActivityVM.ViewInterface, AFBFragment.FragmentCallback {
        @Override public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (vm == null) return;
            vm.setView(this);
            vm.init(ATApplication.getInstance());
            loadLoginSignUpFragment();
        }
        @Override protected ActivityAtLoginSignUpBinding getBinding() { return DataBindingUtil.setContentView(this, R.layout.activity_at_login_sign_up); }
        @Override protected com.renvolia.apptemplate.viewmodel.activity.login.loginsignup.ATLoginSignUpActivityVM getViewModel() { return new com.renvolia.apptemplate.viewmodel.activity.login.loginsignup.ATLoginSignUpActivityVM(); }
        @Override protected Class<? extends androidx.fragment.app.Fragment> getFragmentClass() { return ATLoginFragments.ATLoginSignUpFragment.class; }
        @Override public void bindData(com.renvolia.apptemplate.viewmodel.activity.login.loginsignup.ATLoginSignUpActivityVM viewModel) { binding.setViewModel(viewModel); }
    }

    public static class ATPasswordActivity extends com.renvolia.framework.firebaseauth.controller.activity.password.AFBPasswordActivity<com.renvolia.apptemplate.viewmodel.activity.login.password.ATPasswordActivityVM, ActivityAtPasswordBinding, Class<? extends androidx.fragment.app.Fragment>>
            implements com.renvolia.apptemplate.viewmodel.activity.login.password.ATPasswordActivityVM.ViewInterface, AFBFragment.FragmentCallback {
        @Override public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (vm == null) return;
            vm.setView(this);
            vm.init(ATApplication.getInstance());
            loadPasswordFragment();
        }
        @Override protected ActivityAtPasswordBinding getBinding() { return DataBindingUtil.setContentView(this, R.layout.activity_at_password); }
        @Override protected com.renvolia.apptemplate.viewmodel.activity.login.password.ATPasswordActivityVM getViewModel() { return new com.renvolia.apptemplate.viewmodel.activity.login.password.ATPasswordActivityVM(); }
        @Override protected Class<? extends androidx.fragment.app.Fragment> getFragmentClass() { return ATLoginFragments.ATPasswordFragment.class; }
        @Override public void bindData(com.renvolia.apptemplate.viewmodel.activity.login.password.ATPasswordActivityVM viewModel) { binding.setViewModel(viewModel); }
    }

    public static class ATForgotPasswordActivity extends com.renvolia.framework.firebaseauth.controller.activity.password.AFBForgotPasswordActivity<com.renvolia.apptemplate.viewmodel.activity.login.password.ATForgotPasswordActivityVM, ActivityAtForgotPasswordBinding, Class<? extends androidx.fragment.app.Fragment>>
            implements com.renvolia.apptemplate.viewmodel.activity.login.password.ATForgotPasswordActivityVM.ViewInterface, AFBFragment.FragmentCallback {
        @Override public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (vm == null) return;
            vm.setView(this);
            vm.init(ATApplication.getInstance());
            loadForgotPasswordFragment();
        }
        @Override protected ActivityAtForgotPasswordBinding getBinding() { return DataBindingUtil.setContentView(this, R.layout.activity_at_forgot_password); }
        @Override protected com.renvolia.apptemplate.viewmodel.activity.login.password.ATForgotPasswordActivityVM getViewModel() { return new com.renvolia.apptemplate.viewmodel.activity.login.password.ATForgotPasswordActivityVM(); }
        @Override protected Class<? extends androidx.fragment.app.Fragment> getFragmentClass() { return ATLoginFragments.ATForgotPasswordFragment.class; }
        @Override public void bindData(com.renvolia.apptemplate.viewmodel.activity.login.password.ATForgotPasswordActivityVM viewModel) { binding.setViewModel(viewModel); }
    }

    public static class ATEmailVerifActivity extends com.renvolia.framework.firebaseauth.controller.activity.emailverif.AFBEmailVerifActivity<com.renvolia.apptemplate.viewmodel.activity.login.emailverif.ATEmailVerifActivityVM, ActivityAtEmailVerifBinding, Class<? extends androidx.fragment.app.Fragment>>
            implements com.renvolia.apptemplate.viewmodel.activity.login.emailverif.ATEmailVerifActivityVM.ViewInterface, AFBFragment.FragmentCallback {
        @Override public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (vm == null) return;
            vm.setView(this);
            vm.init(ATApplication.getInstance());
            loadEmailVerifFragment();
        }
        @Override protected ActivityAtEmailVerifBinding getBinding() { return DataBindingUtil.setContentView(this, R.layout.activity_at_email_verif); }
        @Override protected com.renvolia.apptemplate.viewmodel.activity.login.emailverif.ATEmailVerifActivityVM getViewModel() { return new com.renvolia.apptemplate.viewmodel.activity.login.emailverif.ATEmailVerifActivityVM(); }
        @Override protected Class<? extends androidx.fragment.app.Fragment> getFragmentClass() { return ATLoginFragments.ATEmailVerifFragment.class; }
        @Override public void bindData(com.renvolia.apptemplate.viewmodel.activity.login.emailverif.ATEmailVerifActivityVM viewModel) { binding.setViewModel(viewModel); }
    }

    public static class ATAccountCreateActivity extends com.renvolia.framework.firebaseauth.controller.activity.account.AFBAccountCreateActivity<com.renvolia.framework.firebaseauth.viewmodel.activity.account.AFBAccountCreateActivityVM, ActivityAtAccountCreateBinding, Class<? extends androidx.fragment.app.Fragment>>
            implements AFBActivityVM.ViewInterface, AFBFragment.FragmentCallback {
        @Override public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (vm == null) return;
            vm.setView(this);
            vm.init(null);
            loadAccountCreateFragment();
        }
        @Override protected ActivityAtAccountCreateBinding getBinding() { return DataBindingUtil.setContentView(this, R.layout.activity_at_account_create); }
        @Override protected com.renvolia.framework.firebaseauth.viewmodel.activity.account.AFBAccountCreateActivityVM getViewModel() { return new com.renvolia.framework.firebaseauth.viewmodel.activity.account.AFBAccountCreateActivityVM(); }
        @Override protected Class<? extends androidx.fragment.app.Fragment> getFragmentClass() { return ATLoginFragments.ATAccountCreateFragment.class; }
        @Override public void bindData(AFBActivityVM viewModel) { }
    }

    public static class ATAlmostDoneActivity extends com.renvolia.framework.firebaseauth.controller.activity.almostdone.AFBAlmostDoneActivity<com.renvolia.framework.firebaseauth.viewmodel.activity.almostdone.AFBAlmostDoneActivityVM, ActivityAtAlmostDoneBinding, Class<? extends androidx.fragment.app.Fragment>>
            implements AFBActivityVM.ViewInterface, AFBFragment.FragmentCallback {
        @Override public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (vm == null) return;
            vm.setView(this);
            vm.init(null);
            loadAlmostDoneFragment();
        }
        @Override protected ActivityAtAlmostDoneBinding getBinding() { return DataBindingUtil.setContentView(this, R.layout.activity_at_almost_done); }
        @Override protected com.renvolia.framework.firebaseauth.viewmodel.activity.almostdone.AFBAlmostDoneActivityVM getViewModel() { return new com.renvolia.framework.firebaseauth.viewmodel.activity.almostdone.AFBAlmostDoneActivityVM(); }
        @Override protected Class<? extends androidx.fragment.app.Fragment> getFragmentClass() { return ATLoginFragments.ATAlmostDoneFragment.class; }
        @Override public void bindData(AFBActivityVM viewModel) { }
    }

    /**
     * The web SSO login (start-up's nineGroupLoginSSO): the SSO server's login page in the web view;
     * the code its callback URI brings is exchanged for tokens, then the profile is read, the
     * session marked logged in and home shown. A stored refresh token renews the session instead.
     */
    public static class ATWebLoginActivity extends com.renvolia.apptemplate.controller.activity.ATActivity {
        ActivityAtwebLoginBinding binding;

        @Override protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = DataBindingUtil.setContentView(this, R.layout.activity_atweb_login);
            binding.webview.getSettings().setJavaScriptEnabled(true);
            binding.webview.setWebViewClient(new WebViewClient() {
                @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (!url.startsWith(ATNineGroupSSOLogin.redirectUrl)) return false;
                    String code = Uri.parse(url).getQueryParameter("code");
                    if (code == null) showLoginPage();
                    else getTokens("authorization_code&code=" + Uri.encode(code) + "&redirect_uri=" + Uri.encode(ATNineGroupSSOLogin.redirectUrl), new ATWebSSOAuthFeed() {
                        @Override public void handleError(int errorCode) { failed(); }
                    });
                    return true;
                }
            });
            String refreshToken = atApp.settings.getString(com.renvolia.apptemplate.Constants.WEB_SSO_REFRESH_TOKEN);
            if (refreshToken == null || refreshToken.isEmpty()) showLoginPage();
            else getTokens("refresh_token&refresh_token=" + Uri.encode(refreshToken), new ATWebSSORefreshTokenFeed() {
                @Override public void handleError(int errorCode) { failed(); }
            });
        }

        void showLoginPage() {
            binding.progress.setVisibility(View.GONE);
            binding.webview.loadUrl(ATNineGroupSSOLogin.baseUrl + "/api/authorize?response_type=code&client_id=" + Uri.encode(ATNineGroupSSOLogin.clientId)
                    + "&redirect_uri=" + Uri.encode(ATNineGroupSSOLogin.redirectUrl));
        }

        void failed() {
            runOnUiThread(this::showLoginPage);
        }

        /** Asks the token endpoint for the grant, then the profile with the access token; either failing shows the page again. */
        void getTokens(String grant, JSONFeed feed) {
            binding.progress.setVisibility(View.VISIBLE);
            feed.setUrl(ATNineGroupSSOLogin.baseUrl + "/api/token?client_id=" + Uri.encode(ATNineGroupSSOLogin.clientId) + "&grant_type=" + grant);
            feed.addObserver((o, tokens) -> {
                if (!(tokens instanceof AuthCodeResponse) || ((AuthCodeResponse) tokens).accessToken == null) { failed(); return; }
                ATWebSSOProfileFeed profile = new ATWebSSOProfileFeed() {
                    @Override public void handleError(int errorCode) { failed(); }
                };
                profile.setUrl(ATNineGroupSSOLogin.baseUrl + "/api/profile");
                profile.addHeader("Authorization", "Bearer " + ((AuthCodeResponse) tokens).accessToken);
                profile.addObserver((p, user) -> runOnUiThread(() -> {
                    if (!(user instanceof UserProfileResponse)) { showLoginPage(); return; }
                    ATNineGroupSSOLogin.loggedIn(atApp.settings, ((AuthCodeResponse) tokens).accessToken, ((AuthCodeResponse) tokens).refreshToken);
                    ATNineGroupSSOLogin.assignUserId(atApp.settings, ((UserProfileResponse) user).id);
                    atApp.checkForLoginAndStartHomeActivity(this, getIntent().getExtras());
                    finish();
                }));
                profile.startFeed();
            });
            feed.startFeed();
        }
    }
}
