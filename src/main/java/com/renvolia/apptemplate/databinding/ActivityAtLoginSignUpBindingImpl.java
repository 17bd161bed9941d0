/*
 * Binds the login/sign-up layout to an ATLoginSignUpActivityVM: it colours a LinearLayout
 * background, drives an ATButton's text, enabled state, visibility, colour, size and typeface, and
 * shows or hides a FrameLayout. Property notifications from the view model reach
 * onChangeViewModel, which sets bits in mDirtyFlags. setViewModel marks the whole model dirty. A
 * rebind request later runs executeBindings, which takes and clears the flags and updates only the
 * views whose mask matches. A click on the button arrives in _internalCallbackOnClick, which calls
 * the view model's skip method.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.BR;
import com.renvolia.apptemplate.R;

/**
 * Implements the click Listener so that mCallback15 can call back into this binding.
 */
public class ActivityAtLoginSignUpBindingImpl extends ActivityAtLoginSignUpBinding implements com.renvolia.apptemplate.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only lytContentFrame is found by id, and it takes index 4 after the four tagged views at
        // 0–3, which is why the constructor asks mapBindings for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytContentFrame, 4);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The skip button; every button attribute applied in executeBindings targets this view.
     */
    @NonNull
    private final com.renvolia.apptemplate.views.ATButton mboundView2;
    /**
     * Progress overlay whose visibility follows showProgress.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback15;

    /**
     * mapBindings walks the inflated tree and returns the views by index; the private constructor
     * casts each one to its concrete type.
     */
    public ActivityAtLoginSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityAtLoginSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, registered as field 0
        // in setViewModel.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[4]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag that the layout used to locate this view, now that the view is
        // held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.renvolia.apptemplate.views.ATButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x100 and schedules the first
        // pass, which applies every attribute and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is the invalidate-all flag; every update mask in executeBindings includes it,
            // and it alone triggers the setOnClickListener step.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from a change until the next executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than BR.viewModel returns false so the caller knows the variable is not
        // part of this layout; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.apptemplate.viewmodel.activity.login.loginsignup.ATLoginSignUpActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.activity.login.loginsignup.ATLoginSignUpActivityVM viewModel) {
        // Observes the new model as local field 0 so its property notifications reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Flag 0x1 is in every mask, so a new model, or null, refreshes all dependent views.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding itself see that the variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is registered; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.renvolia.apptemplate.viewmodel.activity.login.loginsignup.ATLoginSignUpActivityVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.renvolia.apptemplate.viewmodel.activity.login.loginsignup.ATLoginSignUpActivityVM ViewModel, int fieldId) {
        // BR._all means any property may have changed and is folded into 0x1, which every mask
        // includes; each named property below sets its own bit from the flag mapping, and
        // returning true requests a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.loginBackgroundColor) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.loginRequired) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.strings) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.loginIdpButtonTextColor) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.loginIdpButtonFontSize) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.loginIdpButtonFontName) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showProgress) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Properties this layout does not bind return false, so they cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoginRequired = false;
        boolean notViewModelLoginRequired = false;
        int viewModelLoginRequiredViewINVISIBLEViewVISIBLE = 0;
        boolean viewModelShowProgress = false;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelLoginBackgroundColor = null;
        int viewModelLoginIdpButtonTextColor = 0;
        java.lang.Float viewModelLoginIdpButtonFontSize = null;
        java.lang.String viewModelLoginIdpButtonFontName = null;
        com.renvolia.apptemplate.viewmodel.activity.login.loginsignup.ATLoginSignUpActivityVM viewModel = mViewModel;
        com.renvolia.apptemplate.model.languages.ATLanguages.Language.Strings viewModelStrings = null;
        java.lang.String viewModelStringsLoginSkip = null;

        // 0x1ff covers flags 0–8, the inputs; when none is set, every local keeps its default.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x105 is loginRequired (0x4), viewModel (0x1) and invalidate-all (0x100); for
            // example, a loginRequired change sets only 0x4, so this block runs while the 0x103
            // background block is skipped. A null model or value unboxes to false, giving an
            // enabled, VISIBLE button.
            if (((dirtyFlags & 0x105L) != 0)) {

                    // read viewModel.loginRequired
                    viewModelLoginRequired = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.loginRequired : null);
                if((dirtyFlags & 0x105L) != 0) {
                    if(viewModelLoginRequired) {
                            dirtyFlags |= 0x400L;
                        }
                        else {
                            dirtyFlags |= 0x200L;
                        }
                }


                    // read !viewModelLoginRequired
                    notViewModelLoginRequired = !viewModelLoginRequired;
                    // read (viewModelLoginRequired) ? (View.INVISIBLE) : (View.VISIBLE)
                    viewModelLoginRequiredViewINVISIBLEViewVISIBLE = ((viewModelLoginRequired) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // strings is read only to get login_skip; a null model or null strings leaves the
            // label null.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.strings
                        viewModelStrings = viewModel.strings;
                    }


                    if (viewModelStrings != null) {
                        // read viewModel.strings.login_skip
                        viewModelStringsLoginSkip = viewModelStrings.login_skip;
                    }
            }
            if (((dirtyFlags & 0x141L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.loginIdpButtonFontName
                        viewModelLoginIdpButtonFontName = viewModel.loginIdpButtonFontName;
                    }
            }
            // A null colour stays null here and is unboxed to 0 when applied below.
            if (((dirtyFlags & 0x103L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.loginBackgroundColor
                        viewModelLoginBackgroundColor = viewModel.loginBackgroundColor;
                    }
            }
            // A null model or null colour unboxes to 0.
            if (((dirtyFlags & 0x111L) != 0)) {
                    // read viewModel.loginIdpButtonTextColor
                    viewModelLoginIdpButtonTextColor = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.loginIdpButtonTextColor : null);
            }
            if (((dirtyFlags & 0x121L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.loginIdpButtonFontSize
                        viewModelLoginIdpButtonFontSize = viewModel.loginIdpButtonFontSize;
                    }
            }

            // When showProgress is false or null, the overlay becomes GONE rather than INVISIBLE,
            // so it takes no layout space.
            if ((dirtyFlags & 0x181L) != 0) {


                    // read viewModel.showProgress
                    viewModelShowProgress = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.showProgress : null);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelShowProgress) {
                            dirtyFlags |= 0x1000L;
                        }
                        else {
                            dirtyFlags |= 0x800L;
                        }
                }


                    // read (viewModel.showProgress) ? (View.VISIBLE) : (View.GONE)
                    viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Rebuilds the background as a ColorDrawable from the colour int each time 0x103 matches.
        if ((dirtyFlags & 0x103L) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(viewModelLoginBackgroundColor)));
        }
        if ((dirtyFlags & 0x105L) != 0) {

                // When login is required, the button is both disabled and INVISIBLE, so it cannot
                // receive clicks while hidden.
                this.mboundView2.setEnabled(notViewModelLoginRequired);
            this.mboundView2.setVisibility(viewModelLoginRequiredViewINVISIBLEViewVISIBLE);
        }
        // The listener is attached only on the invalidate-all pass; it reads mViewModel at click
        // time, so later model changes need no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView2.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStringsLoginSkip);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.mboundView2.setTextColor(viewModelLoginIdpButtonTextColor);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.mboundView2.setTextSize(viewModelLoginIdpButtonFontSize);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The font name is applied through ATButton's static setTypeface and may be null.
            com.renvolia.apptemplate.views.ATButton.setTypeface(this.mboundView2, viewModelLoginIdpButtonFontName);
        }
        if ((dirtyFlags & 0x181L) != 0) {

                this.mboundView3.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
    }
    /**
     * sourceId is not checked because id 1 is the only callback this binding creates; a click
     * while no view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.renvolia.apptemplate.viewmodel.activity.login.loginsignup.ATLoginSignUpActivityVM viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.skip();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.loginBackgroundColor
        flag 2 (0x4L): viewModel.loginRequired
        flag 3 (0x8L): viewModel.strings
        flag 4 (0x10L): viewModel.loginIdpButtonTextColor
        flag 5 (0x20L): viewModel.loginIdpButtonFontSize
        flag 6 (0x40L): viewModel.loginIdpButtonFontName
        flag 7 (0x80L): viewModel.showProgress
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.loginRequired ? View.INVISIBLE : View.VISIBLE
        flag 10 (0x400L): viewModel.loginRequired ? View.INVISIBLE : View.VISIBLE
        flag 11 (0x800L): viewModel.showProgress ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.showProgress ? View.VISIBLE : View.GONE
    flag mapping end*/
}
