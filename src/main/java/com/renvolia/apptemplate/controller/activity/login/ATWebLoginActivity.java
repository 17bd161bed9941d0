/*
 * Drives a single sign-on login in a web view, with the session held in atApp.settings. If a
 * refresh token is stored, the token endpoint is asked to renew it; otherwise the SSO authorize
 * page is loaded. The redirect carrying an authorization code is caught, and the code is exchanged
 * through the same getTokens path. A token response with an access token starts a profile request.
 * A valid profile saves the tokens and user id, hands on to home and finishes. Every failure on
 * either request lands in showLoginPage on the UI thread.
 */
package com.renvolia.apptemplate.controller.activity.login;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.Constants;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.databinding.ActivityAtwebLoginBinding;
import com.renvolia.apptemplate.model.websso.ATNineGroupSSOLogin;
import com.renvolia.apptemplate.model.websso.ATWebSSOAuthFeed;
import com.renvolia.apptemplate.model.websso.ATWebSSOProfileFeed;
import com.renvolia.apptemplate.model.websso.ATWebSSORefreshTokenFeed;
import com.renvolia.apptemplate.model.websso.AuthCodeResponse;
import com.renvolia.apptemplate.model.websso.UserProfileResponse;
import com.renvolia.framework.model.okhttp3.JSONFeed;

/**
 * The web SSO login (start-up's nineGroupLoginSSO): the SSO server's login page in the web view;
 * the code its callback URI brings is exchanged for tokens, then the profile is read, the
 * session marked logged in and home shown. A stored refresh token renews the session instead.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ATWebLoginActivity extends ATActivity {
    // Set in onCreate before any other method here reads it.
    ActivityAtwebLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_atweb_login);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load every page except the redirect; returning
                // true below keeps the redirect itself from being loaded.
                if (!url.startsWith(ATNineGroupSSOLogin.redirectUrl)) return false;
                String code = Uri.parse(url).getQueryParameter("code");
                // A redirect without a code reloads the login page. With a code, grant becomes
                // "authorization_code&code=…&redirect_uri=…", so these extra parameters ride after
                // grant_type in the token URL.
                if (code == null) showLoginPage();
                else getTokens("authorization_code&code=" + Uri.encode(code)
                        + "&redirect_uri=" + Uri.encode(ATNineGroupSSOLogin.redirectUrl), new ATWebSSOAuthFeed() {
                    // Either request's error takes this path back to the login page.
                    @Override public void handleError(int errorCode) { failed(); }
                });
                return true;
            }
        });
        String refreshToken = atApp.settings.getString(Constants.WEB_SSO_REFRESH_TOKEN);
        // A missing or empty stored token means a fresh login. A present token is renewed with
        // grant_type=refresh_token, skipping the page.
        if (refreshToken == null || refreshToken.isEmpty()) showLoginPage();
        else getTokens("refresh_token&refresh_token=" + Uri.encode(refreshToken), new ATWebSSORefreshTokenFeed() {
            @Override public void handleError(int errorCode) { failed(); }
        });
    }

    void showLoginPage() {
        // Hides the spinner that getTokens shows, so the page is visible again.
        binding.progress.setVisibility(View.GONE);
        binding.webview.loadUrl(ATNineGroupSSOLogin.baseUrl + "/api/authorize?response_type=code&client_id="
                + Uri.encode(ATNineGroupSSOLogin.clientId) + "&redirect_uri=" + Uri.encode(ATNineGroupSSOLogin.redirectUrl));
    }

    void failed() {
        // Feed callbacks call this, and the views it touches must be changed on the UI thread.
        runOnUiThread(this::showLoginPage);
    }

    /** Asks the token endpoint for the grant, then the profile with the access token; either failing shows the page again. */
    void getTokens(String grant, JSONFeed feed) {
        binding.progress.setVisibility(View.VISIBLE);
        // grant is appended without further encoding, because its parts were already encoded by
        // the caller.
        feed.setUrl(ATNineGroupSSOLogin.baseUrl + "/api/token?client_id=" + Uri.encode(ATNineGroupSSOLogin.clientId)
                + "&grant_type=" + grant);
        feed.addObserver((o, tokens) -> {
            // A response of another type, or one without an access token, counts as a failed
            // login.
            if (!(tokens instanceof AuthCodeResponse) || ((AuthCodeResponse) tokens).accessToken == null) {
                failed();
                return;
            }
            ATWebSSOProfileFeed profile = new ATWebSSOProfileFeed() {
                @Override public void handleError(int errorCode) { failed(); }
            };
            profile.setUrl(ATNineGroupSSOLogin.baseUrl + "/api/profile");
            profile.addHeader("Authorization", "Bearer " + ((AuthCodeResponse) tokens).accessToken);
            // The profile result moves to the UI thread before it touches views or starts an
            // activity.
            profile.addObserver((p, user) -> runOnUiThread(() -> {
                if (!(user instanceof UserProfileResponse)) {
                    showLoginPage();
                    return;
                }
                // The tokens come from the outer callback; the profile request only confirms them
                // and supplies the user id.
                AuthCodeResponse response = (AuthCodeResponse) tokens;
                // Tokens and user id are written to settings before the login check and home start
                // that follow.
                ATNineGroupSSOLogin.loggedIn(atApp.settings, response.accessToken, response.refreshToken);
                ATNineGroupSSOLogin.assignUserId(atApp.settings, ((UserProfileResponse) user).id);
                atApp.checkForLoginAndStartHomeActivity(this, getIntent().getExtras());
                // Finishing removes this screen, so going back does not return to the login page.
                finish();
            }));
            // The profile request starts only inside the token callback, so it always has an
            // access token.
            profile.startFeed();
        });
        feed.startFeed();
    }
}
