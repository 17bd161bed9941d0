package com.renvolia.framework.firebaseauth.firebase;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import androidx.core.util.Pair;

import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.google.firebase.auth.UserInfo;
import com.renvolia.framework.firebaseauth.AFBAsyncTaskCallback;
import com.renvolia.framework.firebaseauth.idp.AFBFacebook;
import com.renvolia.framework.firebaseauth.idp.AFBGoogle;
import com.renvolia.framework.firebaseauth.model.AFBLanguageStrings;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.List;

public class AFBFirebase {

    private static final String TAG = "AFBFirebase";

    private static AFBFirebase instance;
    private FirebaseAuth mAuth;
    private static WeakReference<Application> application;

    private AFBLanguageStrings languageStrings;

    private AFBFirebase() {
    }

    /**
     * gets the firebase implementation instance
     */
    public static AFBFirebase getInstance() {

        // This lazy singleton has no synchronisation, so the first call is expected to come from a
        // single thread.
        if (instance == null) {

            instance = new AFBFirebase();
        }

        return instance;
    }

    /**
     * initialised AFBFirebase
     */
    public void init(Application application, AFBLanguageStrings languageStrings) {

        Log.d(TAG, "AFB:- Init");

        // Every method that needs mAuth returns early while it is null, so calls made before init
        // are silently dropped.
        this.mAuth = FirebaseAuth.getInstance();

        // Only a weak reference to the Application is held. The identity providers get the
        // referenced object straight after this, while it is still strongly reachable through the
        // parameter.
        AFBFirebase.application = new WeakReference<>(application);

        setLanguageStrings(languageStrings);

        // Each identity provider is started only when its id is configured. Language strings are
        // still pushed to both singletons whether or not they were started.
        if (!Utils.isEmpty(AFBFacebook.getFacebookId(application))) {

            AFBFacebook.getInstance().init(AFBFirebase.application.get(), languageStrings);
        } else {

            Log.d(TAG, "AFB:- Firebase Facebook id not set so wont initialise it");
        }

        if (!Utils.isEmpty(AFBGoogle.getWebClientId(application))) {

            AFBGoogle.getInstance().init(AFBFirebase.application.get(), languageStrings);
        } else {

            Log.d(TAG, "AFB:- Firebase Google web client id not set so wont initialise it");
        }
    }

    public void setLanguageStrings(AFBLanguageStrings languageStrings) {

        Log.v(TAG, "AFB:- setting language strings " + (languageStrings != null ? languageStrings.toString() : null));

        this.languageStrings = languageStrings;

        AFBGoogle.getInstance().setLanguageStrings(languageStrings);
        AFBFacebook.getInstance().setLanguageStrings(languageStrings);
    }

    /**
     * @return Firebase current user
     */
    public FirebaseUser getCurrentUser() {

        return mAuth != null ? mAuth.getCurrentUser() : null;
    }

    /**
     * gets the currently logged in user's Firebase id
     *
     * @return Firebase current user UID
     */
    public String getCurrentUserId() {

        return getUserId(getCurrentUser());
    }


    private String getUserId(FirebaseUser user) {

        return user != null ? user.getUid() : null;
    }

    /**
     * checks if the provider is a match
     *
     * @param provider one of [<code>firebase</code>, <code>facebook</code>, <code>password</code>, <code>google</code>]
     */
    public boolean isCurrentUserUsingProvider(String provider) {

        if (getCurrentUser() == null) return false;

        return Utils.safeStringCompare(getCurrentUserProvider(), provider);
    }

    /**
     * gets the currently logged in user's Firebase provider
     *
     * @return <code>firebase</code>, <code>facebook</code>, <code>password</code>, <code>google</code>
     */
    public String getCurrentUserProvider() {

        return getProvider(getCurrentUser());
    }

    public String getProvider(FirebaseUser user) {
        String provider = null;

        if (user == null) {
            return null;
        }

        provider = "password";
        // The last Facebook or Google entry in the provider list wins. Any other entry, such as
        // the "firebase" or "password" ids, leaves the default "password" in place. An anonymous
        // user overrides everything and reports "firebase".
        for (UserInfo profile : user.getProviderData()) {

            String pId = profile.getProviderId();
            if (pId.contains("facebook")) {
                provider = "facebook";
            } else if (pId.contains("google")) {
                provider = "google";
            }
        }
        if (user.isAnonymous()) {
            provider = "firebase";
        }
        return provider;
    }

