/*
 * Binds an ATCategoryRowVM to the category row: the check icon's visibility follows
 * viewModel.category.enabled, its tint follows checkColor, the text shows title, and a background
 * click calls onClick. setViewModel and the two observed slots, 1 for the model and 0 for the
 * enabled ObservableField, each OR a bit into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears the bits under the lock and updates only the views whose bits, or the
 * initial-binding bit, are set.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.apptemplate.BR;
import com.renvolia.apptemplate.R;

public class CategoryRowBindingImpl extends CategoryRowBinding implements com.renvolia.apptemplate.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root takes slot 0 and txtVwSplitTitle and imgVwCheck take slots 1 and 2, as the
        // constructor's casts show; the two views listed here have ids but no expressions and fill
        // slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytCategoryRowWrapper, 3);
        sViewsWithIds.put(R.id.listDivider, 4);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback11;

    public CategoryRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CategoryRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: slot 0 is category.enabled and slot 1 the view model, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.renvolia.framework.view.AimImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
            );
        this.imgVwCheck.setTag(null);
        this.lytBackground.setTag(null);
        this.txtVwSplitTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 1);
        // Sets only the initial-binding bit 0x20, which every mask tested in executeBindings
        // includes, so the first pass sets all four view properties even before a model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.apptemplate.viewmodel.view.ATCategoryRowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.view.ATCategoryRowVM ViewModel) {
        // Moves the slot 1 observer from the previous model to this one, so notifications from an
        // old model no longer dirty this row.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in the 0x2b, 0x26 and 0x32 masks, so a new model refreshes visibility,
            // tint and title together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategoryEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.renvolia.apptemplate.viewmodel.view.ATCategoryRowVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCategoryEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCategoryEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.renvolia.apptemplate.viewmodel.view.ATCategoryRowVM ViewModel, int fieldId) {
        // Each notified property gets its own bit; for example BR.title sets 0x4, found only in
        // the 0x26 mask, so only the title text is rebound. Unknown ids set no bit and return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.category) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.checkColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change arriving mid-binding
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.Boolean viewModelCategoryEnabledGet = null;
        com.renvolia.apptemplate.viewmodel.view.ATCategoryRowVM viewModel = mViewModel;
        com.renvolia.apptemplate.manager.notification.ATNotificationManager.NotificationTopic viewModelCategory = null;
        java.lang.Integer viewModelCheckColor = null;
        int viewModelCategoryEnabledViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCategoryEnabled = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x2b is viewModel (0x2), category.enabled (0x1), category (0x8) and initial binding
            // (0x20); any of them can change the enabled value, so the whole chain is re-read.
            if (((dirtyFlags & 0x2bL) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.category
                        viewModelCategory = viewModel.category;
                    }


                    if (viewModelCategory != null) {
                        // read viewModel.category.enabled
                        viewModelCategoryEnabled = viewModelCategory.enabled;
                    }
                    // Runs even when the chain gave null, moving the slot 0 observer to the
                    // current enabled field so a replaced category's old field stops being
                    // observed.
                    updateRegistration(0, viewModelCategoryEnabled);


                    if (viewModelCategoryEnabled != null) {
                        // read viewModel.category.enabled.get()
                        viewModelCategoryEnabledGet = viewModelCategoryEnabled.get();
                    }

                    if ((dirtyFlags & 0x2bL) != 0) {
                        if (androidx.databinding.ViewDataBinding.safeUnbox(viewModelCategoryEnabledGet)) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // safeUnbox turns a null Boolean into false, so a missing model, category or
                    // enabled field gives INVISIBLE, which hides the icon but keeps its space.
                    viewModelCategoryEnabledViewVISIBLEViewINVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCategoryEnabledGet) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            if ((dirtyFlags & 0x26L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.checkColor
                        viewModelCheckColor = viewModel.checkColor;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2bL) != 0) {

            this.imgVwCheck.setVisibility(viewModelCategoryEnabledViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.renvolia.framework.view.AimImageView.setImageIconColor(this.imgVwCheck, viewModelCheckColor);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Set once on the initial pass (0x20), since the callback reads mViewModel at click
            // time and needs no rebinding when the model changes.
            this.lytBackground.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Re-read on a new model (0x2), a title notification (0x4) or the initial pass (0x20);
            // a null title goes to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSplitTitle, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.renvolia.apptemplate.viewmodel.view.ATCategoryRowVM viewModel = mViewModel;


        // sourceId is not checked because this binding creates only one callback; the local copy
        // of mViewModel keeps the null check and the call on the same object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.category.enabled
        0x2L: viewModel
        0x4L: viewModel.title
        0x8L: viewModel.category
        0x10L: viewModel.checkColor
        0x20L: initial binding
        0x40L: viewModel.category.enabled.get() is false
        0x80L: viewModel.category.enabled.get() is true
    flag mapping end*/
}
