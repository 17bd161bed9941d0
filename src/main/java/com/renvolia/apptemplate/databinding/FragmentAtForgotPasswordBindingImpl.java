/*
 * Connects a forgot-password screen's six views (a LinearLayout root, two ATTextView headings, a
 * TextInputLayout wrapping an email EditText, and an ATButton) to an ATForgotPasswordFragmentVM.
 * Property changes on the view model reach onFieldChange, where onChangeViewModel sets one bit per
 * property in mDirtyFlags. executeBindings then takes and clears those bits, reads only the
 * view-model fields whose bits are set, and writes them into the views. Text typed into the email
 * field goes back into viewModel.email through mboundView4androidTextAttrChanged, and a button
 * click calls viewModel.reset through _internalCallbackOnClick. The methods read and write
 * mDirtyFlags inside synchronized(this).
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.renvolia.apptemplate.BR;

/**
 * Implementing OnClickListener.Listener lets the mCallback1 wrapper route the button's clicks back
 * into _internalCallbackOnClick, tagged with its source id.
 */
public class FragmentAtForgotPasswordBindingImpl extends FragmentAtForgotPasswordBinding implements com.renvolia.apptemplate.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout has no included layouts and no views that are known only by
        // id, so mapBindings finds just the six tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.renvolia.apptemplate.views.ATTextView mboundView1;
    @NonNull
    private final com.renvolia.apptemplate.views.ATTextView mboundView2;
    /**
     * Shows the email error and carries the text-field background color.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    /**
     * The email field, bound both ways: viewModel.email is written into it, and the inverse
     * listener copies typed text back.
     */
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * The reset button. It gets its label, font, size, tint and text-color selector from the view
     * model, and its click runs viewModel.reset.
     */
    @NonNull
    private final com.renvolia.apptemplate.views.ATButton mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FragmentAtForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views in an array indexed by their layout tags, 0 through 5, and
        // the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAtForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot (id 0) for the view model, which
        // matches updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find each view, once the view is stored in its
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.apptemplate.views.ATTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.renvolia.apptemplate.views.ATTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.renvolia.apptemplate.views.ATButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 1);
        // Starts a full rebind, so the first executeBindings fills every view and also attaches
        // the text watcher and click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is flag 15 (full rebind), and every mask tested in executeBindings
                // includes it, so each view gets set. Assigning instead of OR-ing drops any
                // pending bits, which a full rebind covers anyway.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a change or rebind is queued that executeBindings has not yet
            // applied. No child bindings exist to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other variable id so the caller knows the value was not taken. A
        // value of a different type under BR.viewModel fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.apptemplate.viewmodel.fragment.login.password.ATForgotPasswordFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.fragment.login.password.ATForgotPasswordFragmentVM ViewModel) {
        // Moves observation in slot 0 to the new object, so its later property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask except the bare 0x8000 one, so a new view model
            // re-reads and rewrites all view-model-driven attributes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // notifyPropertyChanged tells observers of this binding that viewModel changed.
        // requestRebind schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Any other id returns false, and nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renvolia.apptemplate.viewmodel.fragment.login.password.ATForgotPasswordFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renvolia.apptemplate.viewmodel.fragment.login.password.ATForgotPasswordFragmentVM ViewModel, int fieldId) {
        // BR._all means the whole object changed, so bit 0 is set and everything that depends on
        // viewModel rebinds. Each known property sets its own bit and returns true to ask for a
        // rebind, and unknown ids return false. For example, BR.email sets 0x400; only the 0x8401
        // mask contains it, so executeBindings re-reads viewModel.email and resets only
        // mboundView4's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.strings) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextHeadingOneColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextHeadingOneSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextHeadingOneFontName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextHeadingTwoColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextHeadingTwoSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextHeadingTwoFontName) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.emailError) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextFieldColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.loginButtonFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.primaryColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.loginButtonTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.loginButtonFontName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that lands while bindings
        // run sets fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or 0, so when viewModel is null every bound attribute gets null, or
        // 0 for unboxed colors.
        int androidXDatabindingViewDataBindingSafeUnboxViewModelPrimaryColor = 0;
        java.lang.Float viewModelLoginTextHeadingTwoSizeJavaLangFloat = null;
        java.lang.String viewModelLoginTextHeadingOneFontName = null;
        java.lang.String viewModelEmailError = null;
        com.renvolia.apptemplate.viewmodel.fragment.login.password.ATForgotPasswordFragmentVM viewModel = mViewModel;
        java.lang.Integer viewModelLoginTextFieldColor = null;
        java.lang.String stringsLoginReset = null;
        java.lang.String stringsLoginForgotYourPassword = null;
        java.lang.String stringsLoginEnterEmailAndWeWillSendLinkToReset = null;
        java.lang.Float viewModelLoginTextHeadingOneSizeJavaLangFloat = null;
        int androidXDatabindingViewDataBindingSafeUnboxViewModelLoginButtonTextColor = 0;
        java.lang.String viewModelEmail = null;
        java.lang.Integer viewModelLoginTextHeadingOneColor = null;
        int androidXDatabindingViewDataBindingSafeUnboxViewModelLoginTextHeadingOneColor = 0;
        java.lang.String viewModelLoginTextHeadingTwoFontName = null;
        com.renvolia.apptemplate.model.languages.ATLanguages.Language.Strings strings = null;
        java.lang.Float viewModelLoginButtonFontSize = null;
        java.lang.String viewModelLoginButtonFontName = null;
        java.lang.Integer viewModelPrimaryColor = null;
        java.lang.Integer viewModelLoginTextHeadingTwoColor = null;
        int androidXDatabindingViewDataBindingSafeUnboxViewModelLoginTextHeadingTwoColor = 0;
        java.lang.Integer viewModelLoginButtonTextColor = null;

        // 0xffff covers all 16 flags. This read phase gathers values, and the write phase below
        // applies them with the same masks.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each mask is full rebind | viewModel | one property bit. Here 0x8041 = 0x8000 | 0x40
            // (loginTextHeadingTwoSize) | 0x1.
            if ((dirtyFlags & 0x8041L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loginTextHeadingTwoSize
                        viewModelLoginTextHeadingTwoSizeJavaLangFloat = viewModel.loginTextHeadingTwoSize;
                    }
            }
            if ((dirtyFlags & 0x8011L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loginTextHeadingOneFontName
                        viewModelLoginTextHeadingOneFontName = viewModel.loginTextHeadingOneFontName;
                    }
            }
            if ((dirtyFlags & 0x8101L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emailError
                        viewModelEmailError = viewModel.emailError;
                    }
            }
            if ((dirtyFlags & 0x8201L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loginTextFieldColor
                        viewModelLoginTextFieldColor = viewModel.loginTextFieldColor;
                    }
            }
            // Mask 0x8003 fires when viewModel or its strings object changes, and then all three
            // texts are re-read together. If strings is null, all three stay null.
            if ((dirtyFlags & 0x8003L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.strings
                        strings = viewModel.strings;
                    }


                    // Checked separately because viewModel may be non-null while its strings
                    // object is null.
                    if (strings != null) {
                        // read viewModel.strings.login_reset
                        stringsLoginReset = strings.login_reset;
                        // read viewModel.strings.login_forgot_your_password
                        stringsLoginForgotYourPassword = strings.login_forgot_your_password;
                        // read viewModel.strings.login_enter_email_and_we_will_send_link_to_reset
                        stringsLoginEnterEmailAndWeWillSendLinkToReset = strings.login_enter_email_and_we_will_send_link_to_reset;
                    }
            }
            if ((dirtyFlags & 0x8009L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loginTextHeadingOneSize
                        viewModelLoginTextHeadingOneSizeJavaLangFloat = viewModel.loginTextHeadingOneSize;
                    }
            }
            if ((dirtyFlags & 0xc001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loginButtonFontName
                        viewModelLoginButtonFontName = viewModel.loginButtonFontName;
                    }
            }
            if ((dirtyFlags & 0x8401L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
            }
            if ((dirtyFlags & 0x8081L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loginTextHeadingTwoFontName
                        viewModelLoginTextHeadingTwoFontName = viewModel.loginTextHeadingTwoFontName;
                    }
            }
            // safeUnbox turns a null Integer into 0, so a missing heading color is passed to
            // setTextColor as 0, which is fully transparent.
            if ((dirtyFlags & 0x8005L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loginTextHeadingOneColor
                        viewModelLoginTextHeadingOneColor = viewModel.loginTextHeadingOneColor;
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loginTextHeadingOneColor)
                    androidXDatabindingViewDataBindingSafeUnboxViewModelLoginTextHeadingOneColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginTextHeadingOneColor);
            }
            // Both colors are read under one mask because setTextColorSelector needs both of them.
            // 0xb001 fires if either one changes, or on a viewModel swap or full rebind.
            if ((dirtyFlags & 0xb001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.primaryColor
                        viewModelPrimaryColor = viewModel.primaryColor;
                    }
                    if (viewModel != null) {
                        // read viewModel.loginButtonTextColor
                        viewModelLoginButtonTextColor = viewModel.loginButtonTextColor;
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.primaryColor)
                    androidXDatabindingViewDataBindingSafeUnboxViewModelPrimaryColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrimaryColor);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loginButtonTextColor)
                    androidXDatabindingViewDataBindingSafeUnboxViewModelLoginButtonTextColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginButtonTextColor);
            }
            if ((dirtyFlags & 0x8021L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loginTextHeadingTwoColor
                        viewModelLoginTextHeadingTwoColor = viewModel.loginTextHeadingTwoColor;
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loginTextHeadingTwoColor)
                    androidXDatabindingViewDataBindingSafeUnboxViewModelLoginTextHeadingTwoColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginTextHeadingTwoColor);
            }
            if ((dirtyFlags & 0x8801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loginButtonFontSize
                        viewModelLoginButtonFontSize = viewModel.loginButtonFontSize;
                    }
            }
        }
        // Write phase: each block repeats its read mask, so a view attribute is touched only when
        // one of its inputs is dirty.
        if ((dirtyFlags & 0x8003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringsLoginForgotYourPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringsLoginEnterEmailAndWeWillSendLinkToReset);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringsLoginReset);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            this.mboundView1.setTextColor(androidXDatabindingViewDataBindingSafeUnboxViewModelLoginTextHeadingOneColor);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            this.mboundView1.setTextSize(viewModelLoginTextHeadingOneSizeJavaLangFloat);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.mboundView1, viewModelLoginTextHeadingOneFontName);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            this.mboundView2.setTextColor(androidXDatabindingViewDataBindingSafeUnboxViewModelLoginTextHeadingTwoColor);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            this.mboundView2.setTextSize(viewModelLoginTextHeadingTwoSizeJavaLangFloat);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.mboundView2, viewModelLoginTextHeadingTwoFontName);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            // Passing null clears any error shown on the TextInputLayout.
            this.mboundView3.setError(viewModelEmailError);
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            // A null color is unboxed to 0 by safeUnbox before convertColorToDrawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginTextFieldColor)));
        }
        // Mask 0x8001 re-applies the soft-keyboard OK listener only when the view model instance
        // is replaced or on a full rebind, not when its fields change.
        if ((dirtyFlags & 0x8001L) != 0) {

            com.renvolia.framework.firebaseauth.utils.AFBDataBindingComponent.setOnOkInSoftKeyboardListener(this.mboundView4, (com.renvolia.apptemplate.viewmodel.fragment.login.password.ATForgotPasswordFragmentVM)viewModel);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // Without that, an email value just copied back from the field would rewrite the field
            // and move the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEmail);
        }
        if ((dirtyFlags & 0x8000L) != 0) {

            // Only a full rebind (0x8000) attaches the watcher and click listener, because they
            // read mViewModel when the event fires and not at bind time.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            this.mboundView5.setTextSize(viewModelLoginButtonFontSize);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            // The same unboxed primaryColor tints the button and is the first color given to the
            // text-color selector below.
            com.renvolia.apptemplate.utils.ATDataBindingComponent.setBackgroundColorTint(this.mboundView5, androidXDatabindingViewDataBindingSafeUnboxViewModelPrimaryColor);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            com.renvolia.apptemplate.views.ATButton.setTypeface(this.mboundView5, viewModelLoginButtonFontName);
        }
        if ((dirtyFlags & 0xb001L) != 0) {

            com.renvolia.apptemplate.views.ATButton.setTextColorSelector(this.mboundView5, androidXDatabindingViewDataBindingSafeUnboxViewModelPrimaryColor, androidXDatabindingViewDataBindingSafeUnboxViewModelLoginButtonTextColor);
        }
    }
    /**
     * Runs on every text change in the email field and assigns the text straight to
     * viewModel.email. No property-change notification is raised here, and the text is dropped
     * while no view model is set.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // Reads mViewModel when the text changes, so the text goes to whichever view model is
            // current, even one set after the last bind.
            com.renvolia.apptemplate.viewmodel.fragment.login.password.ATForgotPasswordFragmentVM viewModel = mViewModel;
            // is viewModel null?
            boolean viewModelJavaLangObjectNull = false;


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.email = callbackArg0;
            }
        }
    };
    /**
     * sourceId is not checked because mCallback1 (id 1) is the only callback. Taking a local copy
     * of mViewModel keeps the null check and the reset call on the same object.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.renvolia.apptemplate.viewmodel.fragment.login.password.ATForgotPasswordFragmentVM viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // A click while no view model is set does nothing.
            viewModel.reset();
        }
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.strings
        flag 2 (0x4L): viewModel.loginTextHeadingOneColor
        flag 3 (0x8L): viewModel.loginTextHeadingOneSize
        flag 4 (0x10L): viewModel.loginTextHeadingOneFontName
        flag 5 (0x20L): viewModel.loginTextHeadingTwoColor
        flag 6 (0x40L): viewModel.loginTextHeadingTwoSize
        flag 7 (0x80L): viewModel.loginTextHeadingTwoFontName
        flag 8 (0x100L): viewModel.emailError
        flag 9 (0x200L): viewModel.loginTextFieldColor
        flag 10 (0x400L): viewModel.email
        flag 11 (0x800L): viewModel.loginButtonFontSize
        flag 12 (0x1000L): viewModel.primaryColor
        flag 13 (0x2000L): viewModel.loginButtonTextColor
        flag 14 (0x4000L): viewModel.loginButtonFontName
        flag 15 (0x8000L): full rebind
      flag mapping end*/
}
