/*
 * Binds the account-creation layout to an ATAccountCreateFragmentVM held in mViewModel. It pushes
 * the view model's strings, colors, sizes, fonts, field errors and three text values into ten
 * mapped views, and writes edits in the three EditTexts back into view-model fields. Property
 * notices from the observed view model reach onFieldChange, which sets one bit per property in
 * mDirtyFlags; setViewModel and invalidateAll also set bits and request a rebind. executeBindings
 * then snapshots and clears the bits under the instance lock and updates only the views whose bits
 * were set. A click on the button in slot 9 reaches _internalCallbackOnClick, which calls onNext
 * on the current view model.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renvolia.apptemplate.BR;

/**
 * Implements the click Listener so that mCallback10, built with this binding, can route the button
 * click back into _internalCallbackOnClick.
 */
public class FragmentAtAccountCreateBindingImpl extends FragmentAtAccountCreateBinding implements com.renvolia.apptemplate.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null: the layout includes no other binding layouts and no view is
     * looked up by id, so mapBindings fills the ten slots without them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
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
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    /**
     * The first-name EditText is held only in this class, not in the base class, and its watcher
     * writes into the view model's firstName field.
     */
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView5;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView7;
    @NonNull
    private final com.renvolia.apptemplate.views.ATButton mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtTxtFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the edited text of edtTxtFirstName and assigns it straight to the view model's
        // lastName field; a plain field write sets no dirty bit and requests no rebind.
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName
            //         is viewModel.lastName = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtTxtFirstName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.renvolia.apptemplate.viewmodel.fragment.login.account.ATAccountCreateFragmentVM viewModel = mViewModel;


            // mViewModel stays null until setViewModel is called, but the watcher can fire before
            // that; in that case the edited text is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.lastName = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for edtTxtLastName, whose text goes into the view model's password field; with
     * no view model set, the edit is dropped.
     */
    private InverseBindingListener edtTxtLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.password = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtTxtLastName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.renvolia.apptemplate.viewmodel.fragment.login.account.ATAccountCreateFragmentVM viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.password = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for mboundView4, whose text goes into the view model's firstName field.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName
            //         is viewModel.firstName = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.renvolia.apptemplate.viewmodel.fragment.login.account.ATAccountCreateFragmentVM viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.firstName = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    // status bits
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects ten views under root into slots 0 to 9, and the private constructor
     * casts each slot to its view type.
     */
    public FragmentAtAccountCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentAtAccountCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observed-object slot, id 0, which setViewModel fills with
        // the view model; slots 6 and 8 become the base-class fields edtTxtFirstName and
        // edtTxtLastName.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[8]
        );
        this.edtTxtFirstName.setTag(null);
        this.edtTxtLastName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.apptemplate.views.ATTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.renvolia.apptemplate.views.ATTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.renvolia.apptemplate.views.ATButton) bindings[9];
        this.mboundView9.setTag(null);
        // Tags are cleared once the views are mapped, and setRootTag then associates root with
        // this binding.
        setRootTag(root);
        // listeners
        mCallback10 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 1);
        // Marks every binding as pending, so the first executeBindings pass sets every view and
        // also attaches the text watchers and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80000 is bit 19, one above the nineteen property bits 0x1 to 0x40000, and every
            // mask in executeBindings includes it. This single value therefore forces every
            // section to run, which is why it replaces the flags rather than OR-ing into them.
            mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the -1 the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the only accepted id; any other id returns false so the caller knows
        // this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.apptemplate.viewmodel.fragment.login.account.ATAccountCreateFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.fragment.login.account.ATAccountCreateFragmentVM viewModel) {
        // Registers the new view model as observed object 0 in place of any earlier one, so its
        // property notices reach onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new view model rereads all
            // properties. Bit 0x80000 stays clear, so the watchers and the click listener are not
            // attached again.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; a true result marks a handled change so that a
        // rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.renvolia.apptemplate.viewmodel.fragment.login.account.ATAccountCreateFragmentVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.renvolia.apptemplate.viewmodel.fragment.login.account.ATAccountCreateFragmentVM viewModel, int fieldId) {
        // BR._all means any property may have changed, so it maps to 0x1, which rereads
        // everything. Each later branch sets one bit for one property: for example, BR.lastName
        // sets 0x1000, and executeBindings matches that bit with mask 0x81001 to reread lastName
        // and reset edtTxtFirstName's text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.strings) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.loginTextHeadingOneColor) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.loginTextHeadingOneSize) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.loginTextHeadingOneFontName) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.loginTextHeadingTwoColor) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.loginTextHeadingTwoSize) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.loginTextHeadingTwoFontName) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.firstNameError) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.loginTextFieldColor) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BR.firstName) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == BR.lastNameError) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == BR.lastName) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == BR.passwordError) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == BR.password) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == BR.loginButtonFontSize) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == BR.primaryColor) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == BR.loginButtonTextColor) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == BR.loginButtonFontName) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // Any other property id is ignored, and it triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and
        // causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep these null or 0 defaults when viewModel is null or their section is skipped.
        // Each view update below runs only when the read that fills its value has also run.
        java.lang.String strLoginPasswordHint = null;
        java.lang.String strLoginLastNameHint = null;
        java.lang.String strLoginNext = null;
        java.lang.String strLoginEnterNameAndPassword = null;
        java.lang.Float loginTextHeadingOneSize = null;
        com.renvolia.apptemplate.model.languages.ATLanguages.Language.Strings strings = null;
        java.lang.String strLoginCreateYourAccount = null;
        java.lang.String viewModelLastName = null;
        java.lang.String strLoginFirstNameHint = null;
        java.lang.String viewModelLoginTextHeadingOneFontName = null;
        java.lang.String loginButtonFontName = null;
        java.lang.String viewModelPasswordError = null;
        java.lang.Integer viewModelLoginTextFieldColor = null;
        java.lang.Float viewModelLoginButtonFontSize = null;
        java.lang.String viewModelLastNameError = null;
        java.lang.String viewModelFirstName = null;
        int viewModelLoginTextHeadingOneColor = 0;
        java.lang.String viewModelFirstNameError = null;
        java.lang.String loginTextHeadingTwoFontName = null;
        int viewModelLoginTextHeadingTwoColor = 0;
        java.lang.Integer viewModelPrimaryColor2 = null;
        int viewModelPrimaryColorInt = 0;
        int viewModelLoginButtonTextColorInt = 0;
        java.lang.String viewModelPassword = null;
        java.lang.Float loginTextHeadingTwoSize = null;
        com.renvolia.apptemplate.viewmodel.fragment.login.account.ATAccountCreateFragmentVM viewModel = mViewModel;
        java.lang.Integer viewModelLoginButtonTextColor2 = null;
        java.lang.Integer viewModelLoginTextHeadingOneColor2 = null;
        java.lang.Integer viewModelLoginTextHeadingTwoColor2 = null;

        // 0xfffff covers all twenty bits, so the reads run whenever anything is pending.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // Each mask pairs one property bit with 0x1 (new view model or BR._all) and 0x80000
            // (invalidateAll); for example, 0x80041 = 0x80000 | 0x40 | 0x1 for
            // loginTextHeadingTwoSize.
            if ((dirtyFlags & 0x80041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginTextHeadingTwoSize
                        loginTextHeadingTwoSize = viewModel.loginTextHeadingTwoSize;
                    }
            }
            if ((dirtyFlags & 0x81001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastName
                        viewModelLastName = viewModel.lastName;
                    }
            }
            if ((dirtyFlags & 0x80011L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginTextHeadingOneFontName
                        viewModelLoginTextHeadingOneFontName = viewModel.loginTextHeadingOneFontName;
                    }
            }
            if ((dirtyFlags & 0x80401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstName
                        viewModelFirstName = viewModel.firstName;
                    }
            }
            if ((dirtyFlags & 0x80201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginTextFieldColor
                        viewModelLoginTextFieldColor = viewModel.loginTextFieldColor;
                    }
                // safeUnbox turns a null color into 0 before it is boxed again, so
                // convertColorToDrawable later receives 0 rather than null.
                viewModelLoginTextFieldColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginTextFieldColor);
            }
            // 0x80003 adds the strings bit 0x2. When strings is null, all six texts below stay
            // null.
            if ((dirtyFlags & 0x80003L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.strings
                        strings = viewModel.strings;
                    }


                    if (strings != null) {
                        // read strings.login_password_hint
                        strLoginPasswordHint = strings.login_password_hint;
                        // read strings.login_last_name_hint
                        strLoginLastNameHint = strings.login_last_name_hint;
                        // read strings.login_next
                        strLoginNext = strings.login_next;
                        // read strings.login_enter_name_and_password
                        strLoginEnterNameAndPassword = strings.login_enter_name_and_password;
                        // read strings.login_first_name_hint
                        strLoginFirstNameHint = strings.login_first_name_hint;
                        // read strings.login_create_your_account
                        strLoginCreateYourAccount = strings.login_create_your_account;
                    }
            }
            if ((dirtyFlags & 0x80009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginTextHeadingOneSize
                        loginTextHeadingOneSize = viewModel.loginTextHeadingOneSize;
                    }
            }
            if ((dirtyFlags & 0x80101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstNameError
                        viewModelFirstNameError = viewModel.firstNameError;
                    }
            }
            if ((dirtyFlags & 0xc0001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginButtonFontName
                        loginButtonFontName = viewModel.loginButtonFontName;
                    }
            }
            if ((dirtyFlags & 0x80081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginTextHeadingTwoFontName
                        loginTextHeadingTwoFontName = viewModel.loginTextHeadingTwoFontName;
                    }
            }
            if ((dirtyFlags & 0x80005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginTextHeadingOneColor
                        viewModelLoginTextHeadingOneColor2 = viewModel.loginTextHeadingOneColor;
                    }
                // A missing heading color becomes 0 through safeUnbox before it reaches
                // setTextColor.
                viewModelLoginTextHeadingOneColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginTextHeadingOneColor2);
            }
            // 0xb0001 = 0x80000 | 0x20000 | 0x10000 | 0x1, so a change to either primaryColor or
            // loginButtonTextColor rereads both, because setTextColorSelector takes both values.
            if ((dirtyFlags & 0xb0001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryColor
                        viewModelPrimaryColor2 = viewModel.primaryColor;
                        // read viewModel.loginButtonTextColor
                        viewModelLoginButtonTextColor2 = viewModel.loginButtonTextColor;
                    }
                viewModelPrimaryColorInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrimaryColor2);
                viewModelLoginButtonTextColorInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginButtonTextColor2);
            }
            if ((dirtyFlags & 0x80021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginTextHeadingTwoColor
                        viewModelLoginTextHeadingTwoColor2 = viewModel.loginTextHeadingTwoColor;
                    }
                viewModelLoginTextHeadingTwoColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginTextHeadingTwoColor2);
            }
            if ((dirtyFlags & 0x88001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginButtonFontSize
                        viewModelLoginButtonFontSize = viewModel.loginButtonFontSize;
                    }
            }
            if ((dirtyFlags & 0x80801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastNameError
                        viewModelLastNameError = viewModel.lastNameError;
                    }
            }
            if ((dirtyFlags & 0x82001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordError
                        viewModelPasswordError = viewModel.passwordError;
                    }
            }
            if ((dirtyFlags & 0x84001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
            }
        }
        // edtTxtFirstName displays viewModel.lastName, the same field its watcher writes to.
        if ((dirtyFlags & 0x81001L) != 0) {

            TextViewBindingAdapter.setText(this.edtTxtFirstName, viewModelLastName);
        }
        // Runs only when invalidateAll has set bit 0x80000, which the constructor does;
        // setViewModel and property notices never set this bit.
        if ((dirtyFlags & 0x80000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.edtTxtFirstName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtTxtFirstNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtTxtLastName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtTxtLastNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.mboundView9.setOnClickListener(mCallback10);
        }
        // Runs again whenever a new view model is set, so the helper receives the current one, or
        // null if none is set.
        if ((dirtyFlags & 0x80001L) != 0) {

            com.renvolia.framework.firebaseauth.utils.AFBDataBindingComponent.setOnOkInSoftKeyboardListener(this.edtTxtLastName, viewModel);
        }
        // edtTxtLastName displays viewModel.password, the same field its watcher writes to.
        if ((dirtyFlags & 0x84001L) != 0) {

            TextViewBindingAdapter.setText(this.edtTxtLastName, viewModelPassword);
        }
        // The two headings, the three input hints and the button label all come from the strings
        // object and are refreshed together.
        if ((dirtyFlags & 0x80003L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, strLoginCreateYourAccount);
            TextViewBindingAdapter.setText(this.mboundView2, strLoginEnterNameAndPassword);
            this.mboundView3.setHint(strLoginFirstNameHint);
            this.mboundView5.setHint(strLoginLastNameHint);
            this.mboundView7.setHint(strLoginPasswordHint);
            TextViewBindingAdapter.setText(this.mboundView9, strLoginNext);
        }
        if ((dirtyFlags & 0x80005L) != 0) {

            this.mboundView1.setTextColor(viewModelLoginTextHeadingOneColor);
        }
        if ((dirtyFlags & 0x80009L) != 0) {

            this.mboundView1.setTextSize(loginTextHeadingOneSize);
        }
        if ((dirtyFlags & 0x80011L) != 0) {

            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.mboundView1, viewModelLoginTextHeadingOneFontName);
        }
        if ((dirtyFlags & 0x80021L) != 0) {

            this.mboundView2.setTextColor(viewModelLoginTextHeadingTwoColor);
        }
        if ((dirtyFlags & 0x80041L) != 0) {

            this.mboundView2.setTextSize(loginTextHeadingTwoSize);
        }
        if ((dirtyFlags & 0x80081L) != 0) {

            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.mboundView2, loginTextHeadingTwoFontName);
        }
        if ((dirtyFlags & 0x80101L) != 0) {

            this.mboundView3.setError(viewModelFirstNameError);
        }
        // One field color is turned into a ColorDrawable for each of the three input layouts, so
        // all three share the same background color.
        if ((dirtyFlags & 0x80201L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(viewModelLoginTextFieldColor));
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(viewModelLoginTextFieldColor));
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(viewModelLoginTextFieldColor));
        }
        // mboundView4 displays viewModel.firstName.
        if ((dirtyFlags & 0x80401L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelFirstName);
        }
        if ((dirtyFlags & 0x80801L) != 0) {

            this.mboundView5.setError(viewModelLastNameError);
        }
        if ((dirtyFlags & 0x82001L) != 0) {

            this.mboundView7.setError(viewModelPasswordError);
        }
        if ((dirtyFlags & 0x88001L) != 0) {

            this.mboundView9.setTextSize(viewModelLoginButtonFontSize);
        }
        // Mask 0x90001 leaves out 0x20000, so a change to loginButtonTextColor alone does not
        // retint the button.
        if ((dirtyFlags & 0x90001L) != 0) {

            com.renvolia.apptemplate.utils.ATDataBindingComponent.setBackgroundColorTint(this.mboundView9, viewModelPrimaryColorInt);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            com.renvolia.apptemplate.views.ATButton.setTypeface(this.mboundView9, loginButtonFontName);
        }
        // The button's text colors are built from both the primary color and the button text
        // color.
        if ((dirtyFlags & 0xb0001L) != 0) {

            com.renvolia.apptemplate.views.ATButton.setTextColorSelector(this.mboundView9, viewModelPrimaryColorInt, viewModelLoginButtonTextColorInt);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.renvolia.apptemplate.viewmodel.fragment.login.account.ATAccountCreateFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Without a view model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // sourceId is not checked, because mCallback10 is the only callback this binding
            // creates.
            viewModel.onNext();
        }
    }
}