    /**
     * Sends a password reset request
     *
     * @param email user email
     * @param callback called back with null once sent, else with the localised failure
     */
    public void sendPasswordReset(String email, AFBAsyncTaskCallback<Exception> callback) {

        if (mAuth == null) return;

        Log.d(TAG, "AFB:- Firebase Sending password reset...");

        mAuth.sendPasswordResetEmail(email).addOnCompleteListener(task -> {
            if (callback != null)
                callback.onAsyncComplete(task.isSuccessful() ? null : new Exception(resolveAndLocaliseException(task.getException(), languageStrings)));
        });
    }

    /**
     * checks if current user is an email user and if the user has confirmed their email address
     */
    public void isCurrentUserEmailVerified(final AFBAsyncTaskCallback<Pair<Boolean, Exception>> callback) {

        isUserEmailVerified(getCurrentUser(), callback);
    }

    /**
     * checks if user is an email user and if the user has confirmed their email address
     */
    public void isUserEmailVerified(FirebaseUser user, final AFBAsyncTaskCallback<Pair<Boolean, Exception>> callback) {

        if (user == null) {
            if (callback != null)
                callback.onAsyncComplete(new Pair<>(false, null));
        } else {

            // The reload refreshes the cached verified flag before it is read. The result is read
            // even when the reload fails, so a network error yields the stale cached value with no
            // exception.
            user.reload().addOnCompleteListener(task -> {

                if (callback != null)
                    callback.onAsyncComplete(new Pair<>(isUserEmailVerified(user), null));
            });
        }
    }

    /**
     * checks if current user is an email user and if the user has confirmed their email address
     */
    public boolean isCurrentUserEmailVerified() {

        return isUserEmailVerified(getCurrentUser());
    }

    /**
     * checks if user is an email user and if the user has confirmed their email address
     */
    public boolean isUserEmailVerified(FirebaseUser user) {

        // A null user counts as verified, so callers without a signed-in user are not blocked by a
        // verification gate.
        return user == null || user.isEmailVerified();
    }

    /**
     * checks if the specified email address is registered against a user
     *
     * @param callback the callback that returns the result
     */
    public void isUserRegisteredByEmail(String email, AFBAsyncTaskCallback<Pair<Boolean, Exception>> callback) {

        isUserRegisteredWithEmailByProvider(email, "password", callback);
    }

    /**
     * checks if the specified email address is registered against a user
     *
     * @param callback the callback that returns the result
     */
    public void isUserRegisteredByGoogle(String email, AFBAsyncTaskCallback<Pair<Boolean, Exception>> callback) {

        isUserRegisteredWithEmailByProvider(email, "google", callback);
    }

    /**
     * checks if the specified email address is registered against a user
     *
     * @param callback the callback that returns the result
     */
    public void isUserRegisteredByFacebook(String email, AFBAsyncTaskCallback<Pair<Boolean, Exception>> callback) {

        isUserRegisteredWithEmailByProvider(email, "facebook", callback);
    }

    private void isUserRegisteredWithEmailByProvider(String email, String provider, AFBAsyncTaskCallback<Pair<Boolean, Exception>> callback) {

        if (Utils.isEmpty(provider)) {
            Log.w(TAG, "provider is empty");

            if (callback != null)
                callback.onAsyncComplete(new Pair<>(false, new Exception("provider is empty")));

            return;
        }

        getProvidersForEmail(email, new AFBAsyncTaskCallback<Pair<List<String>, Exception>>() {

            @Override
            public void onAsyncComplete(Pair<List<String>, Exception> result) {

                // Firebase sent us an exception
                if (result.second != null) {

                    if (callback != null)
                        callback.onAsyncComplete(new Pair<>(false, new Exception(resolveAndLocaliseException(result.second, languageStrings))));

                    return;
                }

                // Sign-in methods for Google and Facebook are returned as "google.com" and
                // "facebook.com", while email sign-in is already "password". For example, "google"
                // is matched against "google.com".
                String providerId = provider;

                if (Utils.safeStringCompare(providerId, "google")) {
                    providerId = "google.com";
                }

                if (Utils.safeStringCompare(provider, "facebook")) {
                    providerId = "facebook.com";
                }

                try {

                    if (callback != null) {
                        callback.onAsyncComplete(
                                new Pair<>(!Utils.isEmpty(result.first) && result.first.contains(providerId),
                                        null));
                    }

                } // exceptions
                catch (Exception e) {

                    Log.w(TAG, e.getMessage());

                    if (callback != null)
                        callback.onAsyncComplete(new Pair<>(false, new Exception(resolveAndLocaliseException(e.getCause(), languageStrings))));
                }
            }
        });
    }

