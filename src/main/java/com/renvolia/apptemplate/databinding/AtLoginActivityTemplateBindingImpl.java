/*
 * Binds at_login_activity_template, whose top-level views arrive as an array, to an AFBActivityVM.
 * setViewModel observes the model in slot 0, and its change callbacks set dirty bits for title and
 * showProgress. executeBindings then copies the title into a text view and shows or hides a
 * progress frame. Only on a full bind does the toolbar get a navigation click listener and have
 * its own title cleared. That listener calls close() on whichever model is current when the click
 * happens.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.BR;
import com.renvolia.apptemplate.R;

public class AtLoginActivityTemplateBindingImpl extends AtLoginActivityTemplateBinding implements com.renvolia.apptemplate.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes; only the content frame is found by id, and the rest by binding
        // tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytContentFrame, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public AtLoginActivityTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // There are 5 slots across all roots: 0 a frame layout, 1 toolbar, 2 title text, 3
        // progress frame, 4 content frame.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private AtLoginActivityTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root view, and one observed slot is reserved for the view
        // model.
        super(bindingComponent, roots[0], 1
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.toolBar.setTag(null);
        // Each root gets the tag that links it to this binding, not only roots[0].
        setRootTag(roots);
        // listeners
        mCallback7 = new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 1);
        // The click listener must exist before this first bind, because the 0x8 branch installs it
        // on the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit: it lies in the title mask 0xb and the progress mask
                // 0xd, and it alone triggers the toolbar setup.
                mDirtyFlags = 0x8L;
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
        // Only viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM ViewModel) {
        // Moves the observer in slot 0 to the new model; null only drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 lies in both 0xb and 0xd, so a new model refreshes the title and progress but
            // not the toolbar.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the model registered in setViewModel; returning true asks for a
                // rebind.
                return onChangeViewModel((com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM ViewModel, int fieldId) {
        // BR._all means the model reported that every property changed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    // 0x2 feeds only the title mask 0xb.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showProgress) {
            synchronized(this) {
                    // 0x4 feeds only the progress mask 0xd.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Changes to other model properties do not schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting the flags under the lock means changes that arrive mid-bind mark
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        java.lang.Boolean viewModelShowProgress = null;

        // For example, a new model sets 0x1: 0x1 & 0xb and 0x1 & 0xd are nonzero, so the title and
        // progress update, but 0x1 & 0x8 is zero, so the toolbar is left alone.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.showProgress;
                }

                // read safeUnbox(viewModel.showProgress)
                boolean viewModelShowProgressJavaLangBooleanFalse = false;
                // A null model or a null showProgress unboxes to false, which gives GONE.
                viewModelShowProgressJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgress);
                if(viewModelShowProgressJavaLangBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read safeUnbox(viewModel.showProgress) ? View.VISIBLE : View.GONE
                viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgressJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // GONE takes the frame out of layout entirely while no progress is shown.
            this.mboundView3.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is installed once per full invalidate; it reads mViewModel at click
            // time, so it needs no reinstall when the model changes.
            this.toolBar.setNavigationOnClickListener(mCallback7);
            // Clears the toolbar's own title; the model's title is shown in mboundView2 instead.
            this.toolBar.setTitle(null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The model is read into a local once, so a concurrent setViewModel cannot make it null
        // between the check and the close() call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.showProgress
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.showProgress ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.showProgress ? View.VISIBLE : View.GONE
    flag mapping end*/
}
