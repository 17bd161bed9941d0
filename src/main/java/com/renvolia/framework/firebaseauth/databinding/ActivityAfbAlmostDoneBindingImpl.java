/*
 * Concrete binding for the almost-done layout, whose root LinearLayout includes the activity
 * template. Pending work is recorded as bits in mDirtyFlags, set by setViewModel, by invalidateAll
 * and by observed changes; executeBindings takes and clears that mask under the object lock and
 * forwards the view model to the included binding when a relevant bit is set. Local field 0
 * watches the included binding and field 1 the view model, and onFieldChange routes their
 * notifications.
 */
package com.renvolia.framework.firebaseauth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.framework.firebaseauth.BR;

public class ActivityAfbAlmostDoneBindingImpl extends ActivityAfbAlmostDoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the afb_activity_template include inside it lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"afb_activity_template"},
            new int[] {1},
            new int[] {com.renvolia.framework.firebaseauth.R.layout.afb_activity_template});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAfbAlmostDoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root's views and fills both slots as sIncludes describes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAfbAlmostDoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.renvolia.framework.firebaseauth.databinding.AfbActivityTemplateBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tag and setting the binding tag lets this binding be looked up from
        // its root view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so the view model reaches content on the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full invalidation; it overwrites the all-ones start value and is
                // covered by the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either this binding's own flags or the included binding's pending work makes this
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable handled; other ids leave variableSet false to report they
        // were ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM ViewModel) {
        // Registers the new view model in slot 1 so its change notifications are observed.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included binding observing under the same lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.renvolia.framework.firebaseauth.databinding.AfbActivityTemplateBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.renvolia.framework.firebaseauth.databinding.AfbActivityTemplateBinding Content, int fieldId) {
        // A flag is set only for BR._all; other field ids return false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them inside the lock lets changes during binding set
            // bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM viewModel = mViewModel;

        // Example: invalidateAll leaves 0x4, and 0x4 & 0x6 is nonzero, so the view model is
        // pushed; a mask of only 0x1 skips it, yet the included binding still executes below.
        if ((dirtyFlags & 0x6L) != 0) {
            content.setViewModel(viewModel);
        }
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
