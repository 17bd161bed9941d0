/*
 * Concrete binding for fragment_debug_home. It wires click listeners on three LinearLayout rows to
 * the view model's sendBugReport, sendBugReportWithScreenshot and login methods, and shows or
 * hides a fourth row from the view model's showLoginButton LiveData. Setting the view model or a
 * LiveData change sets bits in mDirtyFlags and requests a rebind; executeBindings then reads and
 * clears those bits under the object lock and updates only the views they cover. Click callbacks
 * read mViewModel at click time, so swapping the view model redirects clicks without rebinding any
 * listener.
 */
package com.renvolia.framework.debug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.debug.BR;

public class FragmentDebugHomeBindingImpl extends FragmentDebugHomeBinding implements com.renvolia.framework.debug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // sViewsWithIds is null because every view used here is reached by index in the array that
        // mapBindings returns.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentDebugHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 bindings: the root at index 0 and the four rows at indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDebugHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for the showLoginButton LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.renvolia.framework.debug.generated.callback.OnClickListener(this, 2);
        // The second argument is the sourceId handed back to _internalCallbackOnClick: mCallback2
        // carries 1 (sendBugReport), mCallback3 carries 2 (report with screenshot) and mCallback4
        // carries 3 (login), so each field name is one above its ID.
        mCallback4 = new com.renvolia.framework.debug.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.renvolia.framework.debug.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 has no data source and exists only to attach the click listeners. A full
                // invalidate clears 0x1 and 0x2, but visibility is still recomputed because 0x4
                // lies inside the 0x7 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.renvolia.framework.debug.viewmodel.fragment.debugdialog.debughome.DebugHomeFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvolia.framework.debug.viewmodel.fragment.debugdialog.debughome.DebugHomeFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside 0x7, so the next pass re-reads showLoginButton and moves the
            // observer to the new LiveData. It is outside 0x4, so the listeners are not
            // reattached.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its viewModel property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, matching updateLiveDataRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoginButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoginButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoginButton, int fieldId) {
        // A LiveData change arrives with fieldId _all. Setting 0x1 and returning true makes the
        // base class request a rebind; any other ID is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelShowLoginButtonViewVISIBLEViewGONE = 0;
        com.renvolia.framework.debug.viewmodel.fragment.debugdialog.debughome.DebugHomeFragmentVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoginButton = null;
        boolean viewModelShowLoginButtonJavaLangObjectNull = false;
        java.lang.Boolean viewModelShowLoginButtonViewJavaLangObjectNull = null;

        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change made during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 combines the LiveData (0x1), the view model (0x2) and full invalidation (0x4); any
        // one of them forces the visibility to be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showLoginButton
                    viewModelShowLoginButton = viewModel.getShowLoginButton();
                }
                // Runs even when viewModelShowLoginButton is null, so removing or replacing the
                // view model also drops the observer held in slot 0.
                updateLiveDataRegistration(0, viewModelShowLoginButton);

                // read viewModel.showLoginButton.getValue()
                viewModelShowLoginButtonViewJavaLangObjectNull = (viewModelShowLoginButton != null) ? viewModelShowLoginButton.getValue() : null;

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showLoginButton.getValue())
                viewModelShowLoginButtonJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoginButtonViewJavaLangObjectNull);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowLoginButtonJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                }

                // safeUnbox turns a missing LiveData or a null value into false, so the row is
                // GONE unless showLoginButton holds true. For example, a value of null gives
                // View.GONE and Boolean.TRUE gives View.VISIBLE.
                viewModelShowLoginButtonViewVISIBLEViewGONE = ((viewModelShowLoginButtonJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are set only on a full invalidation, because the listener objects never
        // change; the method each one calls is chosen later, from mViewModel.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView3.setVisibility(viewModelShowLoginButtonViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at click time; while no view model is set, a click does nothing.
        com.renvolia.framework.debug.viewmodel.fragment.debugdialog.debughome.DebugHomeFragmentVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Tracing the constructor and executeBindings: a tap on mboundView1 arrives as 1, on
            // mboundView2 as 2, and on mboundView4 as 3.
            switch(sourceId) {
                case 2: {
                    viewModel.sendBugReportWithScreenshot();
                    break;
                }
                case 3: {
                    viewModel.login();
                    break;
                }
                case 1: {
                    viewModel.sendBugReport();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showLoginButton
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): showLoginButton is false
        flag 4 (0x10L): showLoginButton is true
    flag mapping end*/
}