    /**
     * gets a list of provider for the specified email address
     */
    public void getProvidersForEmail(String email, AFBAsyncTaskCallback<Pair<List<String>, Exception>> callback) {

        // Before init this returns without ever calling back, so any caller waiting on the
        // callback waits forever. The login flows built on this lookup then stall in the same way.
        if (mAuth == null) return;

        if (Utils.isEmpty(email)) {
            Log.w(TAG, "email is empty");

            if (callback != null)
                callback.onAsyncComplete(new Pair<>(null, new IllegalArgumentException("email is empty")));

            return;
        }

        mAuth.fetchSignInMethodsForEmail(email).addOnCompleteListener(new OnCompleteListener<SignInMethodQueryResult>() {
            @Override
            public void onComplete(Task<SignInMethodQueryResult> task) {

                try {

                    // getResult throws when the task failed. That exception is caught below and
                    // passed on as the error part of the pair, with a null list.
                    List<String> providers = task.getResult().getSignInMethods();

                    if (callback != null)
                        callback.onAsyncComplete(new Pair<>(providers, null));

                } // exceptions
                catch (Exception e) {

                    Log.w(TAG, e.getMessage());

                    if (callback != null)
                        callback.onAsyncComplete(new Pair<>(null, e));
                }
            }
        });
    }

    /**
     * initiates login/sign up process for user type
     */
    public void loginSignUp(AFBUserType user, AFBAsyncTaskCallback<AFBFirebaseLoginSignUpResponse> callback) {

        if (user == null) return;

        // Providers other than these four are ignored and the callback is never called. A null
        // user returns before the switch for the same reason.
        switch (user.getProvider()) {

            case "firebase":
                loginSignUpAnonymous(user, callback);
                break;

            case "facebook":
                loginSignUpFacebook(user, callback);
                break;

            case "google":
                loginSignUpGoogle(user, callback);
                break;

            case "password":
                loginSignUpEmail(user, user.getEmail(), user.getPassword(), callback);
                break;
        }
    }

    /**
     * call firebase to login or sign up anonymously
     *
     * @param callback calls back with firebase user or exception
     */
    private void loginSignUpAnonymous(AFBUserType user, AFBAsyncTaskCallback<AFBFirebaseLoginSignUpResponse> callback) {

        Log.d(TAG, "AFB:- Firebase login/sign up anonymous...");

        // On failure the callback runs twice, once from the complete listener and once from the
        // failure listener. Anonymous sign-in is always reported as SIGNED_UP, even when a session
        // already exists.
        mAuth.signInAnonymously()
                .addOnCompleteListener(task -> {

                    handleLoginSignUpComplete(user, task, callback, AFBFirebaseLoginSignUpResponse.LoginOrSignUp.SIGNED_UP);
                })
                .addOnFailureListener(exception -> {

                    if (callback != null) {

                        Log.e(TAG, "AFB:- Firebase login/sign up anonymous failed");

                        callback.onAsyncComplete(new AFBFirebaseLoginSignUpResponse(null, null, exception));
                    }
                });
    }

