/*
 * Runs Google Sign-In whose account becomes a Firebase credential. init builds a
 * GoogleSignInClient asking for an ID token and email, but only when the app has a
 * default_web_client_id string; it also tracks the latest resumed activity. loginSignUp stores the
 * caller's callback and starts the sign-in intent with RC_SIGN_IN. The host forwards
 * onActivityResult, which answers that callback once with the account or an exception.
 * getCredential turns the account's ID token into a Firebase credential.
 */
package com.renvolia.framework.firebaseauth.idp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.core.util.Pair;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GoogleAuthProvider;
import com.renvolia.framework.firebaseauth.AFBAsyncTaskCallback;
import com.renvolia.framework.firebaseauth.model.AFBLanguageStrings;
import com.renvolia.framework.utils.activitylifecycle.SimpleActivityLifecycleCallbacks;

import java.lang.ref.WeakReference;

/**
 * Google Sign-In from the resumed activity; its result comes back through onActivityResult.
 */
public class AFBGoogle {

    /**
     * Request code that lets onActivityResult pick this sign-in's result out of everything else
     * the activity receives.
     */
    private static final int RC_SIGN_IN = 9001;
    private static AFBGoogle instance;
    /**
     * Stays null when there is no web client id resource, and then loginSignUp fails at once.
     */
    private GoogleSignInClient client;
    private AFBLanguageStrings languageStrings;
    private AFBAsyncTaskCallback<Pair<GoogleSignInAccount, Exception>> callback;
    private WeakReference<Activity> activity = new WeakReference<>(null);

    public static AFBGoogle getInstance() {
        if (instance == null) instance = new AFBGoogle();
        return instance;
    }

    /**
     * The OAuth web client id of the app's Firebase project (string default_web_client_id), or null.
     */
    public static String getWebClientId(Application app) {
        // getIdentifier returns 0 for a missing resource, which is returned as null.
        int id = app.getResources().getIdentifier("default_web_client_id", "string", app.getPackageName());
        return id == 0 ? null : app.getString(id);
    }

    public void init(Application app, AFBLanguageStrings languageStrings) {
        setLanguageStrings(languageStrings);
        String webClientId = getWebClientId(app);
        if (webClientId != null) {
            // requestIdToken makes getIdToken on the returned account usable by getCredential;
            // requestEmail adds the email to the account.
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(webClientId).requestEmail().build();
            client = GoogleSignIn.getClient(app, options);
        }
        // Only activities resumed after init are recorded.
        app.registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity a) {
                activity = new WeakReference<>(a);
            }
        });
    }

    public void setLanguageStrings(AFBLanguageStrings languageStrings) {
        this.languageStrings = languageStrings;
    }

    public void loginSignUp(AFBAsyncTaskCallback<Pair<GoogleSignInAccount, Exception>> callback) {
        Activity a = activity.get();
        // Either missing piece answers immediately with an IllegalStateException; no intent is
        // started.
        if (client == null || a == null) {
            callback.onAsyncComplete(new Pair<>(null, new IllegalStateException("Google sign-in is not set up")));
            return;
        }
        this.callback = callback;
        // The sign-in starts from this activity, so its onActivityResult receives the result and
        // must pass it on here.
        a.startActivityForResult(client.getSignInIntent(), RC_SIGN_IN);
    }

    public AuthCredential getCredential(GoogleSignInAccount account) {
        // The null second argument means only the ID token is used, with no access token.
        return GoogleAuthProvider.getCredential(account.getIdToken(), null);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code, or arriving while no login waits, are ignored.
        if (requestCode != RC_SIGN_IN || callback == null) return;
        AFBAsyncTaskCallback<Pair<GoogleSignInAccount, Exception>> cb = callback;
        // Cleared before answering, so a second result for the same code finds no callback and is
        // ignored.
        callback = null;
        try {
            // getResult with ApiException.class throws a failed sign-in as ApiException instead of
            // returning an account.
            cb.onAsyncComplete(new Pair<>(GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class), null));
        } catch (ApiException e) {
            // Only NETWORK_ERROR with strings set becomes the localized network message; every
            // other status passes the ApiException through.
            boolean network = e.getStatusCode() == CommonStatusCodes.NETWORK_ERROR && languageStrings != null;
            cb.onAsyncComplete(new Pair<>(null, network ? new Exception(languageStrings.networkError) : e));
        }
    }

    public void logout() {
        // Does nothing when init created no client.
        if (client != null) client.signOut();
    }
}
