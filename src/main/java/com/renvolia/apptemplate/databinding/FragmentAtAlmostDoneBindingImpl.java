/*
 * Keeps a form made of two headings, a date-of-birth or age field, a gender spinner, newsletter
 * and terms check boxes, privacy and terms link texts and a finish button in step with one
 * ATAlmostDoneFragmentVM. View-model changes set bits in the shared dirtyFlags mask.
 * executeBindings later copies and clears that mask, reads only the fields the set bits name, and
 * pushes the values into the views. Edits in the date field, spinner and check boxes flow back
 * through four inverse listeners that write straight into the view model's fields, and a finish
 * click reaches the view model through _internalCallbackOnClick. The constructor must assign every
 * view before invalidateAll runs, and setViewModel must register the model under local field 0 so
 * that onFieldChange hears its property changes.
 */
package com.renvolia.apptemplate.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.BR;

/**
 * Binding for a layout whose twelve tagged views are held as final fields; it implements the click
 * listener interface so the finish button's listener, created with source id 1 in the constructor,
 * calls back into _internalCallbackOnClick on this same object.
 */
public class FragmentAtAlmostDoneBindingImpl extends FragmentAtAlmostDoneBinding implements com.renvolia.apptemplate.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings gets null here and every view comes from
     * the tag-indexed array rather than from nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id alone; all twelve views this class keeps are read
     * from slots 0 to 11 of the mapped array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 1; shows strings.login_almost_done and takes the heading-one colour (bit 0x4), size
     * (0x8) and typeface (0x10).
     */
    @NonNull
    private final com.renvolia.apptemplate.views.ATTextView headingOneText;
    /**
     * Slot 10; gets link text built by ATTextView.setLinks from the privacy link and placeholder
     * lists, and is hidden with GONE when the link list is empty or null.
     */
    @NonNull
    private final com.renvolia.apptemplate.views.ATTextView privacyPolicyText;
    /**
     * Slot 11; treated like the privacy text but fed from the terms lists and the terms font size,
     * and it shares the terms font name with the privacy text.
     */
    @NonNull
    private final com.renvolia.apptemplate.views.ATTextView termsOfServiceText;
    /**
     * Slot 2; shown when either the date field or the newsletter box is shown, and hidden only
     * when both ageVisible and marketingVisible are false or null.
     */
    @NonNull
    private final com.renvolia.apptemplate.views.ATTextView headingTwoText;
    /**
     * Slot 3; carries the hint chosen by ageFormat, the dobError message, the shared field
     * background colour and the ageVisible visibility.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout dobInputLayout;
    /**
     * Slot 4; two-way bound to viewModel.dob through dobTextAttrChanged, and switched between date
     * and number input by ageFormat.
     */
    @NonNull
    private final com.renvolia.framework.firebaseauth.views.datepicker.AFBDatePickerEditText dobEditText;
    /**
     * Slot 5; wraps the spinner so that genderVisible and the field colour act on the whole block
     * rather than on the spinner alone.
     */
    @NonNull
    private final android.widget.FrameLayout genderContainer;
    /**
     * Slot 6; filled from viewModel.genders, shows genderError, and reports the user's choice back
     * through genderSelectionAttrChanged.
     */
    @NonNull
    private final com.renvolia.framework.firebaseauth.views.spinner.AFBSpinner genderSpinner;
    /**
     * Slot 7; two-way bound to sendNewsletter, labelled with marketingText, and visible only when
     * marketingVisible is true.
     */
    @NonNull
    private final com.renvolia.framework.firebaseauth.views.checkbox.AFBCheckBox sendNewsletterCheckBox;
    /**
     * Slot 8; two-way bound to agreeToTermsOfService, labelled with the strings text about
     * agreeing to the terms and privacy policy, and shows termsError through AFBCheckBox.setError.
     */
    @NonNull
    private final com.renvolia.framework.firebaseauth.views.checkbox.AFBCheckBox agreeToTermsCheckBox;
    /**
     * Slot 9; tinted from primaryColor, given text colours from primaryColor and
     * loginButtonTextColor, and its clicks end in viewModel.onFinish.
     */
    @NonNull
    private final com.renvolia.apptemplate.views.ATButton finishButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener finishButtonClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener dobTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the date field's text changes and copies the text into viewModel.dob. It does
        // this as a plain field write, so no property change is raised and no dirty bit is set by
        // this path.
        @Override
        public void onChange() {
            // Inverse of viewModel.dob
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(dobEditText);
            // localize variables for thread safety
            // viewModel
            com.renvolia.apptemplate.viewmodel.fragment.login.almostdone.ATAlmostDoneFragmentVM viewModel = mViewModel;
            // The view model is null before setViewModel is called or after it is set to null; in
            // that case the typed text is kept only by the field itself.
            if (viewModel != null) {
                // viewModel.dob
                viewModel.dob = callbackArg_0;
            }
        }
    };
    /**
     * Installed on the spinner by the AFBSpinner.setAdapter call in executeBindings. It pulls the
     * chosen AFBSpinnerItem with AFBSpinner.getSelectedValue and stores it in
     * viewModel.selectedGender without any change notification.
     */
    private androidx.databinding.InverseBindingListener genderSelectionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedGender
            com.renvolia.framework.firebaseauth.views.spinner.AFBSpinnerItem callbackArg_0 = com.renvolia.framework.firebaseauth.views.spinner.AFBSpinner.getSelectedValue(genderSpinner);
            // localize variables for thread safety
            // viewModel
            com.renvolia.apptemplate.viewmodel.fragment.login.almostdone.ATAlmostDoneFragmentVM viewModel = mViewModel;
            // Without a view model the selection is not recorded anywhere, and a later
            // setViewModel re-applies the new model's selectedGender over it.
            if (viewModel != null) {
                // viewModel.selectedGender
                viewModel.selectedGender = callbackArg_0;
            }
        }
    };
    /**
     * Wired to the newsletter box by CompoundButtonBindingAdapter.setListeners, but only on a full
     * rebind; each change of check state is copied into viewModel.sendNewsletter.
     */
    private androidx.databinding.InverseBindingListener sendNewsletterCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.sendNewsletter
            boolean callbackArg_0 = sendNewsletterCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.renvolia.apptemplate.viewmodel.fragment.login.almostdone.ATAlmostDoneFragmentVM viewModel = mViewModel;

            // Same null guard as the other inverse listeners, written as a stored flag; a missing
            // model drops the new check state.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // A plain field write that raises no property change, so the box's state is pushed
                // back into it only when bit 0x40000, bit 0 or bit 31 is set by some other path.
                viewModel.sendNewsletter = callbackArg_0;
            }
        }
    };
    /**
     * Mirrors the newsletter listener for the terms box and stores its check state in
     * viewModel.agreeToTermsOfService.
     */
    private androidx.databinding.InverseBindingListener agreeToTermsCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.agreeToTermsOfService
            boolean callbackArg_0 = agreeToTermsCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.renvolia.apptemplate.viewmodel.fragment.login.almostdone.ATAlmostDoneFragmentVM viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // No notification here either, so any termsError shown next to the box changes
                // only when the view model itself raises BR.termsError.
                viewModel.agreeToTermsOfService = callbackArg_0;
            }
        }
    };

    // Bit 0: viewModel, bits 1-30: its bound fields, bit 31: full rebind; higher bits mark evaluated branches
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the inflated tree and returns an array of twelve views indexed by their
     * binding tag numbers. The private constructor then casts that array slot by slot.
     */
    public FragmentAtAlmostDoneBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentAtAlmostDoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 tells the base class that this binding watches a single local observable, the view
        // model, which setViewModel registers under id 0.
        super(bindingComponent, root, 1);
        // Slot indices follow the layout's tags, not the field order: the headings are 1 and 2,
        // the form controls 3 to 9, and the policy texts 10 and 11.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the lookup tag left on a view once mapBindings has found it.
        this.rootLayout.setTag(null);
        this.headingOneText = (com.renvolia.apptemplate.views.ATTextView) bindings[1];
        this.headingOneText.setTag(null);
        this.privacyPolicyText = (com.renvolia.apptemplate.views.ATTextView) bindings[10];
        this.privacyPolicyText.setTag(null);
        this.termsOfServiceText = (com.renvolia.apptemplate.views.ATTextView) bindings[11];
        this.termsOfServiceText.setTag(null);
        this.headingTwoText = (com.renvolia.apptemplate.views.ATTextView) bindings[2];
        this.headingTwoText.setTag(null);
        this.dobInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.dobInputLayout.setTag(null);
        this.dobEditText = (com.renvolia.framework.firebaseauth.views.datepicker.AFBDatePickerEditText) bindings[4];
        this.dobEditText.setTag(null);
        this.genderContainer = (android.widget.FrameLayout) bindings[5];
        this.genderContainer.setTag(null);
        this.genderSpinner = (com.renvolia.framework.firebaseauth.views.spinner.AFBSpinner) bindings[6];
        this.genderSpinner.setTag(null);
        this.sendNewsletterCheckBox = (com.renvolia.framework.firebaseauth.views.checkbox.AFBCheckBox) bindings[7];
        this.sendNewsletterCheckBox.setTag(null);
        this.agreeToTermsCheckBox = (com.renvolia.framework.firebaseauth.views.checkbox.AFBCheckBox) bindings[8];
        this.agreeToTermsCheckBox.setTag(null);
        this.finishButton = (com.renvolia.apptemplate.views.ATButton) bindings[9];
        this.finishButton.setTag(null);
        // Attaches this binding to the root view, so the binding can later be found again from the
        // root.
        setRootTag(root);
        // listeners
        this.finishButtonClickListener = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view field and the click listener are assigned, so the first
        // executeBindings sees a complete object. It replaces the initial -1 mask with only the
        // full-rebind bit 0x80000000, which is part of every mask that tests view-model fields.
        invalidateAll();
    }

    /**
     * Assigns the mask rather than OR-ing into it, which drops any field bits already pending; bit
     * 31 alone makes executeBindings read and apply everything, and requestRebind then schedules
     * that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80000000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit of the shared mask is set; executeBindings is the only
     * method that resets the mask to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry for setting a variable by BR id. Only BR.viewModel is recognised and routed to
     * setViewModel; any other id returns false and changes nothing. A non-null value of the wrong
     * type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.apptemplate.viewmodel.fragment.login.almostdone.ATAlmostDoneFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order matters here. updateRegistration(0, …) moves the change listener from the old
     * model to the new one before mViewModel is replaced, and then bit 0 marks every
     * view-model-derived value as stale. A null model is allowed: executeBindings then falls back
     * to null, false or 0 for each value.
     */
    @Override
    public void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.fragment.login.almostdone.ATAlmostDoneFragmentVM ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's own viewModel property hear about the swap;
        // super.requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable fires. Local id 0 is the only one
     * registered, and the boolean result says whether the change affected this binding, which
     * decides whether a rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renvolia.apptemplate.viewmodel.fragment.login.almostdone.ATAlmostDoneFragmentVM) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a BR property id into its dirty bit. For example, BR.dob sets 0x2000, so only the
     * reads and setters whose masks include 0x2000 run in the next pass. BR._all sets bit 0, which
     * appears in every field mask and so refreshes all of them.
     */
    private boolean onChangeViewModel(com.renvolia.apptemplate.viewmodel.fragment.login.almostdone.ATAlmostDoneFragmentVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.strings) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.marketingVisible) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextHeadingOneColor) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextHeadingOneSize) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextHeadingOneFontName) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextHeadingTwoColor) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextHeadingTwoSize) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.ageVisible) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextHeadingTwoFontName) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextFieldColor) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.ageFormat) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.dobError) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.dob) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.genderVisible) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.genderError) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.selectedGender) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.genders) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.sendNewsletter) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.marketingText) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.agreeToTermsOfService) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.termsError) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.primaryColor) {
            synchronized(this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.loginButtonTextColor) {
            synchronized(this) {
                    dirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.privacyPolicyPlaceholders) {
            synchronized(this) {
                    dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == BR.privacyPolicyLink) {
            synchronized(this) {
                    dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.loginPrivacyPolicyFontSize) {
            synchronized(this) {
                    dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextTermsFontName) {
            synchronized(this) {
                    dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == BR.termsOfServicePlaceholders) {
            synchronized(this) {
                    dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == BR.termsOfServiceLink) {
            synchronized(this) {
                    dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == BR.loginTermsOfServiceFontSize) {
            synchronized(this) {
                    dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        // Unknown ids, including properties this layout never binds, leave the mask untouched and
        // report that nothing relevant changed.
        return false;
    }

    /**
     * Runs one binding pass in two halves. First it reads only the view-model values whose masks
     * hit the dirty snapshot, deriving visibilities, the hint and the input type. Then it calls
     * each view setter whose mask hits. Bits above 31 are set on the local copy only, to record
     * which side of a condition was taken so that later steps fetch just the value that side
     * needs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, and the rest of the work runs outside it.
        // A property change that arrives mid-pass sets fresh bits in the field and requests
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.genders
        java.util.List<com.renvolia.framework.firebaseauth.views.spinner.AFBSpinnerItem> viewModelGenders = null;
        // viewModel
        com.renvolia.apptemplate.viewmodel.fragment.login.almostdone.ATAlmostDoneFragmentVM viewModel = mViewModel;
        // viewModel.genderError
        java.lang.String viewModelGenderError = null;
        // viewModel.loginTextHeadingTwoSize
        java.lang.Float viewModelLoginTextHeadingTwoSize = null;
        // viewModel.sendNewsletter
        boolean viewModelSendNewsletter = false;
        // Boxed twin of viewModelSendNewsletter: it holds the raw field value, possibly null,
        // before safeUnbox turns null into false.
        java.lang.Boolean viewModelSendNewsletterJavaLangObjectNull = null;
        // viewModel.privacyPolicyLink
        java.util.List<java.lang.String> viewModelPrivacyPolicyLink = null;
        // viewModel.privacyPolicyLink.size()
        int viewModelPrivacyPolicyLinkSize = 0;
        // True when the privacy link list is empty or null, because a null list leaves the size at
        // its default of 0.
        boolean viewModelPrivacyPolicyLinkSizeInt0 = false;
        // viewModel.privacyPolicyPlaceholders
        java.util.List<java.lang.String> viewModelPrivacyPolicyPlaceholders = null;
        // viewModel.dobError
        java.lang.String viewModelDobError = null;
        // viewModel.genderVisible
        boolean viewModelGenderVisible = false;
        // Holds the raw genderVisible value; a null value unboxes to false and so hides the gender
        // block.
        java.lang.Boolean viewModelGenderVisibleJavaLangObjectNull = null;
        // viewModel.agreeToTermsOfService
        boolean viewModelAgreeToTermsOfService = false;
        java.lang.Boolean viewModelAgreeToTermsOfServiceJavaLangObjectNull = null;
        // viewModel.ageFormat
        com.renvolia.apptemplate.model.startup.ATStartup.LoginAgeFormat viewModelAgeFormat = null;
        // viewModel.loginTermsOfServiceFontSize
        java.lang.Float viewModelLoginTermsOfServiceFontSize = null;
        // viewModel.loginTextHeadingTwoFontName
        java.lang.String viewModelLoginTextHeadingTwoFontName = null;
        // viewModel.primaryColor
        int viewModelPrimaryColor = 0;
        // A null primaryColor unboxes to 0, and that 0 is what setLinks, the tint and the text
        // colour selector receive.
        java.lang.Integer viewModelPrimaryColorJavaLangObjectNull = null;
        // viewModel.loginButtonTextColor
        int viewModelLoginButtonTextColor = 0;
        java.lang.Integer viewModelLoginButtonTextColorJavaLangObjectNull = null;
        // viewModel.termsError
        java.lang.String viewModelTermsError = null;
        // viewModel.marketingVisible
        boolean viewModelMarketingVisible = false;
        java.lang.Boolean viewModelMarketingVisibleJavaLangObjectNull = null;
        // viewModel.dob
        java.lang.String viewModelDob = null;
        // viewModel.loginTextTermsFontName
        java.lang.String viewModelLoginTextTermsFontName = null;
        // viewModel.loginPrivacyPolicyFontSize
        java.lang.Float viewModelLoginPrivacyPolicyFontSize = null;
        // viewModel.loginTextHeadingOneFontName
        java.lang.String viewModelLoginTextHeadingOneFontName = null;
        // viewModel.loginTextFieldColor
        java.lang.Integer viewModelLoginTextFieldColor = null;
        // viewModel.strings
        com.renvolia.apptemplate.model.languages.ATLanguages.Language.Strings viewModelStrings = null;
        // viewModel.strings.login_i_agree_to_terms_privacy
        java.lang.String viewModelStringsLoginIAgreeToTermsPrivacy = null;
        // viewModel.strings.login_can_we_get_more_details
        java.lang.String viewModelStringsLoginCanWeGetMoreDetails = null;
        // viewModel.strings.login_almost_done
        java.lang.String viewModelStringsLoginAlmostDone = null;
        // viewModel.strings.settings_menu_option_terms
        java.lang.String viewModelStringsSettingsMenuOptionTerms = null;
        // viewModel.strings.settings_menu_option_privacy
        java.lang.String viewModelStringsSettingsMenuOptionPrivacy = null;
        // viewModel.strings.login_finished
        java.lang.String viewModelStringsLoginFinished = null;
        // viewModel.loginTextHeadingOneSize
        java.lang.Float viewModelLoginTextHeadingOneSize = null;
        // viewModel.termsOfServicePlaceholders
        java.util.List<java.lang.String> viewModelTermsOfServicePlaceholders = null;
        // viewModel.termsOfServiceLink.size()
        int viewModelTermsOfServiceLinkSize = 0;
        // True for an empty or null terms link list, which then hides the terms text.
        boolean viewModelTermsOfServiceLinkSizeInt0 = false;
        // viewModel.termsOfServiceLink
        java.util.List<java.lang.String> viewModelTermsOfServiceLink = null;
        // viewModel.selectedGender
        com.renvolia.framework.firebaseauth.views.spinner.AFBSpinnerItem viewModelSelectedGender = null;
        // viewModel.marketingText
        java.lang.String viewModelMarketingText = null;
        // viewModel.loginTextHeadingOneColor
        int viewModelLoginTextHeadingOneColor = 0;
        java.lang.Integer viewModelLoginTextHeadingOneColorJavaLangObjectNull = null;
        // viewModel.loginTextHeadingTwoColor
        int viewModelLoginTextHeadingTwoColor = 0;
        java.lang.Integer viewModelLoginTextHeadingTwoColorJavaLangObjectNull = null;
        // viewModel.ageVisible
        boolean viewModelAgeVisible = false;
        java.lang.Boolean viewModelAgeVisibleJavaLangObjectNull = null;

        // Visibility results start at 0, which equals View.VISIBLE, but each is applied only by a
        // setter guarded by the same mask that computes it.
        int viewModelMarketingVisibleViewVISIBLEViewGONE = 0;
        int viewModelGenderVisibleViewVISIBLEViewGONE = 0;
        int viewModelAgeVisibleViewVISIBLEViewGONE = 0;
        // Starts as true but is always recomputed before use, since it is computed and applied
        // under the same mask, 0x80000181.
        boolean viewModelAgeVisibleViewModelMarketingVisible = true;
        int viewModelAgeVisibleViewModelMarketingVisibleViewVISIBLEViewGONE = 0;
        // Ends up holding either the date-of-birth hint or the age hint, depending on the DOB
        // test.
        java.lang.String viewModelAgeFormatDOBViewModelStringsLoginDobHintViewModelStringsLoginAgeHint = null;
        // True only when ageFormat is AGE; a null ageFormat leaves both this and the DOB test
        // false.
        boolean viewModelAgeFormatAgeFormatAGE = false;
        boolean viewModelAgeFormatAgeFormatDOB = false;
        // Input type for the date field: TYPE_DATETIME_VARIATION_DATE when ageFormat is DOB, and
        // TYPE_CLASS_NUMBER otherwise, including when ageFormat is null.
        int viewModelAgeFormatAgeFormatDOBInputType = 0;
        java.lang.String viewModelStringsLoginAgeHint = null;
        java.lang.String viewModelStringsLoginDobHint = null;
        int viewModelPrivacyPolicyLinkSizeInt0ViewGONEViewVISIBLE = 0;
        int viewModelTermsOfServiceLinkSizeInt0ViewGONEViewVISIBLE = 0;

        // Reads happen only when some field bit from 0 to 30 or the full-rebind bit is set. The
        // snapshot never holds higher bits, which are added later in this method.
        if ((dirtyFlags & 0xffffffffL) != 0) {

            // Mask 0x80020001 means a full rebind, the genders bit (0x20000) or the view model
            // bit. The list is passed to setSpinnerItems as it is, null included.
            if ((dirtyFlags & 0x80020001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.genders
                        viewModelGenders = viewModel.genders;
                    }
            }
            // The genderError text is read on 0x8000 and later passed to AFBSpinner.setError.
            if ((dirtyFlags & 0x80008001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.genderError
                        viewModelGenderError = viewModel.genderError;
                    }
            }
            if ((dirtyFlags & 0x80000041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginTextHeadingTwoSize
                        viewModelLoginTextHeadingTwoSize = viewModel.loginTextHeadingTwoSize;
                    }
            }
            // safeUnbox turns a null sendNewsletter into false, so a missing model or a null field
            // leaves the box unchecked.
            if ((dirtyFlags & 0x80040001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendNewsletter
                        viewModelSendNewsletterJavaLangObjectNull = viewModel.sendNewsletter;
                    }
                    viewModelSendNewsletter = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendNewsletterJavaLangObjectNull);
            }
            // Mask 0x83400003 covers everything the privacy link text depends on: the link list,
            // the placeholders, primaryColor, strings and the model. primaryColor is in the mask
            // because setLinks re-runs when it changes, although its value is read separately
            // below.
            if ((dirtyFlags & 0x83400003L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.privacyPolicyLink
                        viewModelPrivacyPolicyLink = viewModel.privacyPolicyLink;
                        // read viewModel.privacyPolicyPlaceholders
                        viewModelPrivacyPolicyPlaceholders = viewModel.privacyPolicyPlaceholders;
                    }

                    // The narrower mask 0x82000001 is used because visibility depends only on the
                    // link list, so a strings or placeholder change skips the size check.
                    if ((dirtyFlags & 0x82000001L) != 0) {

                            // A null list leaves the size at 0, so the text is hidden exactly as
                            // it would be for an empty list.
                            if (viewModelPrivacyPolicyLink != null) {
                                // read viewModel.privacyPolicyLink.size()
                                viewModelPrivacyPolicyLinkSize = viewModelPrivacyPolicyLink.size();
                            }

                            // read (viewModel.privacyPolicyLink.size()) == (0)
                            viewModelPrivacyPolicyLinkSizeInt0 = (viewModelPrivacyPolicyLinkSize) == (0);
                            if(viewModelPrivacyPolicyLinkSizeInt0) {
                                    dirtyFlags |= 0x800000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000000000L;
                            }
                    // read (viewModel.privacyPolicyLink.size()) == (0) ? View.GONE : View.VISIBLE
                    viewModelPrivacyPolicyLinkSizeInt0ViewGONEViewVISIBLE = viewModelPrivacyPolicyLinkSizeInt0 ? android.view.View.GONE : android.view.View.VISIBLE;
                    }
            }
            // dobError is read on 0x1000 and shown as the date layout's error.
            if ((dirtyFlags & 0x80001001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dobError
                        viewModelDobError = viewModel.dobError;
                    }
            }
            // A null or false genderVisible hides the gender block with View.GONE, so the block
            // takes no space instead of leaving a blank gap.
            if ((dirtyFlags & 0x80004001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.genderVisible
                        viewModelGenderVisibleJavaLangObjectNull = viewModel.genderVisible;
                    }
                    viewModelGenderVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGenderVisibleJavaLangObjectNull);
                    if(viewModelGenderVisible) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }

                    // read viewModel.genderVisible ? View.VISIBLE : View.GONE
                    viewModelGenderVisibleViewVISIBLEViewGONE = viewModelGenderVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // A null agreeToTermsOfService unboxes to false, leaving the terms box unchecked.
            if ((dirtyFlags & 0x80100001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.agreeToTermsOfService
                        viewModelAgreeToTermsOfServiceJavaLangObjectNull = viewModel.agreeToTermsOfService;
                    }
                    viewModelAgreeToTermsOfService = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgreeToTermsOfServiceJavaLangObjectNull);
            }
            // Mask 0x80000803 adds the strings bit to the ageFormat bit because the hint chosen by
            // ageFormat comes from strings. The DOB test computed here serves both the hint and
            // the input type.
            if ((dirtyFlags & 0x80000803L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ageFormat
                        viewModelAgeFormat = viewModel.ageFormat;
                    }

                    // read viewModel.ageFormat == DOB
                    viewModelAgeFormatAgeFormatDOB = viewModelAgeFormat == com.renvolia.apptemplate.model.startup.ATStartup.LoginAgeFormat.DOB;

                    // The narrower mask 0x80000801 leaves out the strings bit because the AGE flag
                    // and the input type depend on ageFormat alone. A null ageFormat makes both
                    // DOB and AGE false.
                    if ((dirtyFlags & 0x80000801L) != 0) {

                            // read viewModel.ageFormat == AGE
                            viewModelAgeFormatAgeFormatAGE = viewModelAgeFormat == com.renvolia.apptemplate.model.startup.ATStartup.LoginAgeFormat.AGE;
                            if(viewModelAgeFormatAgeFormatDOB) {
                                    dirtyFlags |= 0x2000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000000L;
                            }
                    }

                    // Records the DOB result in the local mask, 0x200000000000 for DOB and
                    // 0x100000000000 otherwise, so the hint block further down fetches only
                    // login_dob_hint or only login_age_hint.
                    if(viewModelAgeFormatAgeFormatDOB) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }

                    // The input type is computed only on 0x801, so a strings-only change leaves
                    // the field's input type alone.
                    if ((dirtyFlags & 0x80000801L) != 0) {

                            // read viewModel.ageFormat == DOB ? date input : number input
                            viewModelAgeFormatAgeFormatDOBInputType = viewModelAgeFormatAgeFormatDOB ?
                                    android.text.InputType.TYPE_DATETIME_VARIATION_DATE :
                                    android.text.InputType.TYPE_CLASS_NUMBER;
                    }
            }
            // Mask 0xc0000001 holds the terms font size bit (0x40000000) together with bits 31 and
            // 0.
            if ((dirtyFlags & 0xc0000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginTermsOfServiceFontSize
                        viewModelLoginTermsOfServiceFontSize = viewModel.loginTermsOfServiceFontSize;
                    }
            }
            if ((dirtyFlags & 0x80000201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginTextHeadingTwoFontName
                        viewModelLoginTextHeadingTwoFontName = viewModel.loginTextHeadingTwoFontName;
                    }
            }
            // Mask 0xb3c00003 is the union of all four setters that take primaryColor: both
            // setLinks calls, the button tint and the button text colour selector.
            if ((dirtyFlags & 0xb3c00003L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryColor
                        viewModelPrimaryColorJavaLangObjectNull = viewModel.primaryColor;
                    }
                    viewModelPrimaryColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrimaryColorJavaLangObjectNull);
            }
            // Mask 0x80c00001 is used because the button's text colour selector needs both
            // loginButtonTextColor (0x800000) and primaryColor (0x400000).
            if ((dirtyFlags & 0x80c00001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginButtonTextColor
                        viewModelLoginButtonTextColorJavaLangObjectNull = viewModel.loginButtonTextColor;
                    }
                    viewModelLoginButtonTextColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginButtonTextColorJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x80200001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.termsError
                        viewModelTermsError = viewModel.termsError;
                    }
            }
            // Mask 0x80000101 leaves out ageVisible, so when ageVisible changes alone this read is
            // skipped, and marketingVisible is fetched further down only if the second heading
            // needs it.
            if ((dirtyFlags & 0x80000101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.marketingVisible
                        viewModelMarketingVisibleJavaLangObjectNull = viewModel.marketingVisible;
                    }
                    viewModelMarketingVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMarketingVisibleJavaLangObjectNull);
                    if(viewModelMarketingVisible) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }

                    // read viewModel.marketingVisible ? View.VISIBLE : View.GONE
                    viewModelMarketingVisibleViewVISIBLEViewGONE = viewModelMarketingVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // dob is pushed into the date field only on 0x2000, bit 0 or bit 31.
            if ((dirtyFlags & 0x80002001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dob
                        viewModelDob = viewModel.dob;
                    }
            }
            // One terms font name (0x8000000) styles both the privacy text and the terms text.
            if ((dirtyFlags & 0x88000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginTextTermsFontName
                        viewModelLoginTextTermsFontName = viewModel.loginTextTermsFontName;
                    }
            }
            if ((dirtyFlags & 0x84000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginPrivacyPolicyFontSize
                        viewModelLoginPrivacyPolicyFontSize = viewModel.loginPrivacyPolicyFontSize;
                    }
            }
            if ((dirtyFlags & 0x80000011L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginTextHeadingOneFontName
                        viewModelLoginTextHeadingOneFontName = viewModel.loginTextHeadingOneFontName;
                    }
            }
            // safeUnbox maps a null field colour to 0 and stores it back in the Integer, so the
            // later convertColorToDrawable gets 0, a transparent colour, rather than a null.
            if ((dirtyFlags & 0x80000401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginTextFieldColor
                        viewModelLoginTextFieldColor = viewModel.loginTextFieldColor;
                    }
                    viewModelLoginTextFieldColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginTextFieldColor);
            }
            // Mask 0xb3400003 covers every user of strings; the nested masks below narrow it so
            // that each label is read only when a setter that shows it will run.
            if ((dirtyFlags & 0xb3400003L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.strings
                        viewModelStrings = viewModel.strings;
                    }

                    // Mask 0x80000003: the two headings, the terms box label and the button text
                    // depend only on strings and the model.
                    if ((dirtyFlags & 0x80000003L) != 0) {

                            // A null strings object leaves all four labels null, and they are
                            // passed to setText that way.
                            if (viewModelStrings != null) {
                                // read viewModel.strings.login_i_agree_to_terms_privacy
                                viewModelStringsLoginIAgreeToTermsPrivacy = viewModelStrings.login_i_agree_to_terms_privacy;
                                // read viewModel.strings.login_almost_done
                                viewModelStringsLoginAlmostDone = viewModelStrings.login_almost_done;
                                // read viewModel.strings.login_finished
                                viewModelStringsLoginFinished = viewModelStrings.login_finished;
                                // read viewModel.strings.login_can_we_get_more_details
                                viewModelStringsLoginCanWeGetMoreDetails = viewModelStrings.login_can_we_get_more_details;
                            }
                    }

                    // The privacy label is read under the privacy setLinks mask, 0x83400003.
                    if ((dirtyFlags & 0x83400003L) != 0) {

                            if (viewModelStrings != null) {
                                // read viewModel.strings.settings_menu_option_privacy
                                viewModelStringsSettingsMenuOptionPrivacy = viewModelStrings.settings_menu_option_privacy;
                            }
                    }
                    // The terms label is read under the terms setLinks mask, 0xb0400003.
                    if ((dirtyFlags & 0xb0400003L) != 0) {

                            if (viewModelStrings != null) {
                                // read viewModel.strings.settings_menu_option_terms
                                viewModelStringsSettingsMenuOptionTerms = viewModelStrings.settings_menu_option_terms;
                            }
                    }
            }
            // heading one's text size is read on 0x8.
            if ((dirtyFlags & 0x80000009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginTextHeadingOneSize
                        viewModelLoginTextHeadingOneSize = viewModel.loginTextHeadingOneSize;
                    }
            }
            // The terms lists are read under the wider setLinks mask 0xb0400003, while the size
            // check inside uses the narrower 0xa0000001, so only a link change re-evaluates
            // visibility.
            if ((dirtyFlags & 0xb0400003L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.termsOfServicePlaceholders
                        viewModelTermsOfServicePlaceholders = viewModel.termsOfServicePlaceholders;
                        // read viewModel.termsOfServiceLink
                        viewModelTermsOfServiceLink = viewModel.termsOfServiceLink;
                    }

                    if ((dirtyFlags & 0xa0000001L) != 0) {

                            // A null terms list leaves the size at 0, which hides the terms text.
                            if (viewModelTermsOfServiceLink != null) {
                                // read viewModel.termsOfServiceLink.size()
                                viewModelTermsOfServiceLinkSize = viewModelTermsOfServiceLink.size();
                            }

                            // read (viewModel.termsOfServiceLink.size()) == (0)
                            viewModelTermsOfServiceLinkSizeInt0 = (viewModelTermsOfServiceLinkSize) == (0);
                            if(viewModelTermsOfServiceLinkSizeInt0) {
                                    dirtyFlags |= 0x20000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000000000L;
                            }
                    // read (viewModel.termsOfServiceLink.size()) == (0) ? View.GONE : View.VISIBLE
                    viewModelTermsOfServiceLinkSizeInt0ViewGONEViewVISIBLE = viewModelTermsOfServiceLinkSizeInt0 ? android.view.View.GONE : android.view.View.VISIBLE;
                    }
            }
            // The selected item is read on 0x10000 and handed to AFBSpinner.setAdapter.
            if ((dirtyFlags & 0x80010001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedGender
                        viewModelSelectedGender = viewModel.selectedGender;
                    }
            }
            // marketingText labels the newsletter box.
            if ((dirtyFlags & 0x80080001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.marketingText
                        viewModelMarketingText = viewModel.marketingText;
                    }
            }
            // A null heading-one colour unboxes to 0 before setTextColor.
            if ((dirtyFlags & 0x80000005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginTextHeadingOneColor
                        viewModelLoginTextHeadingOneColorJavaLangObjectNull = viewModel.loginTextHeadingOneColor;
                    }
                    viewModelLoginTextHeadingOneColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginTextHeadingOneColorJavaLangObjectNull);
            }
            // A null heading-two colour unboxes to 0 as well.
            if ((dirtyFlags & 0x80000021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginTextHeadingTwoColor
                        viewModelLoginTextHeadingTwoColorJavaLangObjectNull = viewModel.loginTextHeadingTwoColor;
                    }
                    viewModelLoginTextHeadingTwoColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginTextHeadingTwoColorJavaLangObjectNull);
            }
            // Mask 0x80000181 fires when ageVisible or marketingVisible changes, because the
            // second heading uses both; ageVisible itself is read in either case.
            if ((dirtyFlags & 0x80000181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ageVisible
                        viewModelAgeVisibleJavaLangObjectNull = viewModel.ageVisible;
                    }
                    viewModelAgeVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgeVisibleJavaLangObjectNull);
                    if(viewModelAgeVisible) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }

                    // The date layout's visibility depends on ageVisible alone, hence the narrower
                    // mask 0x80000081.
                    if ((dirtyFlags & 0x80000081L) != 0) {

                            if(viewModelAgeVisible) {
                                    dirtyFlags |= 0x2000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000000000L;
                            }
                            // read viewModel.ageVisible ? View.VISIBLE : View.GONE
                            viewModelAgeVisibleViewVISIBLEViewGONE = viewModelAgeVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                    }
            }
        }

        // This runs outside the field-bit block. When ageVisible is false it sets 0x40000000000,
        // telling the next steps that marketingVisible must be known to decide the second heading.
        if ((dirtyFlags & 0x80000181L) != 0) {

                if(viewModelAgeVisible) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
        }
        // Runs only when the DOB test set one of its branch bits. strings is read again here
        // because a change to ageFormat alone does not hit the strings mask 0xb3400003.
        if ((dirtyFlags & 0x300000000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.strings
                    viewModelStrings = viewModel.strings;
                }

                // Only the hint for the chosen format is read. For example, ageFormat AGE leaves
                // login_dob_hint null, which does no harm because the choice below never uses it.
                if ((dirtyFlags & 0x100000000000L) != 0) {

                        if (viewModelStrings != null) {
                            // read viewModel.strings.login_age_hint
                            viewModelStringsLoginAgeHint = viewModelStrings.login_age_hint;
                        }
                }
                if ((dirtyFlags & 0x200000000000L) != 0) {

                        if (viewModelStrings != null) {
                            // read viewModel.strings.login_dob_hint
                            viewModelStringsLoginDobHint = viewModelStrings.login_dob_hint;
                        }
                }
        }
        // Worked example: ageFormat DOB set 0x200000000000, so the hint becomes
        // strings.login_dob_hint; AGE or null set 0x100000000000 and picks login_age_hint.
        if ((dirtyFlags & 0x80000803L) != 0) {

                // read viewModel.ageFormat == DOB ? viewModel.strings.login_dob_hint : viewModel.strings.login_age_hint
                viewModelAgeFormatDOBViewModelStringsLoginDobHintViewModelStringsLoginAgeHint = viewModelAgeFormatAgeFormatDOB ? (viewModelStringsLoginDobHint) : (viewModelStringsLoginAgeHint);
        }
        // Needed when ageVisible changed alone. Mask 0x80000101 missed above, so marketingVisible
        // is fetched here, but only when ageVisible is false, since a true ageVisible settles the
        // heading without it.
        if ((dirtyFlags & 0x40000000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.marketingVisible
                    viewModelMarketingVisibleJavaLangObjectNull = viewModel.marketingVisible;
                }
                viewModelMarketingVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMarketingVisibleJavaLangObjectNull);
                if ((dirtyFlags & 0x80000101L) != 0) {
                    if(viewModelMarketingVisible) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
        }
        // The second heading shows when either group is shown: ageVisible true gives VISIBLE,
        // ageVisible false with marketingVisible true gives VISIBLE, and both false or null give
        // GONE.
        if ((dirtyFlags & 0x80000181L) != 0) {

                // read viewModel.ageVisible ? true : viewModel.marketingVisible
                viewModelAgeVisibleViewModelMarketingVisible = viewModelAgeVisible ? (true) : (viewModelMarketingVisible);
                if(viewModelAgeVisibleViewModelMarketingVisible) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
                // read (viewModel.ageVisible ? true : viewModel.marketingVisible) ? View.VISIBLE : View.GONE
                viewModelAgeVisibleViewModelMarketingVisibleViewVISIBLEViewGONE = viewModelAgeVisibleViewModelMarketingVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // From here on, each setter is guarded by the same mask its inputs were read under, or by
        // a narrower one, so no setter runs with a value this pass skipped.
        if ((dirtyFlags & 0x80000003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingOneText, viewModelStringsLoginAlmostDone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingTwoText, viewModelStringsLoginCanWeGetMoreDetails);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agreeToTermsCheckBox, viewModelStringsLoginIAgreeToTermsPrivacy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.finishButton, viewModelStringsLoginFinished);
        }
        if ((dirtyFlags & 0x80000005L) != 0) {

            this.headingOneText.setTextColor(viewModelLoginTextHeadingOneColor);
        }
        if ((dirtyFlags & 0x80000009L) != 0) {

            // headingOneText gets its size from loginTextHeadingOneSize, read on 0x8.
            this.headingOneText.setTextSize(viewModelLoginTextHeadingOneSize);
        }
        if ((dirtyFlags & 0x80000011L) != 0) {

            // ATTextView.setTypeface is a static helper that takes the font name; heading one gets
            // loginTextHeadingOneFontName.
            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.headingOneText, viewModelLoginTextHeadingOneFontName);
        }
        if ((dirtyFlags & 0x84000001L) != 0) {

            this.privacyPolicyText.setTextSize(viewModelLoginPrivacyPolicyFontSize);
        }
        if ((dirtyFlags & 0x88000001L) != 0) {

            // Both link texts share loginTextTermsFontName, so the single dirty bit 0x8000000
            // restyles the privacy and terms texts together.
            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.privacyPolicyText, viewModelLoginTextTermsFontName);
            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.termsOfServiceText, viewModelLoginTextTermsFontName);
        }
        if ((dirtyFlags & 0x82000001L) != 0) {

            // Applies GONE or VISIBLE from the privacy link list size computed under the same
            // mask.
            this.privacyPolicyText.setVisibility(viewModelPrivacyPolicyLinkSizeInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x83400003L) != 0) {

            // setLinks receives the link list, the placeholder list, the label and the colour; it
            // re-runs when any of them, strings, or the model changes.
            com.renvolia.apptemplate.views.ATTextView.setLinks(this.privacyPolicyText, viewModelPrivacyPolicyLink, viewModelPrivacyPolicyPlaceholders, viewModelStringsSettingsMenuOptionPrivacy, viewModelPrimaryColor);
        }
        if ((dirtyFlags & 0xc0000001L) != 0) {

            this.termsOfServiceText.setTextSize(viewModelLoginTermsOfServiceFontSize);
        }
        if ((dirtyFlags & 0xa0000001L) != 0) {

            // Applies the terms visibility computed from the terms link list size.
            this.termsOfServiceText.setVisibility(viewModelTermsOfServiceLinkSizeInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xb0400003L) != 0) {

            // Same call as for privacy, fed from the terms lists and label with the same
            // primaryColor.
            com.renvolia.apptemplate.views.ATTextView.setLinks(this.termsOfServiceText, viewModelTermsOfServiceLink, viewModelTermsOfServicePlaceholders, viewModelStringsSettingsMenuOptionTerms, viewModelPrimaryColor);
        }
        if ((dirtyFlags & 0x80000021L) != 0) {

            this.headingTwoText.setTextColor(viewModelLoginTextHeadingTwoColor);
        }
        if ((dirtyFlags & 0x80000041L) != 0) {

            this.headingTwoText.setTextSize(viewModelLoginTextHeadingTwoSize);
        }
        // Applies the combined ageVisible-or-marketingVisible result to the second heading.
        if ((dirtyFlags & 0x80000181L) != 0) {

            this.headingTwoText.setVisibility(viewModelAgeVisibleViewModelMarketingVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80000201L) != 0) {

            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.headingTwoText, viewModelLoginTextHeadingTwoFontName);
        }
        // One field colour paints the backgrounds of the date layout, the gender block and both
        // check boxes; each call builds its own drawable from the same int.
        if ((dirtyFlags & 0x80000401L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dobInputLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelLoginTextFieldColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.genderContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelLoginTextFieldColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sendNewsletterCheckBox, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelLoginTextFieldColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.agreeToTermsCheckBox, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelLoginTextFieldColor));
        }
        if ((dirtyFlags & 0x80000803L) != 0) {

            // The hint comes from the DOB-or-age choice made under the same mask 0x80000803.
            this.dobInputLayout.setHint(viewModelAgeFormatDOBViewModelStringsLoginDobHintViewModelStringsLoginAgeHint);
        }
        if ((dirtyFlags & 0x80000081L) != 0) {

            // The date layout follows ageVisible alone, which is separate from the second
            // heading's combined rule.
            this.dobInputLayout.setVisibility(viewModelAgeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80001001L) != 0) {

            // dobError goes to the layout's setError; a null value is passed through unchanged.
            this.dobInputLayout.setError(viewModelDobError);
        }
        // Applies the input type that depends on ageFormat and passes the AGE flag to
        // AFBDatePickerEditText.setOnOkInSoftKeyboardListener.
        if ((dirtyFlags & 0x80000801L) != 0) {

            // setInputType runs only when getBuildSdkInt reports level 3 or above; otherwise the
            // field keeps its inflated input type.
            if (getBuildSdkInt() >= 3) {

                this.dobEditText.setInputType(viewModelAgeFormatAgeFormatDOBInputType);
            }
            com.renvolia.framework.firebaseauth.views.datepicker.AFBDatePickerEditText.setOnOkInSoftKeyboardListener(
                    this.dobEditText,
                    viewModelAgeFormatAgeFormatAGE
            );
        }
        if ((dirtyFlags & 0x80002001L) != 0) {

            // Edits that arrive through dobTextAttrChanged set none of the bits in this mask, so
            // they are not pushed back into the field by this step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dobEditText, viewModelDob);
        }
        if ((dirtyFlags & 0x80000001L) != 0) {

            // A second setOnOkInSoftKeyboardListener call, this one taking the view model itself;
            // it runs only on bit 0 or bit 31, so a newly set model is handed to the field.
            com.renvolia.framework.firebaseauth.views.datepicker.AFBDatePickerEditText.setOnOkInSoftKeyboardListener(this.dobEditText, viewModel);
        }
        // Listener wiring needs no view-model data, so it runs only on a full rebind (bit 31, set
        // by the constructor's invalidateAll), not when the model changes.
        if ((dirtyFlags & 0x80000000L) != 0) {

            // The three null callbacks mean the text watcher only notifies dobTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dobEditText, null, null, null, dobTextAttrChanged);
            // With no OnCheckedChangeListener given, each check box only feeds its inverse
            // listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sendNewsletterCheckBox, null, sendNewsletterCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeToTermsCheckBox, null, agreeToTermsCheckedAttrChanged);
            // The listener was created in the constructor with source id 1 and routes clicks to
            // _internalCallbackOnClick.
            this.finishButton.setOnClickListener(finishButtonClickListener);
        }
        if ((dirtyFlags & 0x80004001L) != 0) {

            // Hides or shows the whole gender block, spinner included.
            this.genderContainer.setVisibility(viewModelGenderVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80008001L) != 0) {

            // AFBSpinner.setError shows the gender error text on the spinner.
            com.renvolia.framework.firebaseauth.views.spinner.AFBSpinner.setError(this.genderSpinner, viewModelGenderError);
        }
        if ((dirtyFlags & 0x80020001L) != 0) {

            // The spinner items are applied before the selected value when both change in the same
            // pass.
            com.renvolia.framework.firebaseauth.views.spinner.AFBSpinner.setSpinnerItems(this.genderSpinner, viewModelGenders);
        }
        if ((dirtyFlags & 0x80010001L) != 0) {

            // setAdapter receives the selected item and the inverse listener that writes the
            // user's choice back to selectedGender.
            com.renvolia.framework.firebaseauth.views.spinner.AFBSpinner.setAdapter(this.genderSpinner, viewModelSelectedGender, genderSelectionAttrChanged);
        }
        if ((dirtyFlags & 0x80040001L) != 0) {

            // Applies the check state unboxed earlier, which is false for a null field.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sendNewsletterCheckBox, viewModelSendNewsletter);
        }
        if ((dirtyFlags & 0x80080001L) != 0) {

            // The newsletter box label comes from marketingText rather than from strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendNewsletterCheckBox, viewModelMarketingText);
        }
        if ((dirtyFlags & 0x80000101L) != 0) {

            // Visibility from marketingVisible alone, under mask 0x80000101.
            this.sendNewsletterCheckBox.setVisibility(viewModelMarketingVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80100001L) != 0) {

            // Applies the terms check state, which is false for a null field.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeToTermsCheckBox, viewModelAgreeToTermsOfService);
        }
        if ((dirtyFlags & 0x80200001L) != 0) {

            // AFBCheckBox.setError shows termsError next to the terms box.
            com.renvolia.framework.firebaseauth.views.checkbox.AFBCheckBox.setError(this.agreeToTermsCheckBox, viewModelTermsError);
        }
        if ((dirtyFlags & 0x80400001L) != 0) {

            // The button's background tint follows primaryColor, which is 0 when the field is
            // null.
            com.renvolia.apptemplate.utils.ATDataBindingComponent.setBackgroundColorTint(this.finishButton, viewModelPrimaryColor);
        }
        if ((dirtyFlags & 0x80c00001L) != 0) {

            // The text colour selector is built from primaryColor and loginButtonTextColor, both
            // unboxed to 0 when null.
            com.renvolia.apptemplate.views.ATButton.setTextColorSelector(this.finishButton, viewModelPrimaryColor, viewModelLoginButtonTextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.renvolia.apptemplate.viewmodel.fragment.login.almostdone.ATAlmostDoneFragmentVM viewModel = mViewModel;

        // Click callback for source id 1, the only id created in this class. Neither sourceId nor
        // the clicked view is used, and with no view model bound the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // The finish action is left entirely to the view model; the binding only forwards the
            // click to the model captured above.
            viewModel.onFinish();
        }
    }
}