    /**
     * call google and then firebase to login or sign up with google
     *
     * @param callback calls back with firebase user or exception
     */
    private void loginSignUpGoogle(AFBUserType user, AFBAsyncTaskCallback<AFBFirebaseLoginSignUpResponse> callback) {

        Log.d(TAG, "AFB:- Firebase login/sign up Google...");

        AFBGoogle.getInstance().loginSignUp(new AFBAsyncTaskCallback<Pair<GoogleSignInAccount, Exception>>() {

            @Override
            public void onAsyncComplete(Pair<GoogleSignInAccount, Exception> result) {

                // call back with exception
                if (result.second != null || result.first == null) {

                    if (callback != null)
                        callback.onAsyncComplete(new AFBFirebaseLoginSignUpResponse(null, null, result.second));

                    return;
                }

                // hand off to the firebase login/sign up with credential method
                AuthCredential credential = AFBGoogle.getInstance().getCredential(result.first);
                loginSignUpWithCredential(credential, user, callback, result.first.getEmail(), "google");
            }
        });
    }

    /**
     * call facebook and then firebase to login or sign up with facebook
     *
     * @param callback calls back with firebase user or exception
     */
    private void loginSignUpFacebook(AFBUserType user, AFBAsyncTaskCallback<AFBFirebaseLoginSignUpResponse> callback) {

        Log.d(TAG, "AFB:- Firebase login/sign up Facebook...");

        AFBFacebook.getInstance().loginSignUp(new AFBAsyncTaskCallback<Pair<LoginResult, Exception>>() {

            @Override
            public void onAsyncComplete(Pair<LoginResult, Exception> result) {

                // call back with exception
                if (result.second != null || result.first == null) {

                    if (callback != null)
                        callback.onAsyncComplete(new AFBFirebaseLoginSignUpResponse(null, null, result.second));

                    return;
                }

                Log.d(TAG, "AFB:- Firebase Get Facebook users email address...");

                AFBFacebook.getInstance().getUserEmailAddress(result.first, new AFBAsyncTaskCallback<String>() {

                    @Override
                    public void onAsyncComplete(String email) {

                        // hand off to the firebase login/sign up with credential method
                        AuthCredential credential = AFBFacebook.getInstance().getCredential(result.first.getAccessToken());
                        loginSignUpWithCredential(credential, user, callback, email, "facebook");
                    }
                });
            }
        });
    }

    /**
     * call firebase to login or sign up using the credential specified
     * after checking the user's email it will decide to either link accounts or just login or sign up
     *
     * @param credential the provider credential
     * @param callback   calls back with firebase user or exception
     * @param email      user's email address
     * @param providerId provider id e.g. "facebook" or "google"
     */
    private void loginSignUpWithCredential(AuthCredential credential, AFBUserType user, AFBAsyncTaskCallback<AFBFirebaseLoginSignUpResponse> callback, String email, String providerId) {

        Log.d(TAG, "AFB:- Firebase login/sign up firebase with credential...");

        Log.d(TAG, "AFB:- Firebase Check to see if provider " + providerId + " is registered");

        // The provider name ("google" or "facebook") is mapped to the Firebase sign-in method id
        // inside the lookup. An error or a null result counts as not registered, so the flow falls
        // through to a plain sign-in rather than stopping.
        isUserRegisteredWithEmailByProvider(email, providerId, new AFBAsyncTaskCallback<Pair<Boolean, Exception>>() {

            @Override
            public void onAsyncComplete(Pair<Boolean, Exception> result) {

                boolean registered = result.first != null ? result.first : false;

                Log.d(TAG, "AFB:- Firebase User registered == " + registered);

                FirebaseUser fbUser = getCurrentUser();

                // An anonymous user whose email has no record for this provider keeps the same uid
                // by linking the new credential to it. In every other case, including no current
                // user, this is a fresh sign-in that replaces any anonymous session.
                if (fbUser != null && fbUser.isAnonymous() && !registered) {

                    Log.d(TAG, "AFB:- Firebase User is anonymous and not registered so we attempt to link accounts...");

                    // Both the complete and the failure listeners fire on a failed task, so a
                    // failure reaches the callback twice: once with the localised message and once
                    // with the raw exception.
                    fbUser.linkWithCredential(credential).addOnCompleteListener(task -> {

                        handleLoginSignUpComplete(user, task, callback, AFBFirebaseLoginSignUpResponse.LoginOrSignUp.SIGNED_UP);
                    }).addOnFailureListener(exception -> {

                        if (callback != null) {

                            callback.onAsyncComplete(new AFBFirebaseLoginSignUpResponse(null, null, exception));
                        }
                    });

                    return;
                }

                mAuth.signInWithCredential(credential)
                        .addOnCompleteListener(task -> {

                            handleLoginSignUpComplete(user, task, callback, AFBFirebaseLoginSignUpResponse.LoginOrSignUp.LOGGED_IN);
                        })
                        .addOnFailureListener(exception -> {

                            if (callback != null) {

                                callback.onAsyncComplete(new AFBFirebaseLoginSignUpResponse(null, null, exception));
                            }
                        });
            }
        });
    }

