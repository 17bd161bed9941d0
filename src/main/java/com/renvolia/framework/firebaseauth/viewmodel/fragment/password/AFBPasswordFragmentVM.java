package com.renvolia.framework.firebaseauth.viewmodel.fragment.password;

import android.util.Log;

import androidx.core.util.Pair;
import androidx.databinding.Bindable;

import com.renvolia.framework.firebaseauth.AFBAsyncTaskCallback;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.BR;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.utils.OnOkInSoftKeyboardListener;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.AFBFragmentVM;

import java.lang.ref.WeakReference;

/**
 * Base ViewModel for the password screen.
 */
public class AFBPasswordFragmentVM<T extends AFBPasswordFragmentVM.ViewInterface> extends AFBFragmentVM<T> implements OnOkInSoftKeyboardListener {

    private static final String TAG = AFBPasswordFragmentVM.class.getSimpleName();


    // Bindings


    /**
     * Entered password by the user
     */
    @Bindable
    public String password;

    /**
     * Error to display for password on the screen
     */
    @Bindable
    public String passwordError;


    /**
     * User for whom the password is entered
     */
    protected AFBUserType user;

    /**
     * Login callback kept here so it stays alive while only weakly referenced elsewhere
     */
    private AFBAsyncTaskCallback loginCallbackObj;

    /**
     * Email verification callback kept here so it stays alive while only weakly referenced elsewhere
     */
    private AFBAsyncTaskCallback emailVerficationCheckobj;


    // InitViewModel


    /**
     * Initializes view model for the Password Fragment.
     *
     * @param user User for which details will be entered
     */
    public void init(AFBUserType user) {

        // Save User
        this.user = user;
        bindData();

    }


    // Lifecycle


    /**
     * Logs the user into the system if password is valid.
     */
    public void onNext() {

        Log.d(TAG, "AFB:- validate input");
        // The user is populated and logged in only after the password passes validation; a failed
        // check just shows the error.
        if (validateInput()) {

            Log.d(TAG, "AFB:- populate user");
            populateUser();
            Log.d(TAG, "AFB:- login user");
            loginUser(user);

        }

    }


    /**
     * from OnOkInSoftKeyboardListener
     */
    @Override
    public void onOkInSoftKeyboard() {
        onNext();
    }


    /**
     * Populates user object for log in
     */
    protected void populateUser() {

        if (user == null) {
            return;
        }

        // The provider is marked as "password" so the login call treats this user as an email and
        // password sign-in.
        user.setProvider("password");
        user.setPassword(password);

    }


    // Actions


    /**
     * @return Whether password is valid or not
     */
    protected boolean validateInput() {
        return validatePassword(password);
    }


    /**
     * Validates the password
     *
     * @param password User entered password
     * @return Minimum password length should be minimum 6 characters.
     */
    protected boolean validatePassword(String password) {

        // A null password is treated as too short; the limit is at least 6 characters, so "abc12"
        // fails and "abc123" passes.
        if (password == null || password.length() < 6) {
            passwordError = getPasswordValidationError();
            notifyPropertyChanged(BR.passwordError);
            return false;
        } else {
            passwordError = null;
            notifyPropertyChanged(BR.passwordError);
            return true;
        }

    }


    /**
     * Logs in user into the system.
     *
     * @param user User to log into the system
     */
    private void loginUser(AFBUserType user) {

        if (user == null) {
            return;
        }

        // The callback is passed only through a WeakReference below, so it is also kept in a
        // field to stay alive until the login completes.
        loginCallbackObj = new AFBAsyncTaskCallback<AFBAuth.AFBLoginSignUpResponse>() {
            @Override
            public void onAsyncComplete(AFBAuth.AFBLoginSignUpResponse response) {
                inProgress(false);
                handleLoginSignUpResponse(response);
            }
        };

        WeakReference loginCallback = new WeakReference(loginCallbackObj);

        // The progress indicator is switched off inside the callback, so it stays on until a
        // response arrives.
        inProgress(true);
        AFBAuth.getInstance().loginSignUpUser(user, loginCallback);

    }


    /**
     * Handles response received from login attempt.
     *
     * @param response Response received from login attempt
     */
    protected void handleLoginSignUpResponse(AFBAuth.AFBLoginSignUpResponse response) {

        if (response == null) {
            return;
        }

        // Success needs both no exception and a user; any other mix, such as no exception with a
        // null user, goes to the exception handler, which shows nothing when the exception is
        // null.
        if (response.e == null && response.user != null) {
            Log.d(TAG, "AFB:- login success");
            handleLoginSignUpComplete(response.user);
        } else {
            Log.d(TAG, "AFB:- login failed");
            handleLoginSignUpException(response.e);
        }

    }


