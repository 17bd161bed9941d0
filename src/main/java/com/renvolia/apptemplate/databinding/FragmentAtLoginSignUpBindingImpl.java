/*
 * Binds a sign-in screen's fifteen views to an ATLoginSignUpFragmentVM: an image, headings,
 * Facebook and Google buttons, an email field with its error, a next button, and terms and privacy
 * texts. Property changes that the view model reports through onFieldChange each set one bit in
 * mDirtyFlags. setViewModel sets the whole-model bit 0x1, and invalidateAll sets 0x80000000, which
 * every mask includes. executeBindings takes and clears those bits, reads only the view-model
 * values the set bits need, and refreshes only the views whose masks match. Two
 * InverseBindingListener fields copy the email field's text and the next button's text back into
 * the view model, and three click listeners route to loginFacebook, loginGoogle and onNext through
 * _internalCallbackOnClick.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renvolia.apptemplate.BR;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.utils.ATDataBindingComponent;
import com.renvolia.apptemplate.views.ATButton;
import com.renvolia.apptemplate.views.ATGlideImageView;
import com.renvolia.apptemplate.views.ATTextView;
import com.renvolia.framework.firebaseauth.utils.AFBDataBindingComponent;

/**
 * Holds final references to every bound view and to the three click listeners. It implements the
 * callback Listener, so each listener, built with an id from 1 to 3, calls back into
 * _internalCallbackOnClick with that id.
 */
public class FragmentAtLoginSignUpBindingImpl extends FragmentAtLoginSignUpBinding implements com.renvolia.apptemplate.generated.callback.OnClickListener.Listener {