    /**
     * checks to see if the specified email address is registered
     * <p>
     * then starts the login or sign up process depending on the result
     *
     * @param callback calls back with firebase user or exception
     */
    private void loginSignUpEmail(AFBUserType user, String email, String password, AFBAsyncTaskCallback<AFBFirebaseLoginSignUpResponse> callback) {

        Log.d(TAG, "AFB:- Firebase login/sign up firebase with email...");

        // email or password is empty
        if (Utils.isEmpty(email) || Utils.isEmpty(password)) {

            if (callback != null) {
                Log.e(TAG, "AFB:- Firebase login/sign up firebase with email error, email or password is empty");
                callback.onAsyncComplete(new AFBFirebaseLoginSignUpResponse(null, null, new IllegalArgumentException("email or user is empty")));
            }

            return;
        }

        Log.d(TAG, "AFB:- Firebase Check to see if email " + email + " is registered");

        // This reads the email from the user object again rather than the checked parameter; for
        // the "password" path both are the same value.
        isUserRegisteredByEmail(user.getEmail(), new AFBAsyncTaskCallback<Pair<Boolean, Exception>>() {

            @Override
            public void onAsyncComplete(Pair<Boolean, Exception> result) {

                // error checking if email is registered
                if (result.second != null || result.first == null) {

                    if (callback != null) {

                        String errorMessage = resolveAndLocaliseException(result.second, languageStrings);

                        Log.e(TAG, "AFB:- Firebase Error checking if email " + email + " is registered " + errorMessage);

                        callback.onAsyncComplete(new AFBFirebaseLoginSignUpResponse(null, null, new Exception(errorMessage)));
                    }

                    return;
                }

                // registered so attempt to log in
                if (result.first.booleanValue()) {
                    Log.d(TAG, "AFB:- Firebase Email is registered so attempt login");
                    loginEmail(user, email, password, callback);
                }
                // new so attempt sign up
                else {
                    Log.d(TAG, "AFB:- Firebase Email is not registered so register");
                    signUpEmail(user, email, password, callback);
                }
            }
        });
    }

    /**
     * try to log in with existing email address
     */
    private void loginEmail(AFBUserType user, String email, String password, AFBAsyncTaskCallback<AFBFirebaseLoginSignUpResponse> callback) {

        if (mAuth == null) return;

        mAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(task -> handleLoginSignUpComplete(user, task, callback, AFBFirebaseLoginSignUpResponse.LoginOrSignUp.LOGGED_IN));
    }

    /**
     * try to sign up with new email address
     */
    private void signUpEmail(AFBUserType user, String email, String password, AFBAsyncTaskCallback<AFBFirebaseLoginSignUpResponse> callback) {

        if (mAuth == null) return;

        FirebaseUser currentUser = getCurrentUser();

        // An anonymous session is upgraded by linking, so its uid and data are carried over to the
        // new email account.
        if (currentUser != null && currentUser.isAnonymous()) {

            currentUser.linkWithCredential(EmailAuthProvider.getCredential(email, password))
                    .addOnCompleteListener(task -> handleLoginSignUpComplete(user, task, callback, AFBFirebaseLoginSignUpResponse.LoginOrSignUp.SIGNED_UP));
        } else {

            mAuth.createUserWithEmailAndPassword(email, password)
                    .addOnCompleteListener(task -> handleLoginSignUpComplete(user, task, callback, AFBFirebaseLoginSignUpResponse.LoginOrSignUp.SIGNED_UP));
        }
    }

