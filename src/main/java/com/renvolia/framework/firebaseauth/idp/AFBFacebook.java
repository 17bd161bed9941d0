/*
 * Runs a Facebook login whose result becomes a Firebase credential. init configures the Facebook
 * SDK from app string resources, registers one LoginManager callback that sends every outcome into
 * complete, and tracks the latest resumed activity. loginSignUp stores the caller's callback and
 * starts the login from that activity. The host must forward onActivityResult so that
 * callbackManager can deliver the result. complete then hands the pending callback a pair of
 * result and exception, once.
 */
package com.renvolia.framework.firebaseauth.idp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.util.Pair;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.renvolia.framework.firebaseauth.AFBAsyncTaskCallback;
import com.renvolia.framework.firebaseauth.model.AFBLanguageStrings;
import com.renvolia.framework.utils.activitylifecycle.SimpleActivityLifecycleCallbacks;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * Facebook login from the resumed activity; its result comes back through onActivityResult. A
 * cancelled login answers with neither a result nor an exception.
 */
public class AFBFacebook {

    /**
     * Created lazily on the first getInstance call and shared after that.
     */
    private static AFBFacebook instance;
    private CallbackManager callbackManager;
    private AFBLanguageStrings languageStrings;
    /**
     * The pending login's callback; null when no login is waiting for an answer.
     */
    private AFBAsyncTaskCallback<Pair<LoginResult, Exception>> callback;
    /**
     * Weak, so a finished activity is not kept alive; it stays empty until some activity resumes
     * after init.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);

    public static AFBFacebook getInstance() {
        if (instance == null) instance = new AFBFacebook();
        return instance;
    }

    /**
     * The app's Facebook id (string facebook_app_id), or null.
     */
    public static String getFacebookId(Application app) {
        // getIdentifier returns 0 when no such resource exists, and that case becomes null.
        int id = app.getResources().getIdentifier("facebook_app_id", "string", app.getPackageName());
        return id == 0 ? null : app.getString(id);
    }

    public void init(Application app, AFBLanguageStrings languageStrings) {
        setLanguageStrings(languageStrings);
        FacebookSdk.setApplicationId(getFacebookId(app));
        // The client token is optional and is set only when its string resource exists.
        int token = app.getResources().getIdentifier("facebook_client_token", "string", app.getPackageName());
        if (token != 0) FacebookSdk.setClientToken(app.getString(token));
        FacebookSdk.sdkInitialize(app);
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                complete(result, null);
            }

            @Override
            public void onCancel() {
                complete(null, null);
            }

            @Override
            public void onError(FacebookException e) {
                // An authorization failure becomes a plain Exception carrying the localized
                // invalid-credential text. Other errors, or any error while no strings are set,
                // pass through unchanged; the null check also keeps the message lookup off a null
                // reference.
                boolean refused = e instanceof FacebookAuthorizationException && languageStrings != null;
                complete(null, refused ? new Exception(languageStrings.firebaseInvalidCredential) : e);
            }
        });
        // Only activities resumed after this registration are captured, so init has to run before
        // the screen that starts the login resumes.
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

    public void loginSignUp(AFBAsyncTaskCallback<Pair<LoginResult, Exception>> callback) {
        Activity a = activity.get();
        // Without init or a resumed activity, the callback is answered at once with an
        // IllegalStateException and no login starts.
        if (callbackManager == null || a == null) {
            callback.onAsyncComplete(new Pair<>(null, new IllegalStateException("Facebook login is not set up")));
            return;
        }
        // Stored before starting, because the outcome reaches complete only later, through
        // onActivityResult.
        this.callback = callback;
        LoginManager.getInstance().logInWithReadPermissions(a, Arrays.asList("email", "public_profile"));
    }

    private void complete(LoginResult result, Exception e) {
        // The field is cleared before the callback runs, so each login is answered once; if the
        // callback starts a new login, its new callback is not wiped.
        AFBAsyncTaskCallback<Pair<LoginResult, Exception>> cb = callback;
        callback = null;
        if (cb != null) cb.onAsyncComplete(new Pair<>(result, e));
    }

    public void getUserEmailAddress(LoginResult result, AFBAsyncTaskCallback<String> callback) {
        GraphRequest request = GraphRequest.newMeRequest(result.getAccessToken(),
                (object, response) -> callback.onAsyncComplete(object == null ? null : object.optString("email", null)));
        Bundle parameters = new Bundle();
        // Limits the me request to the email field.
        parameters.putString("fields", "email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    public AuthCredential getCredential(AccessToken token) {
        // The token is the one from a successful LoginResult; cancelled logins yield no result to
        // take it from.
        return FacebookAuthProvider.getCredential(token.getToken());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignored until init has created callbackManager.
        if (callbackManager != null) callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
