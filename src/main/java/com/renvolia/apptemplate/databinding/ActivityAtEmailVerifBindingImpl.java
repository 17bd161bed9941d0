/*
 * Keeps the email-verification screen's views in step with its view model. setViewModel and
 * onChangeViewModel set bits in mDirtyFlags and request a rebind, and executeBindings later reads
 * those bits and recomputes only the values they select. It then pushes them into the background
 * layout, the button and the progress frame. Bit 0x1 marks a new or wholly changed view model,
 * bits 0x2 to 0x40 mark single properties, and 0x80, set by invalidateAll, forces everything
 * including the one-time listener setup. Clicks on the toolbar navigation and on the button come
 * back through _internalCallbackOnClick, which forwards them to the view model's close or logout.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.apptemplate.BR;
import com.renvolia.apptemplate.R;

public class ActivityAtEmailVerifBindingImpl extends ActivityAtEmailVerifBinding implements com.renvolia.apptemplate.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the content frame's id to slot 5 of the bindings array, so mapBindings finds it by
        // id and the constructor can pass bindings[5] as the first view argument of the superclass
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytContentFrame, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.renvolia.apptemplate.views.ATButton mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAtEmailVerifBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indexes 0 to 4 hold the views cast in the private constructor, and index 5 is
        // the content frame registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAtEmailVerifBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the view model, as setViewModel
        // and onFieldChange use it.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each bound view's tag is cleared once its slot has been taken from the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.renvolia.apptemplate.views.ATButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.toolBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 2);
        // Leaves only bit 0x80 set and schedules the first bind, which is the pass that installs
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x80 alone already passes every mask in
                // executeBindings, so keeping earlier bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x80 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id leaves the binding untouched and returns
        // false, while a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.apptemplate.viewmodel.activity.login.emailverif.ATEmailVerifActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.activity.login.emailverif.ATEmailVerifActivityVM ViewModel) {
        // Registers the new object in local slot 0, so its later property changes arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every property mask in executeBindings, so a new view model, or
            // null, refreshes all bound values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renvolia.apptemplate.viewmodel.activity.login.emailverif.ATEmailVerifActivityVM) object, fieldId);
        }
        return false;
    }
    /**
     * Each property maps to one bit: loginBackgroundColor 0x2, strings 0x4,
     * loginIdpButtonTextColor 0x8, loginIdpButtonFontSize 0x10, loginIdpButtonFontName 0x20,
     * showProgress 0x40. Other property ids return false and add no work.
     */
    private boolean onChangeViewModel(com.renvolia.apptemplate.viewmodel.activity.login.emailverif.ATEmailVerifActivityVM ViewModel, int fieldId) {
        // BR._all means every property may have changed; setting 0x1 alone is enough because 0x1
        // sits in every property mask.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.loginBackgroundColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.strings) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.loginIdpButtonTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.loginIdpButtonFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.loginIdpButtonFontName) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.showProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the shared flags under the lock, so a change arriving during
        // this pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelLoginBackgroundColor = null;
        java.lang.String viewModelLoginIdpButtonFontName = null;
        java.lang.String viewModelStringsSettingsMenuOptionLogout = null;
        java.lang.Integer viewModelLoginIdpButtonTextColor = null;
        int viewModelShowProgressGoneViewVISIBLEViewGONE = 0;
        java.lang.Float viewModelLoginIdpButtonFontSize = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoginIdpButtonTextColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoginBackgroundColor = 0;
        com.renvolia.apptemplate.viewmodel.activity.login.emailverif.ATEmailVerifActivityVM viewModel = mViewModel;
        com.renvolia.apptemplate.model.languages.ATLanguages.Language.Strings viewModelStrings = null;
        boolean viewModelShowProgress = false;

        // 0xff covers bits 0x1 through 0x80; when none of them is set, no value is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is its property bit plus 0x1 and 0x80. For example, 0x83 = 0x80 | 0x2 |
            // 0x1, so the background color is re-read on invalidateAll, on a new view model or on
            // a loginBackgroundColor change.
            if ((dirtyFlags & 0x83L) != 0) {

                    // With a null view model the Integer stays null and safeUnbox turns it into 0,
                    // so the background becomes color 0.
                    if (viewModel != null) {
                        // read viewModel.loginBackgroundColor
                        viewModelLoginBackgroundColor = viewModel.loginBackgroundColor;
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.loginBackgroundColor : null)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoginBackgroundColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginBackgroundColor);
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginIdpButtonTextColor
                        viewModelLoginIdpButtonTextColor = viewModel.loginIdpButtonTextColor;
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.loginIdpButtonTextColor : null)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoginIdpButtonTextColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginIdpButtonTextColor);
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginIdpButtonFontName
                        viewModelLoginIdpButtonFontName = viewModel.loginIdpButtonFontName;
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.strings
                        viewModelStrings = viewModel.strings;
                    }


                    // strings can be null even when the view model is not; the button text then
                    // stays null.
                    if (viewModelStrings != null) {
                        // read viewModel.strings.settings_menu_option_logout
                        viewModelStringsSettingsMenuOptionLogout = viewModelStrings.settings_menu_option_logout;
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginIdpButtonFontSize
                        viewModelLoginIdpButtonFontSize = viewModel.loginIdpButtonFontSize;
                    }
            }
            // A null view model or a null showProgress unboxes to false, which selects View.GONE
            // for the progress frame.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.showProgress : null)
                    viewModelShowProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.showProgress : null);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelShowProgress) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.showProgress ? View.VISIBLE : View.GONE
                    viewModelShowProgressGoneViewVISIBLEViewGONE = viewModelShowProgress ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Writes happen only after all reads, each under the same mask as its read, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxViewModelLoginBackgroundColor));
        }
        // The listeners and the null toolbar title are set only on a full invalidate (bit 0x80),
        // not on every property change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView3.setOnClickListener(mCallback19);
            this.toolBar.setNavigationOnClickListener(mCallback18);
            this.toolBar.setTitle((CharSequence) null);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelStringsSettingsMenuOptionLogout);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.mboundView3.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelLoginIdpButtonTextColor);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.mboundView3.setTextSize(viewModelLoginIdpButtonFontSize);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            com.renvolia.apptemplate.views.ATButton.setTypeface(this.mboundView3, viewModelLoginIdpButtonFontName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView4.setVisibility(viewModelShowProgressGoneViewVISIBLEViewGONE);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Created once in the constructor and reused across rebinds; the id each one carries decides
     * the branch taken in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback19;
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from the toolbar navigation listener and sourceId 2 from the button,
        // matching the listeners set in executeBindings.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.renvolia.apptemplate.viewmodel.activity.login.emailverif.ATEmailVerifActivityVM viewModel = mViewModel;



                // mViewModel is read once into a local so that the null check and the call use the
                // same object; with no view model set, the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.renvolia.apptemplate.viewmodel.activity.login.emailverif.ATEmailVerifActivityVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.logout();
                }
                break;
            }
        }
    }

}
