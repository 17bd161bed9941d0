/*
 * Backs the account-creation form. It holds bindable first name, last name and password fields
 * with their error texts, and validates them when next is pressed or the keyboard's Done key is
 * hit. On success it fills in the user given to init and hands that user to the view's
 * showAlmostDone. Each validator sets or clears its error field and notifies the binding, so
 * messages appear and disappear as input is re-checked. Subclasses can override the validators and
 * the error message getters.
 */
package com.renvolia.framework.firebaseauth.viewmodel.fragment.account;

import android.util.Log;

import androidx.databinding.Bindable;

import com.renvolia.framework.firebaseauth.BR;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.utils.OnOkInSoftKeyboardListener;
import com.renvolia.framework.firebaseauth.utils.Utils;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.AFBFragmentVM;

public class AFBAccountCreateFragmentVM<T extends AFBAccountCreateFragmentVM.ViewInterface>
        extends AFBFragmentVM<T>
        implements OnOkInSoftKeyboardListener {

    private static final String TAG = AFBAccountCreateFragmentVM.class.getSimpleName();

    @Bindable public String firstName;
    @Bindable public String firstNameError;
    @Bindable public String lastName;
    @Bindable public String lastNameError;
    @Bindable public String password;
    @Bindable public String passwordError;

    protected AFBUserType user;

    /**
     * Call this before onNext. Otherwise user stays null, populateUser writes nothing, and
     * showAlmostDone receives null.
     */
    public void init(AFBUserType user) {

        this.user = user;

        bindData();

    }

    public void onNext() {
        validateAndShowAlmostDone();
    }

    /**
     * Validates the data and if it is accepted then populates the user object
     * with the information and calls the view's showAlmostDone() method, passing
     * the user in as an argument.
     */
    protected void validateAndShowAlmostDone() {

        Log.d(TAG, "AFB:- validate input");
        // Only a form where all three fields pass reaches populateUser and the view.
        if(validateInput()) {
            Log.d(TAG, "AFB:- populate user");
            populateUser();
            Log.d(TAG, "AFB:- show almost done page");
            showAlmostDone(user);
        }

    }

    /**
     * Fills in the fields in our user object
     */
    protected void populateUser() {

        if(user == null) {return;}

        user.setProvider("password");
        // The two parts are joined with one space, so "Ann" and "Lee" give "Ann Lee". A null part
        // appears as the text "null".
        user.setName(firstName + " " + lastName);
        user.setPassword(password);

    }

    /**
     * Does the actual validating
     *
     * @return whether the validation passed or not
     */
    protected boolean validateInput() {

        boolean valid = true;

        // All three validators run even after one fails, so every field's error text is refreshed
        // in a single pass.
        boolean firstNameValid = validateFirstName(firstName);
        Log.d(TAG, "AFB:- first name valid == " + firstNameValid);
        if(!firstNameValid) {valid = false;}

        boolean lastNameValid = validateLastName(lastName);
        Log.d(TAG, "AFB:- last name valid == " + lastNameValid);
        if(!lastNameValid) {valid = false;}

        boolean passwordValid = validatePassword(password);
        Log.d(TAG, "AFB:- password valid == " + passwordValid);
        if(!passwordValid) {valid = false;}

        return valid;

    }

    protected boolean validateFirstName(String name) {

        // A name counts as empty by Utils.isEmpty's rule.
        if (Utils.isEmpty(name)) {

            firstNameError = getFirstNameValidationError();
            notifyPropertyChanged(BR.firstNameError);

            return false;
        }

        // Clearing the error and notifying removes a message left from an earlier failed attempt.
        firstNameError = null;
        notifyPropertyChanged(BR.firstNameError);

        return true;

    }

    protected boolean validateLastName(String name) {

        if (Utils.isEmpty(name)) {

            lastNameError = getLastNameValidationError();
            notifyPropertyChanged(BR.lastNameError);

            return false;
        }

        lastNameError = null;
        notifyPropertyChanged(BR.lastNameError);

        return true;

    }

    protected boolean validatePassword(String pwd) {
        // Null or fewer than 6 characters fails. "abcde" (5) fails and "abcdef" (6) passes.
        if (pwd == null || pwd.length() < 6) {

            passwordError = getPasswordValidationError();
            notifyPropertyChanged(BR.passwordError);

            return false;
        }

        passwordError = null;
        notifyPropertyChanged(BR.passwordError);

        return true;

    }

    // region ==================== View

    protected void showAlmostDone(AFBUserType user) {
        // With no view attached, the validated user is not passed on.
        if (view == null) {return;}
        view.showAlmostDone(user);
    }

    // endregion

    // region ==================== Interfaces

    @Override
    public void onOkInSoftKeyboard() {
        // The keyboard's Done key takes the same path as the next button.
        validateAndShowAlmostDone();
    }

    // endregion

    // region ==================== View interface

    public interface ViewInterface<Z extends AFBAccountCreateFragmentVM>
            extends AFBFragmentVM.ViewInterface<Z> {

        /**
         * Receives the user after populateUser has set its provider, name and password.
         */
        void showAlmostDone(AFBUserType user);

    }

    // endregion

    // region ==================== Error text messages

    protected String getFirstNameValidationError() {
        // Override these getters to supply other message text.
        return "Please enter a valid first name";
    }

    protected String getLastNameValidationError() {
        return "Please enter a valid last name";
    }

    protected String getPasswordValidationError() {
        return "Please enter a password with 6 or more characters";
    }

    // endregion
}
