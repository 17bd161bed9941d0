/*
 * Drives the verify-your-email screen. init sends the mail only when AFBAuth has none recorded as
 * sent, onVerified asks AFBAuth whether the address is verified and ends the login when it is, and
 * onLater ends the login unverified while the deadline read at init has not passed.
 */
package com.renvolia.framework.firebaseauth.viewmodel.fragment.emailverif;

import androidx.core.util.Pair;
import androidx.databinding.Bindable;

import com.renvolia.framework.firebaseauth.AFBAsyncTaskCallback;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.AFBFragmentVM;

import java.lang.ref.WeakReference;

/**
 * Email verification screen: sends the verification mail once, then checks whether the link in it
 * was followed. Until the deadline has passed the user may go on unverified.
 */
public class AFBEmailVerifFragmentVM<T extends AFBEmailVerifFragmentVM.ViewInterface> extends AFBFragmentVM<T> {

    @Bindable public String email;
    @Bindable public Boolean emailVerificationDeadlineExpired;

    protected AFBUserType user;

    /**
     * Held in a field because only a WeakReference goes to AFBAuth. Any result but true, including
     * an error, shows the not-verified text.
     */
    private final AFBAsyncTaskCallback<Pair<Boolean, Exception>> verifiedCallback = result -> {
        inProgress(false);
        if (Boolean.TRUE.equals(result.first)) {
            launchHome();
        } else {
            toast(getEmailNotVerifiedText());
        }
    };

    public void init(AFBUserType user) {
        this.user = user;
        AFBAuth auth = AFBAuth.getInstance();
        email = user == null ? null : user.getEmail();
        // Read once here, so the flag does not change while the screen stays open.
        emailVerificationDeadlineExpired = auth.emailVerificationDeadlineExpired();
        if (!auth.emailVerificationRequestSent()) sendVerification();
        bindData();
    }

    public void onVerified() {
        inProgress(true);
        AFBAuth.getInstance().isCurrentUserEmailVerified(new WeakReference<>(verifiedCallback));
    }

    public void onResend() {
        // Resend always calls the send request, even when one was sent before.
        sendVerification();
        toast(getEmailSentText());
    }

    public void onLater() {
        if (!emailVerificationDeadlineExpired) launchHome();
    }

    private void sendVerification() {
        AFBAuth auth = AFBAuth.getInstance();
        // The user is marked as sent only when the request reports true.
        if (auth.sendEmailVerificationRequest()) auth.setEmailVerificationRequestSent(user);
    }

    protected String getEmailNotVerifiedText() {
        return "Your email address is not verified yet, please follow the link in the email we sent you";
    }

    protected String getEmailSentText() {
        return "A verification email has been sent";
    }

    public interface ViewInterface<Z extends AFBEmailVerifFragmentVM> extends AFBFragmentVM.ViewInterface<Z> {
    }
}
