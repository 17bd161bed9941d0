/*
 * Keeps the password screen's six views in step with an ATPasswordFragmentVM. setViewModel and the
 * view model's property notifications set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits, reads only the view-model fields whose masks
 * match, and pushes them into the views. Edits in the EditText flow back into viewModel.password
 * through an inverse listener. Clicks on the button and the lower text view come back through
 * numbered callbacks into _internalCallbackOnClick. The 0x8000 bit marks a full rebind, and only
 * that pass installs the text watcher and the click listeners.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.apptemplate.BR;

public class FragmentAtPasswordBindingImpl extends FragmentAtPasswordBinding implements com.renvolia.apptemplate.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because every view here is reached through its binding index, so
     * mapBindings needs no included-layout table and no id lookup.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Heading text view; executeBindings gives it strings.login_enter_your_password and its color,
     * size and typeface from the loginTextHeadingOne* fields.
     */
    @NonNull
    private final com.renvolia.apptemplate.views.ATTextView mboundView1;
    /**
     * Wrapper around the password field; it gets its hint from strings, its error from
     * passwordError and a background made from loginTextFieldColor.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    /**
     * Password input; its text is set from viewModel.password and read back by
     * mboundView3androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    /**
     * Button whose clicks go through mCallback34 (source id 1) to viewModel.onNext().
     */
    @NonNull
    private final com.renvolia.apptemplate.views.ATButton mboundView4;
    /**
     * Lower text view showing strings.login_forgot_your_password; clicks go through mCallback35
     * (source id 2) to viewModel.onForgotPassword().
     */
    @NonNull
    private final com.renvolia.apptemplate.views.ATTextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    /**
     * Fires after each text change through the watcher installed in executeBindings and copies the
     * EditText's text into viewModel.password. With no view model set, the edit is simply not
     * stored. This is a plain field write, so no dirty bit is set and no rebind follows from
     * typing.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            java.lang.String viewModelPassword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel
            com.renvolia.apptemplate.viewmodel.fragment.login.password.ATPasswordFragmentVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.password = ((java.lang.String) (viewModelPassword));
            }
        }
    };
    // State
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the tree under root and fills a six-slot array indexed by each view's
     * binding tag; the private constructor then casts each slot to its view type.
     */
    public FragmentAtPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAtPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot: slot 0 holds the view model registered in setViewModel, and its
        // changes arrive as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.apptemplate.views.ATTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.renvolia.apptemplate.views.ATButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.renvolia.apptemplate.views.ATTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Records this binding on the root view so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback35 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on. Each listener is
        // created once here, so rebinds reuse the same objects.
        mCallback34 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 1);
        // Runs before any view model is set, so the first pass writes empty or default values and
        // installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. Every mask in executeBindings
                // contains 0x8000, so this one bit refreshes every view from the current view
                // model.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set only by onChangeViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; for any other id the object is ignored and false is
        // returned. An object of another type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.apptemplate.viewmodel.fragment.login.password.ATPasswordFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.fragment.login.password.ATPasswordFragmentVM ViewModel) {
        // Moves the slot-0 observation to the new view model, or drops it for null, so
        // notifications from a previously set view model no longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone is enough, because every read and view update in executeBindings tests
            // a mask containing 0x1 except the listener wiring, which needs 0x8000.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renvolia.apptemplate.viewmodel.fragment.login.password.ATPasswordFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renvolia.apptemplate.viewmodel.fragment.login.password.ATPasswordFragmentVM ViewModel, int fieldId) {
        // BR._all sets bit 0x1, which refreshes everything that depends on the view model. Each
        // known field id sets its own bit from the flag mapping and returns true so a rebind is
        // requested; an unknown id returns false. For example, a passwordError notification sets
        // 0x40, and the next pass re-reads only passwordError (mask 0x8041) and calls setError.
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
        else if (fieldId == BR.loginTextFieldColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.passwordError) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.loginButtonFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.primaryColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.loginButtonTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.loginButtonFontName) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextTermsColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextTermsFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.loginTextTermsFontName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets a fresh bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local stays null unless its mask matches and the view model is non-null. A null
        // view model therefore clears the texts, and safeUnbox turns the null colors into 0.
        java.lang.String stringsLoginPasswordHint = null;
        java.lang.Float viewModelLoginTextHeadingOneSize = null;
        // Read once into a local, so this whole pass uses one view model even if setViewModel runs
        // meanwhile.
        com.renvolia.apptemplate.viewmodel.fragment.login.password.ATPasswordFragmentVM viewModel = mViewModel;
        java.lang.String viewModelLoginTextTermsFontName = null;
        java.lang.String stringsLoginNext = null;
        java.lang.Integer viewModelPrimaryColor = null;
        java.lang.String stringsLoginForgotYourPassword = null;
        java.lang.Integer viewModelLoginTextHeadingOneColor = null;
        com.renvolia.apptemplate.model.languages.ATLanguages.Language.Strings strings = null;
        java.lang.String viewModelLoginTextHeadingOneFontName = null;
        java.lang.Float viewModelLoginButtonFontSize = null;
        java.lang.Integer viewModelLoginTextFieldColor = null;
        java.lang.Integer viewModelLoginTextTermsColor = null;
        java.lang.String viewModelPasswordError = null;
        java.lang.String stringsLoginEnterYourPassword = null;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelLoginButtonFontName = null;
        java.lang.Integer viewModelLoginButtonTextColor = null;
        java.lang.Float viewModelLoginTextTermsFontSize = null;

        // 0xffff covers all sixteen flag bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xffffL) != 0) {


            if (((dirtyFlags & 0xc001L) != 0) && (viewModel) != (null)) {
                    // read viewModel.loginTextTermsFontName
                    viewModelLoginTextTermsFontName = viewModel.loginTextTermsFontName;
            }
            if (((dirtyFlags & 0xa001L) != 0) && (viewModel) != (null)) {
                    // read viewModel.loginTextTermsFontSize
                    viewModelLoginTextTermsFontSize = viewModel.loginTextTermsFontSize;
            }
            if (((dirtyFlags & 0x8011L) != 0) && (viewModel) != (null)) {
                    // read viewModel.loginTextHeadingOneFontName
                    viewModelLoginTextHeadingOneFontName = viewModel.loginTextHeadingOneFontName;
            }
            if (((dirtyFlags & 0x8021L) != 0) && (viewModel) != (null)) {
                    // read viewModel.loginTextFieldColor
                    viewModelLoginTextFieldColor = viewModel.loginTextFieldColor;
            }
            // A change to strings (0x2) or to the view model re-reads all four texts from the same
            // strings object. A null strings leaves all four null.
            if (((dirtyFlags & 0x8003L) != 0)) {


                if ((viewModel) != (null)) {
                    // read viewModel.strings
                    strings = viewModel.strings;
                }


                if ((strings) != (null)) {
                    // read strings.login_password_hint
                    stringsLoginPasswordHint = strings.login_password_hint;
                    // read strings.login_forgot_your_password
                    stringsLoginForgotYourPassword = strings.login_forgot_your_password;
                    // read strings.login_next
                    stringsLoginNext = strings.login_next;
                    // read strings.login_enter_your_password
                    stringsLoginEnterYourPassword = strings.login_enter_your_password;
                }
            }
            if (((dirtyFlags & 0x8009L) != 0) && (viewModel) != (null)) {
                    // read viewModel.loginTextHeadingOneSize
                    viewModelLoginTextHeadingOneSize = viewModel.loginTextHeadingOneSize;
            }
            if (((dirtyFlags & 0x8801L) != 0) && (viewModel) != (null)) {
                    // read viewModel.loginButtonFontName
                    viewModelLoginButtonFontName = viewModel.loginButtonFontName;
            }
            if (((dirtyFlags & 0x9001L) != 0)) {


                if ((viewModel) != (null)) {
                    // read viewModel.loginTextTermsColor
                    viewModelLoginTextTermsColor = viewModel.loginTextTermsColor;
                }
            }
            if (((dirtyFlags & 0x8005L) != 0)) {


                if ((viewModel) != (null)) {
                    // read viewModel.loginTextHeadingOneColor
                    viewModelLoginTextHeadingOneColor = viewModel.loginTextHeadingOneColor;
                }
            }
            // Both colors are read together because setTextColorSelector needs both. The mask
            // 0x8601 joins primaryColor 0x200, loginButtonTextColor 0x400 and the view model bit
            // 0x1.
            if (((dirtyFlags & 0x8601L) != 0)) {


                if ((viewModel) != (null)) {
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.primaryColor;
                    // read viewModel.loginButtonTextColor
                    viewModelLoginButtonTextColor = viewModel.loginButtonTextColor;
                }
            }
            if (((dirtyFlags & 0x8101L) != 0) && (viewModel) != (null)) {
                    // read viewModel.loginButtonFontSize
                    viewModelLoginButtonFontSize = viewModel.loginButtonFontSize;
            }
            if (((dirtyFlags & 0x8041L) != 0) && (viewModel) != (null)) {
                    // read viewModel.passwordError
                    viewModelPasswordError = viewModel.passwordError;
            }
            if (((dirtyFlags & 0x8081L) != 0) && (viewModel) != (null)) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8003L) != 0) {

            // The heading, hint, button label and lower text all come from the strings object read
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringsLoginEnterYourPassword);
            this.mboundView2.setHint(stringsLoginPasswordHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringsLoginNext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringsLoginForgotYourPassword);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            // A null color unboxes to 0, which setTextColor treats as fully transparent.
            this.mboundView1.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginTextHeadingOneColor));
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            this.mboundView1.setTextSize(viewModelLoginTextHeadingOneSize);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.mboundView1, viewModelLoginTextHeadingOneFontName);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            // convertColorToDrawable wraps the color in a ColorDrawable, which becomes the
            // background of the TextInputLayout.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginTextFieldColor)));
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            // A null passwordError passes null, which clears any error shown on the
            // TextInputLayout.
            this.mboundView2.setError(viewModelPasswordError);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the content is unchanged, so
            // sending the user's own edit back does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPassword);
        }
        if ((dirtyFlags & 0x8001L) != 0) {

            // Runs whenever bit 0x1 is set, so the keyboard handler always receives the current
            // view model, which may be null.
            com.renvolia.framework.firebaseauth.utils.AFBDataBindingComponent.setOnOkInSoftKeyboardListener(this.mboundView3, viewModel);
        }
        if ((dirtyFlags & 0x8000L) != 0) {

            // Installed only on a full rebind. The watcher reports only after-change events,
            // through mboundView3androidTextAttrChanged, and the click listeners are the fixed
            // callback objects, so repeating this on every pass is not needed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView4.setOnClickListener(this.mCallback34);
            this.mboundView5.setOnClickListener(this.mCallback35);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            this.mboundView4.setTextSize(viewModelLoginButtonFontSize);
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            // Only primaryColor (0x200) feeds the tint, so a change to loginButtonTextColor alone
            // leaves the tint untouched.
            com.renvolia.apptemplate.utils.ATDataBindingComponent.setBackgroundColorTint(this.mboundView4, androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrimaryColor));
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            com.renvolia.apptemplate.views.ATButton.setTypeface(this.mboundView4, viewModelLoginButtonFontName);
        }
        if ((dirtyFlags & 0x8601L) != 0) {

            // Reacts to either color bit (0x200 or 0x400) or to bit 0x1 and uses both values read
            // together above.
            com.renvolia.apptemplate.views.ATButton.setTextColorSelector(this.mboundView4, androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrimaryColor), androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginButtonTextColor));
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            // The lower text view's color, size (0xa001) and typeface (0xc001) each follow their
            // own loginTextTerms* bit.
            this.mboundView5.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginTextTermsColor));
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            this.mboundView5.setTextSize(viewModelLoginTextTermsFontSize);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.mboundView5, viewModelLoginTextTermsFontName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 is the lower text view and 1 is the button. A click with no view model set
        // does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.renvolia.apptemplate.viewmodel.fragment.login.password.ATPasswordFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onForgotPassword();
                }
                break;
            }
            case 1: {
                // viewModel
                com.renvolia.apptemplate.viewmodel.fragment.login.password.ATPasswordFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNext();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.strings
        flag 2 (0x4L): viewModel.loginTextHeadingOneColor
        flag 3 (0x8L): viewModel.loginTextHeadingOneSize
        flag 4 (0x10L): viewModel.loginTextHeadingOneFontName
        flag 5 (0x20L): viewModel.loginTextFieldColor
        flag 6 (0x40L): viewModel.passwordError
        flag 7 (0x80L): viewModel.password
        flag 8 (0x100L): viewModel.loginButtonFontSize
        flag 9 (0x200L): viewModel.primaryColor
        flag 10 (0x400L): viewModel.loginButtonTextColor
        flag 11 (0x800L): viewModel.loginButtonFontName
        flag 12 (0x1000L): viewModel.loginTextTermsColor
        flag 13 (0x2000L): viewModel.loginTextTermsFontSize
        flag 14 (0x4000L): viewModel.loginTextTermsFontName
        flag 15 (0x8000L): null
    flag mapping end*/
}
