/*
 * Collects the last sign-up details and finishes the account. init fills the gender list with the
 * hint at the end, the date picker writes dob through onDateSet, and onFinish validates, copies
 * the answers onto the user, then either uses the account already signed in with that provider or
 * signs up through AFBAuth. Both routes meet in completeSignUp, which saves the user, sends a
 * verification mail when one is due, and opens either the verification screen or home.
 */
package com.renvolia.framework.firebaseauth.viewmodel.fragment.almostdone;

import androidx.databinding.Bindable;

import com.google.firebase.auth.EmailAuthProvider;
import com.renvolia.framework.firebaseauth.AFBAsyncTaskCallback;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.BR;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.AFBFragmentVM;
import com.renvolia.framework.firebaseauth.views.datepicker.AFBDatePickerEditText;
import com.renvolia.framework.firebaseauth.views.spinner.AFBSpinnerItem;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Last sign-up screen: date of birth, gender, marketing opt-in and the terms. On finish a new
 * account is signed up (or the signed-in one kept), the fields are saved and the login ends.
 */
public class AFBAlmostDoneFragmentVM<T extends AFBAlmostDoneFragmentVM.ViewInterface> extends AFBFragmentVM<T> implements AFBDatePickerEditText.DatePickerEditTextCallback {

    /**
     * Must match the text that onDateSet writes, or validateDob would reject every picked date.
     */
    private static final String DOB_FORMAT = "dd/MM/yyyy";

    @Bindable public String dob;
    @Bindable public String dobError;
    @Bindable public List<AFBSpinnerItem> genders = new ArrayList<>();
    @Bindable public AFBSpinnerItem selectedGender;
    @Bindable public String genderError;
    @Bindable public Boolean sendNewsletter = false;
    @Bindable public Boolean agreeToTermsOfService = false;
    @Bindable public String termsError;

    /**
     * The user being signed up; onFinish does nothing while it is null.
     */
    protected AFBUserType user;

    /**
     * Kept in a field because AFBAuth receives only a WeakReference, so this reference keeps the
     * callback alive until the reply comes. A reply with neither a user nor an exception only
     * clears the progress.
     */
    private final AFBAsyncTaskCallback<AFBAuth.AFBLoginSignUpResponse> signUpCallback = response -> {
        inProgress(false);
        if (response.e != null || response.user == null) {
            if (response.e != null) toast(response.e.getLocalizedMessage());
        } else {
            completeSignUp(response.user);
        }
    };

    /**
     * The hint is the last spinner item, the one shown before a gender is chosen.
     */
    public void init(List<String> genders, String genderHint, AFBUserType user) {
        this.user = user;
        // Example: values A and B with hint H give the list A, B, H, with H selected.
        for (String gender : genders) this.genders.add(new AFBSpinnerItem(gender, false));
        selectedGender = new AFBSpinnerItem(genderHint, true);
        this.genders.add(selectedGender);
        bindData();
    }

    public void onFinish() {
        // Validation runs first, so the errors show even when there is no user.
        if (!validateInput() || user == null) return;
        user.setDob(dob);
        user.setGender(selectedGender.isHint() ? null : selectedGender.getValue());
        user.setMarketing(sendNewsletter);
        AFBAuth auth = AFBAuth.getInstance();
        // When AFBAuth reports that the current account uses this provider, that account's user is
        // completed without a sign-up call.
        if (auth.isCurrentUserUsingProvider(user.getProvider())) {
            completeSignUp(auth.getAFBUser());
        } else {
            inProgress(true);
            auth.loginSignUpUser(user, new WeakReference<>(signUpCallback));
        }
    }

    /**
     * Saves the signed-up user; a new email account is sent its verification mail.
     */
    protected void completeSignUp(AFBUserType signedUp) {
        // Signing up can return a different user object, so the answers set only on user are
        // copied onto it first.
        if (signedUp != user) {
            signedUp.setDob(user.getDob());
            signedUp.setGender(user.getGender());
            signedUp.setMarketing(user.isMarketing());
        }
        AFBAuth auth = AFBAuth.getInstance();
        auth.completeSignUpForAFBUser(signedUp);
        // The send is tried only for email accounts not yet marked, and the account is marked only
        // when the send reports true.
        if (EmailAuthProvider.PROVIDER_ID.equals(signedUp.getProvider()) && !signedUp.isEmailVerificationSent()
                && auth.sendEmailVerificationRequest()) {
            auth.setEmailVerificationRequestSent(signedUp);
        }
        if (auth.isLoggedInButNotVerified()) {
            if (view != null) view.showEmailVerificationPage(signedUp);
        } else {
            launchHome();
        }
    }

    @Override
    public void onDateSet(int year, int month, int day) {
        // DatePicker months start at 0, hence month + 1. Example: year 1990, month 0 and day 5
        // give 05/01/1990.
        dob = String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year);
        notifyPropertyChanged(BR.dob);
    }

    @Override
    public void onCancelDateSet() {
    }

    /**
     * Every check runs, so each field shows its error at once.
     */
    protected boolean validateInput() {
        boolean dobValid = validateDob(dob);
        boolean genderValid = validateGender(selectedGender);
        boolean termsValid = validateTerms(agreeToTermsOfService);
        return dobValid && genderValid && termsValid;
    }

    /**
     * A date of birth in the past, as the date picker writes it.
     */
    protected boolean validateDob(String dob) {
        boolean valid;
        try {
            SimpleDateFormat format = new SimpleDateFormat(DOB_FORMAT, Locale.US);
            format.setLenient(false);
            // Strict parsing rejects impossible dates such as 31/02/2000. A null dob or a date not
            // before now is invalid, and null never reaches parse.
            valid = dob != null && format.parse(dob).before(new Date());
        } catch (ParseException e) {
            valid = false;
        }
        dobError = valid ? null : getDOBValidationError();
        notifyPropertyChanged(BR.dobError);
        return valid;
    }

    protected boolean validateGender(AFBSpinnerItem gender) {
        // The hint item counts as no choice.
        boolean valid = gender != null && !gender.isHint();
        genderError = valid ? null : getGenderValidationError();
        notifyPropertyChanged(BR.genderError);
        return valid;
    }

    protected boolean validateTerms(Boolean agreed) {
        boolean valid = Boolean.TRUE.equals(agreed);
        termsError = valid ? null : getTermsValidationError();
        notifyPropertyChanged(BR.termsError);
        return valid;
    }

    /**
     * Protected, so a subclass can supply its own wording; the same holds for the other message
     * getters.
     */
    protected String getDOBValidationError() {
        return "Please enter your date of birth";
    }

    protected String getGenderValidationError() {
        return "Please select your gender";
    }

    protected String getTermsValidationError() {
        return "Please agree to the terms of service";
    }

    public interface ViewInterface<Z extends AFBAlmostDoneFragmentVM> extends AFBFragmentVM.ViewInterface<Z> {
        /**
         * Called when the account still needs its email verified.
         */
        void showEmailVerificationPage(AFBUserType user);
    }
}