    /**
     * Handles completion of the login process.
     *
     * @param user User logged in wth complete details
     */
    protected void handleLoginSignUpComplete(AFBUserType user) {

        if (user == null) {
            return;
        }

        Log.d(TAG, "AFB:- check if sign up complete");
        // A user whose sign-up is incomplete goes to the almost done page before any email
        // verification check.
        if (user.isSignUpComplete()) {

            Log.d(TAG, "AFB:- sign up complete check if email verified");
            checkEmailIsVerified();

        } else {

            Log.d(TAG, "AFB:- sign up not complete show almost done");
            showAlmostDone(user);

        }

    }


    /**
     * Checks whether logged in user's email is verified or not.
     */
    protected void checkEmailIsVerified() {

        emailVerficationCheckobj = new AFBAsyncTaskCallback<Pair<Boolean, Exception>>() {
            @Override
            public void onAsyncComplete(Pair<Boolean, Exception> response) {
                inProgress(false);
                handleEmailVerificationCheckResponse(response);
            }
        };

        WeakReference emailVerficationCheck = new WeakReference(emailVerficationCheckobj);

        // Progress is switched off here, before the check starts, and again in the callback, so no
        // indicator shows during the verification check.
        inProgress(false);
        AFBAuth.getInstance().isCurrentUserEmailVerified(emailVerficationCheck);

    }


    /**
     * Handles response received from email verification check for logged in user.
     *
     * @param response Response received from email verification check
     */
    protected void handleEmailVerificationCheckResponse(Pair<Boolean, Exception> response) {

        if (response == null) {
            return;
        }

        // A null verification flag counts as not verified and leads to the verification page.
        if (response.first != null && response.first) {
            Log.d(TAG, "AFB:- email verified, launch home");
            launchHome();
        } else {
            Log.d(TAG, "AFB:- email not verified, show verification page");
            // The page receives the user stored at init, not the user returned by the login
            // response.
            showEmailVerificationPage(user);
        }

    }


    /**
     * Shows almost done page to collect remaining details
     *
     * @param user User who logged in
     */
    protected void showAlmostDone(AFBUserType user) {

        // The view may already be detached when an async response arrives, so navigation is
        // skipped when it is null.
        if (view == null) {
            return;
        }

        ((ViewInterface) view).showAlmostDone(user);

    }


    /**
     * Completes the login process by launching home page or finishing the task
     */
    protected void launchHome() {

        AFBAuth auth = AFBAuth.getInstance();
        // Both branches mark the login process complete before leaving, either by showing home or
        // by finishing the task.
        if (auth.isFinishByLaunchingHome()) {

            Log.d(TAG, "AFB:- finish by launching home");
            auth.loginProcessComplete();
            showHomePage();

        } else {

            Log.d(TAG, "AFB:- finish task");
            auth.loginProcessComplete();
            finishTask();

        }

    }


    /**
     * Handles and shows the exception on the screen.
     *
     * @param e Exception to show on the screen
     */
    protected void handleLoginSignUpException(Exception e) {

        if (e != null) {
            toast(e.getLocalizedMessage());
        }

    }


    /**
     * Displays email verification page to let user verify it's email.
     *
     * @param user User whose email to be verified
     */
    protected void showEmailVerificationPage(AFBUserType user) {

        if (view == null) {
            return;
        }

        ((ViewInterface) view).showEmailVerificationPage(user);

    }


    /**
     * Shows forgot password screen.
     */
    public void onForgotPassword() {

        if (view == null) {
            return;
        }

        ((ViewInterface) view).showForgotPassword();

    }


    // Messages


    /**
     * @return Message to be shown when password is invalid
     */
    protected String getPasswordValidationError() {
        return "Please enter a password with 6 or more characters";
    }


    /**
     * Interface class that list down the methods View must provide to the view model
     *
     * @param <Z> Extending class of the AFBPasswordFragmentVM
     */
    public interface ViewInterface<Z extends AFBPasswordFragmentVM> extends AFBFragmentVM.ViewInterface<Z> {

        /**
         * Shows almost done page to collect remaining details
         *
         * @param user User who logged in and required to complete almost done page
         */
        void showAlmostDone(AFBUserType user);

        /**
         * Displays email verification page to let user verify it's email.
         *
         * @param user User who logged in and requires to verify email
         */
        void showEmailVerificationPage(AFBUserType user);

        /**
         * Shows forgot password screen.
         */
        void showForgotPassword();

    }


}