    /**
     * handles the response of the various login methods
     */
    private void handleLoginSignUpComplete(AFBUserType user, Task<AuthResult> task, AFBAsyncTaskCallback<AFBFirebaseLoginSignUpResponse> callback, AFBFirebaseLoginSignUpResponse.LoginOrSignUp loginOrSignUp) {

        // Before init nothing is reported, so the callback never fires.
        if (task == null || mAuth == null) return;


        if (task.isSuccessful()) {

            if (callback != null)
                callback.onAsyncComplete(new AFBFirebaseLoginSignUpResponse(task.getResult().getUser(), loginOrSignUp, null));
        } else {

            if (callback != null) {

                // Unmapped Firebase error codes and a missing string set both produce null, so the
                // wrapped exception may have a null message.
                String errorMessage = resolveAndLocaliseException(task.getException(), languageStrings);

                Log.e(TAG, "AFB:- Firebase Error during login/sign up with firebase, " + errorMessage);

                callback.onAsyncComplete(new AFBFirebaseLoginSignUpResponse(null, null, new Exception(errorMessage)));
            }
        }
    }


    /**
     * sends an email verification for email user
     */
    public boolean sendEmailVerificationRequest() {

        if (mAuth == null) return false;

        FirebaseUser fbUser = getCurrentUser();

        // This returns true whenever init has run, even when there is no user and no email is
        // sent.
        if (fbUser != null) {
            fbUser.sendEmailVerification();
        }

        return true;
    }

    /**
     * Both providers receive every activity result; each one is expected to ignore request codes
     * that are not its own.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        AFBFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
        AFBGoogle.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * signs the current user out
     */
    public void logout() {

        if (mAuth == null) return;

        mAuth.signOut();
    }

    /**
     * Firebase exception helper
     *
     * @param throwable exception returned by Firebase
     */
    private String resolveAndLocaliseException(Throwable throwable, AFBLanguageStrings strings) {

        if (throwable instanceof FirebaseAuthException) {

            FirebaseAuthException e = (FirebaseAuthException) throwable;
            String error = e.getErrorCode();
            return resolveAndLocaliseException(error, strings);

        } else if (throwable instanceof FirebaseNetworkException) {

            // Network failures map to the configured network string, or to null when no strings
            // are set.
            return strings != null ? strings.networkError : null;

        } else {

            return throwable != null ? throwable.getLocalizedMessage() : null;
        }
    }

    private String resolveAndLocaliseException(String source, AFBLanguageStrings strings) {

        // A null code or a missing string set yields null, the same result as an unmapped code.
        if (strings == null || source == null) return null;

        switch (source) {

            case "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL":
                return strings.firebaseAccountAlreadyExistsWithDifferentCredentials;

            case "ERROR_INVALID_CREDENTIAL":
                return strings.firebaseInvalidCredential;

            case "ERROR_INVALID_EMAIL":
                return strings.firebaseBadlyFormattedEmail;

            case "ERROR_WRONG_PASSWORD":
                return strings.firebaseInvalidPassword;

            case "ERROR_EMAIL_ALREADY_IN_USE":
                return strings.firebaseEmailAddressIsAlreadyInUseByAnotherAccount;

            case "ERROR_USER_DISABLED":
                return strings.firebaseAccountDisabled;

            case "ERROR_USER_NOT_FOUND":
                return strings.firebaseUserNotFound;

            case "ERROR_WEAK_PASSWORD":
                return strings.firebaseWeakPassword;

            default:
                return null;
        }
    }


    /**
     * Firebase login/sign up response
     */
    public static class AFBFirebaseLoginSignUpResponse {

        public enum LoginOrSignUp {
            LOGGED_IN,
            SIGNED_UP
        }

        public FirebaseUser user;
        public LoginOrSignUp type;
        public Exception e;

        public AFBFirebaseLoginSignUpResponse(FirebaseUser user, LoginOrSignUp type, Exception e) {

            this.user = user;
            this.type = type;
            this.e = e;
        }
    }
}