    /**
     * Included-layout table and id-only view map handed to mapBindings. The static block sets both
     * to null, so every view is reached through its binding index alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Runs when the email EditText's text changes, because executeBindings attaches it as that
     * field's text watcher callback on a full invalidation. It copies the current text straight
     * into viewModel.email. The field is assigned directly, so no setter runs and no property
     * change is announced back to this binding. When no view model is set, the typed text is
     * dropped.
     */
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            String viewModelEmail = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // viewModel
            com.renvolia.apptemplate.viewmodel.fragment.login.loginsignup.ATLoginSignUpFragmentVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Guards against typing that happens before setViewModel or after the view model is
            // cleared to null.
            if (viewModelJavaLangObjectNull) {

                viewModel.email = ((java.lang.String) (viewModelEmail));
            }
        }
    };
    /**
     * Writes the next button's current text into viewModel.strings.login_next. The watcher is
     * attached before executeBindings sets the button text from that same string, so it can also
     * fire on that programmatic update and store the text just applied.
     */
    private InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.strings.login_next
            String viewModelStringsLoginNext = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            // viewModel
            com.renvolia.apptemplate.viewmodel.fragment.login.loginsignup.ATLoginSignUpFragmentVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.strings
            com.renvolia.apptemplate.model.languages.ATLanguages.Language.Strings viewModelStrings = null;
            // viewModel.strings != null
            boolean viewModelStringsJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelStrings = viewModel.strings;

                // Both the view model and its strings object must be non-null for the write to
                // happen; if either is null the change is ignored.
                viewModelStringsJavaLangObjectNull = (viewModelStrings) != (null);
                if (viewModelStringsJavaLangObjectNull) {

                    viewModelStrings.login_next = ((java.lang.String) (viewModelStringsLoginNext));
                }
            }
        }
    };
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Image view; executeBindings passes it loginImageUrl and loginImageRes together.
     */
    @NonNull
    private final com.renvolia.apptemplate.views.ATGlideImageView mboundView1;
    /**
     * Email input. Its text follows viewModel.email, edits flow back through
     * mboundView10androidTextAttrChanged, and it is handed the view model for the soft-keyboard OK
     * listener.
     */
    @NonNull
    private final android.widget.EditText mboundView10;
    /**
     * Next button. A click goes to onNext through source id 3. Its text, size, font, tint,
     * text-colour selector and visibility all come from the view model. It is VISIBLE only while
     * loginIdpEmailVisible is true and INVISIBLE otherwise.
     */
    @NonNull
    private final com.renvolia.apptemplate.views.ATButton mboundView11;
    /**
     * Text view showing strings.login_terms_and_privacy, styled with the terms colour, size and
     * font.
     */
    @NonNull
    private final com.renvolia.apptemplate.views.ATTextView mboundView12;
    /**
     * Privacy link text. It is filled by ATTextView.setLinks and is GONE while privacyPolicyLink
     * is null or empty.
     */
    @NonNull
    private final com.renvolia.apptemplate.views.ATTextView mboundView13;
    /**
     * Terms link text. It is filled by ATTextView.setLinks and is GONE while termsOfServiceLink is
     * null or empty.
     */
    @NonNull
    private final com.renvolia.apptemplate.views.ATTextView mboundView14;
    /**
     * Shows loginIntroText and shares the heading colour, size and font with mboundView8.
     */
    @NonNull
    private final com.renvolia.apptemplate.views.ATTextView mboundView2;
    /**
     * Layout that is VISIBLE when either the Google or the Facebook flag is true and INVISIBLE
     * when both are false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Clickable layout whose click calls loginFacebook through source id 1. It is GONE unless
     * loginIdpFacebookVisible is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Text view styled with the provider-button text colour, size and font, the same as
     * mboundView7.
     */
    @NonNull
    private final com.renvolia.apptemplate.views.ATTextView mboundView5;
    /**
     * Clickable layout whose click calls loginGoogle through source id 2. It is GONE unless
     * loginIdpGoogleVisible is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Text view styled with the provider-button text colour, size and font, the same as
     * mboundView5.
     */
    @NonNull
    private final com.renvolia.apptemplate.views.ATTextView mboundView7;
    /**
     * Heading whose text switches between two strings depending on whether a provider flag is
     * true. It is GONE when loginIdpEmailVisible is false.
     */
    @NonNull
    private final com.renvolia.apptemplate.views.ATTextView mboundView8;
    /**
     * TextInputLayout whose background comes from loginTextFieldColor and whose error text comes
     * from emailError.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView9;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * mCallback12, mCallback13 and mCallback14 carry source ids 1, 2 and 3. They are attached to
     * mboundView4, mboundView6 and mboundView11, and _internalCallbackOnClick switches on those
     * ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Pending-change bits. 0x1 means the view model was replaced or reported BR._all. Each bit
     * from 0x2 up to 0x40000000 stands for one view-model property, as mapped in
     * onChangeViewModel. 0x80000000 means refresh everything. The field starts at -1 and is
     * narrowed to 0x80000000 by the invalidateAll call in the constructor. Bits above 32 are only
     * ever added to executeBindings' local copy, never to this field.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's tagged views and returns an array of 15 entries. Indices 0 to
     * 14 match the mboundView fields, and the private constructor casts each slot.
     */
    public FragmentAtLoginSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentAtLoginSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable slot, local field id 0. setViewModel
        // fills that slot through updateRegistration, and onFieldChange receives its changes.
        super(bindingComponent, root, 1);
        // views
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, freeing the view's tag. Every
        // view below repeats this step.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.apptemplate.views.ATGlideImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.renvolia.apptemplate.views.ATButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.renvolia.apptemplate.views.ATTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.renvolia.apptemplate.views.ATTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.renvolia.apptemplate.views.ATTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (com.renvolia.apptemplate.views.ATTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.renvolia.apptemplate.views.ATTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.renvolia.apptemplate.views.ATTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.renvolia.apptemplate.views.ATTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.textfield.TextInputLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback12 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 3);
        // Requests the first pass with the full-invalidation bit. That pass is where the click
        // listeners and text watchers are installed, because they sit under the mask 0x80000000
        // alone.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x80000000 rather than adding to them. Since every mask in
     * executeBindings includes that bit, the next pass rereads and reapplies every binding,
     * one-time listener setup included.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80000000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, which covers the time from a change being recorded
     * until executeBindings clears mDirtyFlags. The lock keeps this read consistent with the
     * writers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a layout variable by its BR id. Only BR.viewModel is recognised, and the cast throws
     * ClassCastException for a value of another type. Any other id returns false, so the caller
     * can tell the value was not used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.apptemplate.viewmodel.fragment.login.loginsignup.ATLoginSignUpFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves observation in slot 0 from the old view model to the new one, which may be null, and
     * stores it. It then sets bit 0x1 so every view-model-driven binding refreshes, announces
     * BR.viewModel to this binding's own observers, and schedules executeBindings.
     */
    @Override
    public void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.fragment.login.loginsignup.ATLoginSignUpFragmentVM ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed object reports a property change, and its return value decides
     * whether a rebind is scheduled. Slot 0 is the view model registered in setViewModel; any
     * other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renvolia.apptemplate.viewmodel.fragment.login.loginsignup.ATLoginSignUpFragmentVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each view-model property id to its own dirty bit and returns true, so the base class
     * schedules a rebind. BR._all maps to 0x1, the same bit setViewModel uses, which refreshes
     * every view-model-driven view. For example, a change to BR.emailError sets 0x10000. In
     * executeBindings the only mask containing that bit is 0x80010001, so only the input layout's
     * error is reread and reapplied.
     */
    private boolean onChangeViewModel(com.renvolia.apptemplate.viewmodel.fragment.login.loginsignup.ATLoginSignUpFragmentVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.loginImageRes) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.loginImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.loginIntroText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextHeadingTwoColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextHeadingTwoSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextHeadingTwoFontName) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.loginIdpGoogleVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.loginIdpFacebookVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.loginIdpButtonColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.loginIdpButtonTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.loginIdpButtonFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.loginIdpButtonFontName) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.strings) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.loginIdpEmailVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextFieldColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.emailError) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.loginButtonFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.primaryColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.loginButtonTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.loginButtonFontName) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextTermsColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextTermsFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextTermsFontName) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == BR.loginPrivacyPolicyFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.privacyPolicyLink) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == BR.privacyPolicyPlaceholders) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == BR.termsOfServicePlaceholders) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == BR.termsOfServiceLink) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == BR.loginTermsOfServiceFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        // An unrecognised property id returns false, so nothing is marked dirty and no rebind is
        // requested.
        return false;
    }

    /**
     * Applies pending changes in three phases. First it reads the view-model values that the dirty
     * masks need into locals. Then it derives values such as visibilities, the OR of the two
     * provider flags and the choice of heading string. Finally it writes only to views whose masks
     * match. Each mask ORs 0x80000000, 0x1 and the bits of every property its target reads; for
     * example, 0x80000011 is full refresh, view model and loginTextHeadingTwoColor. With a null
     * view model every local keeps its default of null, 0 or false, and those defaults are what
     * reach the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A change recorded while this pass runs
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.renvolia.apptemplate.viewmodel.fragment.login.loginsignup.ATLoginSignUpFragmentVM viewModel = mViewModel;
        // viewModel.loginTextHeadingTwoSize
        java.lang.Float viewModelLoginTextHeadingTwoSize = null;
        // viewModel.loginImageRes
        java.lang.Integer viewModelLoginImageRes = null;
        // viewModel.loginImageUrl
        java.lang.String viewModelLoginImageUrl = null;
        // viewModel.privacyPolicyLink
        java.util.List<java.lang.String> viewModelPrivacyPolicyLink = null;
        // viewModel.privacyPolicyPlaceholders
        java.util.List<java.lang.String> viewModelPrivacyPolicyPlaceholders = null;
        // viewModel.privacyPolicyLink.size() == 0
        boolean viewModelPrivacyPolicyLinkSizeInt0 = false;
        // viewModel.privacyPolicyLink.size() == 0 ? View.GONE : View.VISIBLE
        int viewModelPrivacyPolicyLinkSizeInt0ViewGONEViewVISIBLE = 0;
        // viewModel.emailError
        java.lang.String viewModelEmailError = null;
        // viewModel.loginTextTermsColor
        int viewModelLoginTextTermsColor = 0;
        // viewModel.loginIdpButtonTextColor
        int viewModelLoginIdpButtonTextColor = 0;
        // viewModel.email
        java.lang.String viewModelEmail = null;
        // viewModel.loginTermsOfServiceFontSize
        java.lang.Float viewModelLoginTermsOfServiceFontSize = null;
        // viewModel.loginIdpButtonFontName
        java.lang.String viewModelLoginIdpButtonFontName = null;
        // viewModel.loginTextHeadingTwoFontName
        java.lang.String viewModelLoginTextHeadingTwoFontName = null;
        // viewModel.primaryColor
        int viewModelPrimaryColor = 0;
        // viewModel.loginIdpFacebookVisible
        java.lang.Boolean viewModelLoginIdpFacebookVisible = null;
        // viewModel.loginIdpFacebookVisible
        boolean viewModelLoginIdpFacebookVisibleBoolean = false;
        // viewModel.loginIdpFacebookVisible ? View.VISIBLE : View.GONE
        int viewModelLoginIdpFacebookVisibleViewVISIBLEViewGONE = 0;
        // viewModel.loginButtonTextColor
        int viewModelLoginButtonTextColor = 0;
        // viewModel.loginIdpGoogleVisible
        boolean viewModelLoginIdpGoogleVisibleBoolean = false;
        // viewModel.loginIdpGoogleVisible ? View.VISIBLE : View.GONE
        int viewModelLoginIdpGoogleVisibleViewVISIBLEViewGONE = 0;
        // viewModel.loginTextTermsFontName
        java.lang.String viewModelLoginTextTermsFontName = null;
        // viewModel.loginIdpButtonColor
        int viewModelLoginIdpButtonColor = 0;
        // viewModel.loginTextTermsFontSize
        java.lang.Float viewModelLoginTextTermsFontSize = null;
        // viewModel.loginPrivacyPolicyFontSize
        java.lang.Float viewModelLoginPrivacyPolicyFontSize = null;
        // viewModel.loginIdpEmailVisible ? View.VISIBLE : View.GONE
        int viewModelLoginIdpEmailVisibleViewVISIBLEViewGONE = 0;
        // viewModel.loginIdpEmailVisible ? View.VISIBLE : View.INVISIBLE
        int viewModelLoginIdpEmailVisibleViewVISIBLEViewINVISIBLE = 0;
        // viewModel.loginTextFieldColor
        java.lang.Integer viewModelLoginTextFieldColor = null;
        // viewModel.strings
        ATLanguages.Language.Strings viewModelStrings = null;
        // viewModel.strings.login_terms_and_privacy
        java.lang.String viewModelStringsLoginTermsAndPrivacy = null;
        // viewModel.strings.login_next
        java.lang.String viewModelStringsLoginNext = null;
        // viewModel.strings.settings_menu_option_privacy
        java.lang.String viewModelStringsSettingsMenuOptionPrivacy = null;
        // viewModel.strings.settings_menu_option_terms
        java.lang.String viewModelStringsSettingsMenuOptionTerms = null;
        // viewModel.loginIdpButtonFontSize
        java.lang.Float viewModelLoginIdpButtonFontSize = null;
        // viewModel.termsOfServicePlaceholders
        java.util.List<java.lang.String> viewModelTermsOfServicePlaceholders = null;
        // viewModel.termsOfServiceLink
        java.util.List<java.lang.String> viewModelTermsOfServiceLink = null;
        // viewModel.termsOfServiceLink.size() == 0
        boolean viewModelTermsOfServiceLinkSizeInt0 = false;
        // viewModel.termsOfServiceLink.size() == 0 ? View.GONE : View.VISIBLE
        int viewModelTermsOfServiceLinkSizeInt0ViewGONEViewVISIBLE = 0;
        // viewModel.loginButtonFontName
        java.lang.String viewModelLoginButtonFontName = null;
        // viewModel.loginTextHeadingTwoColor
        int viewModelLoginTextHeadingTwoColor = 0;
        // viewModel.loginButtonFontSize
        java.lang.Float viewModelLoginButtonFontSize = null;
        // viewModel.loginIntroText
        java.lang.String viewModelLoginIntroText = null;
        // viewModel.loginIdpGoogleVisible || viewModel.loginIdpFacebookVisible
        boolean viewModelLoginIdpGoogleVisibleViewModelLoginIdpFacebookVisible = false;
        // viewModel.loginIdpGoogleVisible || viewModel.loginIdpFacebookVisible ? View.VISIBLE : View.INVISIBLE
        int viewModelLoginIdpGoogleVisibleViewModelLoginIdpFacebookVisibleViewVISIBLEViewINVISIBLE = 0;
        // viewModel.strings.login_or_enter_with_email
        java.lang.String viewModelStringsLoginOrEnterWithEmail = null;
        // viewModel.strings.login_enter_with_email
        java.lang.String viewModelStringsLoginEnterWithEmail = null;
        // either of the two texts above, depending on whether an identity provider button is shown
        java.lang.String viewModelLoginIdpVisibleStringsLoginOrEnterWithEmail = null;

        // At this point only the low 32 bits can be set. The higher bits are added below to this
        // local copy to record which branch of a condition was taken.
        if ((dirtyFlags & 0xffffffffL) != 0) {

            if ((dirtyFlags & 0x80000021L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginTextHeadingTwoSize
                    viewModelLoginTextHeadingTwoSize = viewModel.loginTextHeadingTwoSize;
                }
            }
            if ((dirtyFlags & 0x80000007L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginImageRes
                    viewModelLoginImageRes = viewModel.loginImageRes;
                    // read viewModel.loginImageUrl
                    viewModelLoginImageUrl = viewModel.loginImageUrl;
                }
            }
            // Mask 0x8c082001 covers every input of the privacy setLinks call: the link list
            // (0x4000000), placeholders (0x8000000), primaryColor (0x80000) and strings (0x2000).
            // Both lists are therefore reread whenever any of these changes.
            if ((dirtyFlags & 0x8c082001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.privacyPolicyLink
                    viewModelPrivacyPolicyLink = viewModel.privacyPolicyLink;
                    // read viewModel.privacyPolicyPlaceholders
                    viewModelPrivacyPolicyPlaceholders = viewModel.privacyPolicyPlaceholders;
                }
                // A null list counts as size 0. A null or empty privacyPolicyLink gives true and
                // GONE; a list of two links gives false and VISIBLE.
                if ((dirtyFlags & 0x84000001L) != 0) {
                    // read viewModel.privacyPolicyLink.size() == 0
                    viewModelPrivacyPolicyLinkSizeInt0 = (((viewModelPrivacyPolicyLink) != null) ? (viewModelPrivacyPolicyLink.size()) : (0)) == (0);
                    // These upper bits only record, in the local copy, which outcome of the size
                    // test was taken.
                    if (viewModelPrivacyPolicyLinkSizeInt0) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                    // read viewModel.privacyPolicyLink.size() == 0 ? View.GONE : View.VISIBLE
                    viewModelPrivacyPolicyLinkSizeInt0ViewGONEViewVISIBLE = ((viewModelPrivacyPolicyLinkSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x80010001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailError
                    viewModelEmailError = viewModel.emailError;
                }
            }
            // safeUnbox turns a null colour into 0, so without a view model the terms text gets
            // colour 0, which is fully transparent.
            if ((dirtyFlags & 0x80400001L) != 0) {
                // read viewModel.loginTextTermsColor
                viewModelLoginTextTermsColor = ViewDataBinding.safeUnbox((viewModel != null) ? (viewModel.loginTextTermsColor) : (null));
            }
            if ((dirtyFlags & 0x80000401L) != 0) {
                // read viewModel.loginIdpButtonTextColor
                viewModelLoginIdpButtonTextColor = ViewDataBinding.safeUnbox((viewModel != null) ? (viewModel.loginIdpButtonTextColor) : (null));
            }
            if ((dirtyFlags & 0x80020001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.email;
                }
            }
            if ((dirtyFlags & 0xc0000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginTermsOfServiceFontSize
                    viewModelLoginTermsOfServiceFontSize = viewModel.loginTermsOfServiceFontSize;
                }
            }
            if ((dirtyFlags & 0x80001001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginIdpButtonFontName
                    viewModelLoginIdpButtonFontName = viewModel.loginIdpButtonFontName;
                }
            }
            if ((dirtyFlags & 0x80000041L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginTextHeadingTwoFontName
                    viewModelLoginTextHeadingTwoFontName = viewModel.loginTextHeadingTwoFontName;
                }
            }
            // 0xbc182001 is the union of the masks of every binding that uses primaryColor: the
            // button tint (0x80080001), the button text-colour selector (0x80180001) and the two
            // setLinks calls (0x8c082001 and 0xb0082001).
            if ((dirtyFlags & 0xbc182001L) != 0) {
                // read viewModel.primaryColor
                viewModelPrimaryColor = ViewDataBinding.safeUnbox((viewModel != null) ? (viewModel.primaryColor) : (null));
            }
            // The Facebook flag is kept both as the boxed value and as an unboxed boolean so the
            // provider OR below can reuse it. A null flag unboxes to false, which gives GONE.
            if ((dirtyFlags & 0x80000101L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginIdpFacebookVisible
                    viewModelLoginIdpFacebookVisible = viewModel.loginIdpFacebookVisible;
                }

                // read viewModel.loginIdpFacebookVisible
                viewModelLoginIdpFacebookVisibleBoolean = ViewDataBinding.safeUnbox(viewModelLoginIdpFacebookVisible);
                if (viewModelLoginIdpFacebookVisibleBoolean) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
                // read viewModel.loginIdpFacebookVisible ? View.VISIBLE : View.GONE
                viewModelLoginIdpFacebookVisibleViewVISIBLEViewGONE = ((viewModelLoginIdpFacebookVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The mask includes primaryColor because setTextColorSelector takes both colours, so a
            // change to either one rebuilds the selector.
            if ((dirtyFlags & 0x80180001L) != 0) {
                // read viewModel.loginButtonTextColor
                viewModelLoginButtonTextColor = ViewDataBinding.safeUnbox((viewModel != null) ? (viewModel.loginButtonTextColor) : (null));
            }
            // The Google flag serves three uses: its own button's visibility (0x80), the container
            // visibility and heading text that depend on Google or Facebook (0x100), and the
            // heading string choice, which also depends on strings (0x2000). That is why the mask
            // is the wider 0x80002181.
            if ((dirtyFlags & 0x80002181L) != 0) {
                // read viewModel.loginIdpGoogleVisible
                viewModelLoginIdpGoogleVisibleBoolean = ViewDataBinding.safeUnbox((viewModel != null) ? (viewModel.loginIdpGoogleVisible) : (null));
                if ((dirtyFlags & 0x80000081L) != 0) {
                    if (viewModelLoginIdpGoogleVisibleBoolean) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                // Records whether Google is false. Only in that case does the OR below need
                // Facebook's value, which the block guarded by 0x100000000000 fetches.
                if ((dirtyFlags & 0x80002181L) != 0) {
                    if (viewModelLoginIdpGoogleVisibleBoolean) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                if ((dirtyFlags & 0x80000081L) != 0) {
                    // read viewModel.loginIdpGoogleVisible ? View.VISIBLE : View.GONE
                    viewModelLoginIdpGoogleVisibleViewVISIBLEViewGONE = ((viewModelLoginIdpGoogleVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x81000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginTextTermsFontName
                    viewModelLoginTextTermsFontName = viewModel.loginTextTermsFontName;
                }
            }
            // A single colour tints both provider layouts, mboundView4 and mboundView6.
            if ((dirtyFlags & 0x80000201L) != 0) {
                // read viewModel.loginIdpButtonColor
                viewModelLoginIdpButtonColor = ViewDataBinding.safeUnbox((viewModel != null) ? (viewModel.loginIdpButtonColor) : (null));
            }
            if ((dirtyFlags & 0x80800001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginTextTermsFontSize
                    viewModelLoginTextTermsFontSize = viewModel.loginTextTermsFontSize;
                }
            }
            if ((dirtyFlags & 0x82000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginPrivacyPolicyFontSize
                    viewModelLoginPrivacyPolicyFontSize = viewModel.loginPrivacyPolicyFontSize;
                }
            }
            // One flag drives two kinds of hiding. The next button uses INVISIBLE when the flag is
            // false, so it keeps its layout space, while the heading and the input layout use
            // GONE. A null flag unboxes to false, so with no view model the email area is hidden.
            if ((dirtyFlags & 0x80004001L) != 0) {
                // read viewModel.loginIdpEmailVisible
                boolean viewModelLoginIdpEmailVisibleBoolean = ViewDataBinding.safeUnbox((viewModel != null) ? (viewModel.loginIdpEmailVisible) : (null));
                if (viewModelLoginIdpEmailVisibleBoolean) {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x400000000000L;
                }
                // read viewModel.loginIdpEmailVisible ? View.VISIBLE : View.GONE
                viewModelLoginIdpEmailVisibleViewVISIBLEViewGONE = ((viewModelLoginIdpEmailVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.loginIdpEmailVisible ? View.VISIBLE : View.INVISIBLE
                viewModelLoginIdpEmailVisibleViewVISIBLEViewINVISIBLE = ((viewModelLoginIdpEmailVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Kept as a boxed Integer here; it is unboxed only when applied to the input layout's
            // background.
            if ((dirtyFlags & 0x80008001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginTextFieldColor
                    viewModelLoginTextFieldColor = viewModel.loginTextFieldColor;
                }
            }
            // 0xbc082001 is the union of the masks that need text from strings: the button and
            // terms texts (0x80002001), the privacy link (0x8c082001) and the terms link
            // (0xb0082001). strings is read even when only primaryColor changed, because each
            // setLinks call also takes its label.
            if ((dirtyFlags & 0xbc082001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.strings
                    viewModelStrings = viewModel.strings;
                }
                if ((dirtyFlags & 0x80002001L) != 0) {
                    if (viewModelStrings != null) {
                        // read viewModel.strings.login_terms_and_privacy
                        viewModelStringsLoginTermsAndPrivacy = viewModelStrings.login_terms_and_privacy;
                        // read viewModel.strings.login_next
                        viewModelStringsLoginNext = viewModelStrings.login_next;
                    }
                }
                if ((dirtyFlags & 0x8c082001L) != 0) {
                    if (viewModelStrings != null) {
                        // read viewModel.strings.settings_menu_option_privacy
                        viewModelStringsSettingsMenuOptionPrivacy = viewModelStrings.settings_menu_option_privacy;
                    }
                }
                // Only the terms label is read under this narrower mask, so an unrelated change
                // does not refetch the other strings.
                if ((dirtyFlags & 0xb0082001L) != 0) {
                    if (viewModelStrings != null) {
                        // read viewModel.strings.settings_menu_option_terms
                        viewModelStringsSettingsMenuOptionTerms = viewModelStrings.settings_menu_option_terms;
                    }
                }
            }
            if ((dirtyFlags & 0x80000801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginIdpButtonFontSize
                    viewModelLoginIdpButtonFontSize = viewModel.loginIdpButtonFontSize;
                }
            }
            // Both terms lists are reread under the same mask as the terms setLinks call, so that
            // call always receives current lists.
            if ((dirtyFlags & 0xb0082001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.termsOfServicePlaceholders
                    viewModelTermsOfServicePlaceholders = viewModel.termsOfServicePlaceholders;
                    // read viewModel.termsOfServiceLink
                    viewModelTermsOfServiceLink = viewModel.termsOfServiceLink;
                }
                // Follows the same rule as the privacy list: a null or empty termsOfServiceLink
                // gives GONE, and one or more links give VISIBLE.
                if ((dirtyFlags & 0xa0000001L) != 0) {
                    // read viewModel.termsOfServiceLink.size() == 0
                    viewModelTermsOfServiceLinkSizeInt0 = (((viewModelTermsOfServiceLink) != null) ? (viewModelTermsOfServiceLink.size()) : (0)) == (0);
                    if (viewModelTermsOfServiceLinkSizeInt0) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                    // read viewModel.termsOfServiceLink.size() == 0 ? View.GONE : View.VISIBLE
                    viewModelTermsOfServiceLinkSizeInt0ViewGONEViewVISIBLE = ((viewModelTermsOfServiceLinkSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x80200001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginButtonFontName
                    viewModelLoginButtonFontName = viewModel.loginButtonFontName;
                }
            }
            if ((dirtyFlags & 0x80000011L) != 0) {
                // read viewModel.loginTextHeadingTwoColor
                viewModelLoginTextHeadingTwoColor = ViewDataBinding.safeUnbox((viewModel != null) ? (viewModel.loginTextHeadingTwoColor) : (null));
            }
            if ((dirtyFlags & 0x80040001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginButtonFontSize
                    viewModelLoginButtonFontSize = viewModel.loginButtonFontSize;
                }
            }
            if ((dirtyFlags & 0x80000009L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginIntroText
                    viewModelLoginIntroText = viewModel.loginIntroText;
                }
            }
        }

        // Runs when Google was false. It reads Facebook so the OR below has Facebook's real value,
        // even in passes where only Google's bit or strings changed and the Facebook block above
        // was skipped. Without a view model it falls back to the earlier local, which is then null
        // and unboxes to false.
        if ((dirtyFlags & 0x100000000000L) != 0) {

            // read viewModel.loginIdpFacebookVisible
            viewModelLoginIdpFacebookVisibleBoolean = ViewDataBinding.safeUnbox(((viewModel != null) ? (viewModel.loginIdpFacebookVisible) : (viewModelLoginIdpFacebookVisible)));
            // Records Facebook's branch again only when Facebook's own bits are part of this pass.
            if ((dirtyFlags & 0x80000101L) != 0) {
                if (viewModelLoginIdpFacebookVisibleBoolean) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
        }
        // Combines the two provider flags; when Google is true, Facebook's value is not needed.
        // For example, Google false and Facebook true gives true, so the container is VISIBLE and
        // the heading shows login_or_enter_with_email. Both false gives INVISIBLE and
        // login_enter_with_email.
        if ((dirtyFlags & 0x80002181L) != 0) {

            // read viewModel.loginIdpGoogleVisible || viewModel.loginIdpFacebookVisible
            viewModelLoginIdpGoogleVisibleViewModelLoginIdpFacebookVisible = ((viewModelLoginIdpGoogleVisibleBoolean) || (viewModelLoginIdpFacebookVisibleBoolean));
            if ((dirtyFlags & 0x80000181L) != 0) {
                if (viewModelLoginIdpGoogleVisibleViewModelLoginIdpFacebookVisible) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            // The 0x1000000000000 and 0x2000000000000 bits choose which of the two heading strings
            // is fetched next.
            if ((dirtyFlags & 0x80002181L) != 0) {
                if (viewModelLoginIdpGoogleVisibleViewModelLoginIdpFacebookVisible) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
            if ((dirtyFlags & 0x80000181L) != 0) {
                // read viewModel.loginIdpGoogleVisible || viewModel.loginIdpFacebookVisible ? View.VISIBLE : View.INVISIBLE
                viewModelLoginIdpGoogleVisibleViewModelLoginIdpFacebookVisibleViewVISIBLEViewINVISIBLE = ((viewModelLoginIdpGoogleVisibleViewModelLoginIdpFacebookVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Reads strings again here because the earlier strings block is not guarded by the Google
        // or Facebook bits. Without this read, a change to a provider flag alone would leave
        // viewModelStrings null.
        if ((dirtyFlags & 0x3000000000000L) != 0) {

            if (viewModel != null) {
                // read viewModel.strings
                viewModelStrings = viewModel.strings;
            }
            // Only the string for the chosen branch is read, and the other local stays null. If
            // strings is null, the heading text becomes null.
            if ((dirtyFlags & 0x2000000000000L) != 0 && viewModelStrings != null) {
                // read viewModel.strings.login_or_enter_with_email
                viewModelStringsLoginOrEnterWithEmail = viewModelStrings.login_or_enter_with_email;
            }
            if ((dirtyFlags & 0x1000000000000L) != 0 && viewModelStrings != null) {
                // read viewModel.strings.login_enter_with_email
                viewModelStringsLoginEnterWithEmail = viewModelStrings.login_enter_with_email;
            }
        }
        // Selects the heading text from the two provider flags, using whichever string was fetched
        // above.
        if ((dirtyFlags & 0x80002181L) != 0) {

            // read viewModel.loginIdpGoogleVisible || viewModel.loginIdpFacebookVisible ? viewModel.strings.login_or_enter_with_email : viewModel.strings.login_enter_with_email
            viewModelLoginIdpVisibleStringsLoginOrEnterWithEmail = ((viewModelLoginIdpGoogleVisibleViewModelLoginIdpFacebookVisible) ? (viewModelStringsLoginOrEnterWithEmail) : (viewModelStringsLoginEnterWithEmail));
        }
        // The URL and the resource are passed together on every call, so a change to either
        // reloads the image with the current pair.
        if ((dirtyFlags & 0x80000007L) != 0) {

            ATGlideImageView.loadImage(this.mboundView1, viewModelLoginImageUrl, viewModelLoginImageRes);
        }
        // TextViewBindingAdapter.setText leaves the EditText untouched when its text already
        // matches, so text that was just typed and copied back is not reset.
        if ((dirtyFlags & 0x80020001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, viewModelEmail);
        }
        // Applied only when the view model is replaced or everything is invalidated, not on
        // property changes. With no view model, null is passed.
        if ((dirtyFlags & 0x80000001L) != 0) {

            AFBDataBindingComponent.setOnOkInSoftKeyboardListener(this.mboundView10, viewModel);
        }
        // One-time setup under the full-invalidation bit alone. It attaches the two text watchers
        // that drive the inverse listeners and the three click listeners. Each later call to
        // invalidateAll attaches them again.
        if ((dirtyFlags & 0x80000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            this.mboundView11.setOnClickListener(mCallback14);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback12);
            this.mboundView6.setOnClickListener(mCallback13);
        }
        // The button text and the terms-and-privacy text both come from strings and share one
        // mask. A null strings object sets both texts to null.
        if ((dirtyFlags & 0x80002001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelStringsLoginNext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelStringsLoginTermsAndPrivacy);
        }
        if ((dirtyFlags & 0x80040001L) != 0) {

            this.mboundView11.setTextSize(viewModelLoginButtonFontSize);
        }
        if ((dirtyFlags & 0x80004001L) != 0) {

            this.mboundView11.setVisibility(viewModelLoginIdpEmailVisibleViewVISIBLEViewINVISIBLE);
            this.mboundView8.setVisibility(viewModelLoginIdpEmailVisibleViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelLoginIdpEmailVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80080001L) != 0) {

            ATDataBindingComponent.setBackgroundColorTint(this.mboundView11, viewModelPrimaryColor);
        }
        if ((dirtyFlags & 0x80200001L) != 0) {

            ATButton.setTypeface(this.mboundView11, viewModelLoginButtonFontName);
        }
        if ((dirtyFlags & 0x80180001L) != 0) {

            // The selector is built from primaryColor and loginButtonTextColor, so its mask covers
            // both bits, 0x80000 and 0x100000.
            ATButton.setTextColorSelector(this.mboundView11, viewModelPrimaryColor, viewModelLoginButtonTextColor);
        }
        if ((dirtyFlags & 0x80400001L) != 0) {

            this.mboundView12.setTextColor(viewModelLoginTextTermsColor);
        }
        if ((dirtyFlags & 0x80800001L) != 0) {

            this.mboundView12.setTextSize(viewModelLoginTextTermsFontSize);
        }
        // One terms font name styles all three text views: 12, 13 and 14.
        if ((dirtyFlags & 0x81000001L) != 0) {

            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.mboundView12, viewModelLoginTextTermsFontName);
            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.mboundView13, viewModelLoginTextTermsFontName);
            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.mboundView14, viewModelLoginTextTermsFontName);
        }
        if ((dirtyFlags & 0x82000001L) != 0) {

            this.mboundView13.setTextSize(viewModelLoginPrivacyPolicyFontSize);
        }
        // Applies GONE for a null or empty privacy link list and VISIBLE otherwise.
        if ((dirtyFlags & 0x84000001L) != 0) {

            this.mboundView13.setVisibility(viewModelPrivacyPolicyLinkSizeInt0ViewGONEViewVISIBLE);
        }
        // Passes the current link list, placeholders, privacy label and primaryColor. All four are
        // read under masks that include this one, so none of them is left at a stale default.
        if ((dirtyFlags & 0x8c082001L) != 0) {

            com.renvolia.apptemplate.views.ATTextView.setLinks(this.mboundView13, viewModelPrivacyPolicyLink, viewModelPrivacyPolicyPlaceholders, viewModelStringsSettingsMenuOptionPrivacy, viewModelPrimaryColor);
        }
        if ((dirtyFlags & 0xc0000001L) != 0) {

            this.mboundView14.setTextSize(viewModelLoginTermsOfServiceFontSize);
        }
        // Applies GONE for a null or empty terms link list and VISIBLE otherwise.
        if ((dirtyFlags & 0xa0000001L) != 0) {

            this.mboundView14.setVisibility(viewModelTermsOfServiceLinkSizeInt0ViewGONEViewVISIBLE);
        }
        // Passes the terms lists, the terms label and primaryColor, all read under masks that
        // include this one.
        if ((dirtyFlags & 0xb0082001L) != 0) {

            com.renvolia.apptemplate.views.ATTextView.setLinks(this.mboundView14, viewModelTermsOfServiceLink, viewModelTermsOfServicePlaceholders, viewModelStringsSettingsMenuOptionTerms, viewModelPrimaryColor);
        }
        if ((dirtyFlags & 0x80000009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelLoginIntroText);
        }
        // mboundView2 and mboundView8 share the heading colour. The heading size and font below
        // are shared the same way.
        if ((dirtyFlags & 0x80000011L) != 0) {

            this.mboundView2.setTextColor(viewModelLoginTextHeadingTwoColor);
            this.mboundView8.setTextColor(viewModelLoginTextHeadingTwoColor);
        }
        if ((dirtyFlags & 0x80000021L) != 0) {

            this.mboundView2.setTextSize(viewModelLoginTextHeadingTwoSize);
            this.mboundView8.setTextSize(viewModelLoginTextHeadingTwoSize);
        }
        if ((dirtyFlags & 0x80000041L) != 0) {

            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.mboundView2, viewModelLoginTextHeadingTwoFontName);
            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.mboundView8, viewModelLoginTextHeadingTwoFontName);
        }
        // When both provider flags are false the container turns INVISIBLE, not GONE, so it keeps
        // its space.
        if ((dirtyFlags & 0x80000181L) != 0) {

            this.mboundView3.setVisibility(viewModelLoginIdpGoogleVisibleViewModelLoginIdpFacebookVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x80000101L) != 0) {

            this.mboundView4.setVisibility(viewModelLoginIdpFacebookVisibleViewVISIBLEViewGONE);
        }
        // Both provider layouts get the same tint from loginIdpButtonColor.
        if ((dirtyFlags & 0x80000201L) != 0) {

            ATDataBindingComponent.setBackgroundColorTint(this.mboundView4, viewModelLoginIdpButtonColor);
            ATDataBindingComponent.setBackgroundColorTint(this.mboundView6, viewModelLoginIdpButtonColor);
        }
        if ((dirtyFlags & 0x80000401L) != 0) {

            this.mboundView5.setTextColor(viewModelLoginIdpButtonTextColor);
            this.mboundView7.setTextColor(viewModelLoginIdpButtonTextColor);
        }
        if ((dirtyFlags & 0x80000801L) != 0) {

            this.mboundView5.setTextSize(viewModelLoginIdpButtonFontSize);
            this.mboundView7.setTextSize(viewModelLoginIdpButtonFontSize);
        }
        if ((dirtyFlags & 0x80001001L) != 0) {

            ATTextView.setTypeface(this.mboundView5, viewModelLoginIdpButtonFontName);
            ATTextView.setTypeface(this.mboundView7, viewModelLoginIdpButtonFontName);
        }
        if ((dirtyFlags & 0x80000081L) != 0) {

            this.mboundView6.setVisibility(viewModelLoginIdpGoogleVisibleViewVISIBLEViewGONE);
        }
        // Shows login_or_enter_with_email when a provider flag is true and login_enter_with_email
        // otherwise.
        if ((dirtyFlags & 0x80002181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelLoginIdpVisibleStringsLoginOrEnterWithEmail);
        }
        // A null loginTextFieldColor unboxes to 0, which gives a ColorDrawable of colour 0, fully
        // transparent.
        if ((dirtyFlags & 0x80008001L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(viewModelLoginTextFieldColor)));
        }
        // A null emailError passed to setError clears any error the TextInputLayout was showing.
        if ((dirtyFlags & 0x80010001L) != 0) {

            this.mboundView9.setError(viewModelEmailError);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.renvolia.apptemplate.viewmodel.fragment.login.loginsignup.ATLoginSignUpFragmentVM viewModel = mViewModel;
        // sourceId is the id given to each listener in the constructor. Id 1 calls loginFacebook
        // for mboundView4, id 2 calls loginGoogle for mboundView6, and id 3 calls onNext for
        // mboundView11. A click before a view model is set, or an unknown id, does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.loginFacebook();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.loginGoogle();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onNext();
                }
                break;
            }
        }
    }
}
