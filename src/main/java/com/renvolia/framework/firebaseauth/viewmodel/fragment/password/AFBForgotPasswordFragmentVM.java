package com.renvolia.framework.firebaseauth.viewmodel.fragment.password;

import android.util.Log;

import androidx.databinding.Bindable;

import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.BR;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.utils.AFBEmailValidator;
import com.renvolia.framework.firebaseauth.utils.OnOkInSoftKeyboardListener;
import com.renvolia.framework.firebaseauth.utils.Utils;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.AFBFragmentVM;

/**
 * View model for the forgot password screen; the Enter/OK key on the soft keyboard and the reset
 * action follow the same path.
 */
public class AFBForgotPasswordFragmentVM<T extends AFBForgotPasswordFragmentVM.ViewInterface> extends AFBFragmentVM<T> implements OnOkInSoftKeyboardListener {

    private static final String TAG = AFBForgotPasswordFragmentVM.class.getSimpleName();

    // Bindings


    /**
     * Pre-filled email received from the previous screen in flow
     */
    @Bindable
    public String email;

    /**
     * Error to display for email on the screen
     */
    @Bindable
    public String emailError;


    // InitViewModel


    /**
     * Initializes view model for the forgot password screen.
     *
     * @param user User details received from parent screen.
     */
    public void init(AFBUserType user) {

        // The email is set before binding so the first bind already shows the pre-filled value.
        setEmail(user);
        bindData();

    }


    /**
     * Sets email to be displayed on the screen.
     */
    protected void setEmail(AFBUserType user) {

        // A null user leaves the email unset, so the field starts empty and validation reports the
        // error on reset.
        if (user == null) {
            return;
        }

        // Prefilled Email
        this.email = user.getEmail();

    }


    // Lifecycle


    @Override
    public void onOkInSoftKeyboard() {
        reset();
    }


    // Actions


    /**
     * Resets password for the user entered email.
     */
    public void reset() {

        Log.d(TAG, "AFB:- validate input");
        // Trimming happens before validation so leading or trailing spaces around a pasted address
        // do not make it fail; a null email skips the trim.
        if (!Utils.isEmpty(email)) {
            email = email.trim();
        }

        if (validateInput()) {
            Log.d(TAG, "AFB:- Sending password reset");
            sendPasswordReset();
        }

    }


    /**
     * Sends password reset to the entered email.
     */
    protected void sendPasswordReset() {

        AFBAuth auth = AFBAuth.getInstance();
        // Once sent, the confirmation is shown and the screen closes; a failure (such as an
        // unknown email) is shown as the email's error.
        auth.sendPasswordReset(email, e -> {
            if (e == null) {
                toast(getPasswordResetConfirmationText());
                Log.d(TAG, "AFB:- finish");
                finish();
            } else {
                emailError = e.getLocalizedMessage();
                notifyPropertyChanged(BR.emailError);
            }
        });

    }


    // Validations


    /**
     * Validates input.
     *
     * @return Whether input is valid or not
     */
    private boolean validateInput() {

        // Email Validation
        return validateEmail();

    }


    /**
     * Validates email.
     */
    protected boolean validateEmail() {

        AFBEmailValidator emailValidator = new AFBEmailValidator();
        // The empty check runs first, so a null email never reaches the validator.
        if (Utils.isEmpty(email) || !emailValidator.validate(email)) {
            Log.d(TAG, "AFB:- email invalid");
            emailError = getEmailValidationError();
            // The error is cleared and notified on success as well, so a message from an earlier
            // failed attempt is removed from the screen.
            notifyPropertyChanged(BR.emailError);
            return false;
        } else {
            Log.d(TAG, "AFB:- email valid");
            emailError = null;
            notifyPropertyChanged(BR.emailError);
            return true;
        }

    }


    // Messages


    /**
     * @return Message to be shown when email is invalid
     */
    protected String getEmailValidationError() {
        return "Please enter a valid email address";
    }


    /**
     * @return Confirmation email message displayed when reset email is sent to the user.
     */
    protected String getPasswordResetConfirmationText() {
        return "An email has been sent, follow the link to reset your password";
    }


    /**
     * Interface class that list down the methods View must provide to the view model
     *
     * @param <Z> Extending class of the AFBForgotPasswordFragmentVM
     */
    public interface ViewInterface<Z extends AFBForgotPasswordFragmentVM> extends AFBFragmentVM.ViewInterface<Z> {


    }


}
