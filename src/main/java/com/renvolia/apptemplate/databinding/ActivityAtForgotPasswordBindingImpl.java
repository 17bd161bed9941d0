/*
 * Binds the forgot-password screen by setting the root layout's background from the view model and
 * passing that same view model on to the included login template. The included binding runs as a
 * child of this one. The view model is observed in two slots, slot 2 for its loginBackgroundColor
 * and slot 1 under the AFBActivityVM type, while the included binding sits in slot 0. Each slot
 * sets its own bit in mDirtyFlags. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * reach into content, so the pair behaves as one unit.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.apptemplate.BR;

public class ActivityAtForgotPasswordBindingImpl extends ActivityAtForgotPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) includes at_login_activity_template, whose binding lands in slot 1 of
        // the two-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"at_login_activity_template"},
            new int[] {1},
            new int[] {com.renvolia.apptemplate.R.layout.at_login_activity_template});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAtForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAtForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 is content, 1 is the view model as AFBActivityVM, and 2 is the
        // view model as ATForgotPasswordActivityVM.
        super(bindingComponent, root, 3
            , (com.renvolia.apptemplate.databinding.AtLoginActivityTemplateBinding) bindings[1]
            );
        // Registers content as a child of this binding before any bind runs.
        setContainedBinding(this.content);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 forces every block in executeBindings; the child is invalidated too, so
                // it also rebinds fully.
                mDirtyFlags = 0x10L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.apptemplate.viewmodel.activity.login.password.ATForgotPasswordActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.activity.login.password.ATForgotPasswordActivityVM ViewModel) {
        // Slot 2 follows loginBackgroundColor; bit 0x4 both re-reads the color and passes the view
        // model to content again.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding gets the same lifecycle owner.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.renvolia.apptemplate.databinding.AtLoginActivityTemplateBinding) object, fieldId);
            case 1 :
                return onChangeAFBActivityVMViewModel((com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM) object, fieldId);
            case 2 :
                return onChangeViewModel((com.renvolia.apptemplate.viewmodel.activity.login.password.ATForgotPasswordActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.renvolia.apptemplate.databinding.AtLoginActivityTemplateBinding Content, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAFBActivityVMViewModel(com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM AFBActivityVMViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * _all sets 0x4 and loginBackgroundColor sets 0x8; any other property returns false.
     */
    private boolean onChangeViewModel(com.renvolia.apptemplate.viewmodel.activity.login.password.ATForgotPasswordActivityVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.loginBackgroundColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.apptemplate.viewmodel.activity.login.password.ATForgotPasswordActivityVM viewModel = mViewModel;
        java.lang.Integer viewModelLoginBackgroundColor = null;

        // Bits: 0x2 is slot 1, 0x4 a new view model, 0x8 the color and 0x10 invalidateAll. Mask
        // 0x1c (0x10|0x8|0x4) drives the background, and 0x16 (0x10|0x4|0x2) drives the slot 1
        // registration and content.setViewModel.
        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loginBackgroundColor
                    viewModelLoginBackgroundColor = viewModel.loginBackgroundColor;
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                // Registers the current view model in slot 1 as well, so an _all change it reports
                // sets 0x2 and passes it to content again.
                updateRegistration(1, viewModel);
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.content.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null view model or a null color unboxes to 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginBackgroundColor)));
        }
        // The child's pending bindings run last, after content.setViewModel above, so the template
        // binds with the new view model in this same pass.
        executeBindingsOn(content);
    }

}
