/*
 * Starts the login. onNext trims and checks the email, stores it on the user and asks AFBAuth
 * which providers know that address, and the answer picks the password or account create screen.
 * Google and Facebook go straight to loginSignUpUser, whose reply either ends the login or opens
 * the almost done screen. Progress shows from each request until its callback runs.
 */
package com.renvolia.framework.firebaseauth.viewmodel.fragment.loginsignup;

import androidx.core.util.Pair;
import androidx.databinding.Bindable;

import com.google.firebase.auth.EmailAuthProvider;
import com.renvolia.framework.firebaseauth.AFBAsyncTaskCallback;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.BR;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.utils.AFBEmailValidator;
import com.renvolia.framework.firebaseauth.utils.OnOkInSoftKeyboardListener;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.AFBFragmentVM;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * First login screen: an email, then the password screen for a registered email or the account
 * create screen for a new one; or Google / Facebook sign-in.
 */
public class AFBLoginSignUpFragmentVM<T extends AFBLoginSignUpFragmentVM.ViewInterface> extends AFBFragmentVM<T> implements OnOkInSoftKeyboardListener {

    @Bindable public String email;
    @Bindable public String emailError;

    /**
     * Passed on to the next screen, so that screen receives this same object.
     */
    protected AFBUserType user;

    /**
     * Both callbacks live in fields because AFBAuth holds only WeakReferences to them, and each
     * turns the progress off before handling its result.
     */
    private final AFBAsyncTaskCallback<Pair<List<String>, Exception>> providersCallback = result -> {
        inProgress(false);
        handleProvidersForEmail(result);
    };

    private final AFBAsyncTaskCallback<AFBAuth.AFBLoginSignUpResponse> loginCallback = response -> {
        inProgress(false);
        handleLoginSignUpResponse(response);
    };

    public void init(AFBUserType user) {
        this.user = user;
        bindData();
    }

    public void onNext() {
        if (email != null) email = email.trim();
        // With a null user the email error still updates, but no request is made.
        if (!validateEmail() || user == null) return;
        user.setEmail(email);
        inProgress(true);
        AFBAuth.getInstance().getProvidersForEmail(email, new WeakReference<>(providersCallback));
    }

    @Override
    public void onOkInSoftKeyboard() {
        onNext();
    }

    public void loginGoogle() {
        loginWithProvider("google");
    }

    public void loginFacebook() {
        loginWithProvider("facebook");
    }

    private void loginWithProvider(String provider) {
        if (user == null) return;
        // This label is what AFBAuth receives on the user.
        user.setProvider(provider);
        inProgress(true);
        AFBAuth.getInstance().loginSignUpUser(user, new WeakReference<>(loginCallback));
    }

    protected boolean validateEmail() {
        boolean valid = new AFBEmailValidator().validate(email);
        emailError = valid ? null : getEmailValidationError();
        notifyPropertyChanged(BR.emailError);
        return valid;
    }

    protected void handleProvidersForEmail(Pair<List<String>, Exception> result) {
        // An error comes first, and with no view the answer is dropped.
        if (result.second != null) {
            toast(result.second.getLocalizedMessage());
        } else if (view == null) {
            return;
        } else if (result.first != null && result.first.contains(EmailAuthProvider.PROVIDER_ID)) {
            view.showPassword(user);
        } else {
            view.showAccountCreate(user);
        }
    }

    /**
     * A signed-in user with a complete sign-up ends the login; otherwise the almost done screen
     * collects the rest.
     */
    protected void handleLoginSignUpResponse(AFBAuth.AFBLoginSignUpResponse response) {
        if (response.e != null || response.user == null) {
            if (response.e != null) toast(response.e.getLocalizedMessage());
        } else if (response.user.isSignUpComplete()) {
            launchHome();
        } else if (view != null) {
            view.showAlmostDone(response.user);
        }
    }

    protected String getEmailValidationError() {
        return "Please enter a valid email address";
    }

    public interface ViewInterface<Z extends AFBLoginSignUpFragmentVM> extends AFBFragmentVM.ViewInterface<Z> {
        void showPassword(AFBUserType user);

        void showAccountCreate(AFBUserType user);

        void showAlmostDone(AFBUserType user);
    }
}
