/*
 * Binds a login dialog layout, a LinearLayout root holding one AIMEditText, to a
 * DialogLoginFragmentVM. The passcode text goes both ways: executeBindings copies
 * viewModel.passcode's value into the field, and a text watcher writes user edits back through
 * mboundView1androidTextAttrChanged. The editor's enter action reaches viewModel.submit() through
 * mCallback1 and _internalCallbackInvoke. mDirtyFlags, always read and written under
 * synchronized(this), records what must be rebound: setters and change callbacks set bits and
 * request a rebind, and executeBindings takes the bits and clears them.
 */
package com.renvolia.framework.debug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.renvolia.framework.debug.BR;

public class FragmentDialogLoginBindingImpl extends FragmentDialogLoginBinding implements com.renvolia.framework.debug.generated.callback.Function0.Listener {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra id-mapped views; it
     * fills the two-slot array that the constructor reads at indexes 0 and 1.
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
     * The only view that data or listeners touch; the root LinearLayout only has its tag cleared.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMEditText mboundView1;
    // listeners
    private final kotlin.jvm.functions.Function0 mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Copies the field's current text into viewModel.passcode; when either viewModel or
        // passcode is null, the edit is dropped without error.
        @Override
        public void onChange() {
            // Inverse of viewModel.passcode.value
            //         is viewModel.passcode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            com.renvolia.framework.debug.viewmodel.fragment.debugdialog.dialoglogin.DialogLoginFragmentVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passcode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasscode = null;
            // viewModel.passcode != null
            boolean viewModelPasscodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasscode = viewModel.getPasscode();

                viewModelPasscodeJavaLangObjectNull = (viewModelPasscode) != (null);
                if (viewModelPasscodeJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, which is where
                    // text-change callbacks are delivered.
                    viewModelPasscode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentDialogLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of bound views, which matches the two slots the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDialogLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot; slot 0 is passcode, used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.mvvvm.view.AIMEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.renvolia.framework.debug.generated.callback.Function0(this, 1);
        // Sets flag 0x4, so the first executeBindings passes both the 0x7 and 0x4 checks: it sets
        // the text and installs the enter action and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits rather than OR-ing; 0x4 alone still
                // matches the 0x7 mask, so nothing pending is lost.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag is set; this layout has no child bindings whose pending state
            // must also be checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, which tells the caller that this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.framework.debug.viewmodel.fragment.debugdialog.dialoglogin.DialogLoginFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.framework.debug.viewmodel.fragment.debugdialog.dialoglogin.DialogLoginFragmentVM ViewModel) {
        // A null view model is accepted; the next executeBindings then drops the passcode
        // registration and sets null text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the passcode slot and the only one; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasscode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasscode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasscode, int fieldId) {
        // Only BR._all counts as a change that sets flag 0x1; any other fieldId returns false and
        // marks nothing dirty.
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
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.renvolia.framework.debug.viewmodel.fragment.debugdialog.dialoglogin.DialogLoginFragmentVM viewModel = mViewModel;
        // viewModel.passcode.value
        java.lang.String viewModelPasscodeValue = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.passcode
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasscode = null;
        // viewModel.passcode != null
        boolean viewModelPasscodeJavaLangObjectNull = false;



        // 0x7 covers all three flags, so a passcode change alone (0x1) or a new view model alone
        // (0x2) both re-fetch passcode and re-register it in slot 0.
        if ((dirtyFlags & 0x7L) != 0) {



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPasscode = viewModel.getPasscode();
                }
                // registers the current passcode, or drops the old registration when there is none
                updateLiveDataRegistration(0, viewModelPasscode);

                viewModelPasscodeJavaLangObjectNull = (viewModelPasscode) != (null);
                if (viewModelPasscodeJavaLangObjectNull) {


                    viewModelPasscodeValue = viewModelPasscode.getValue();
                }
        }
        // Same mask, so the text is written on every pass; it is null when viewModel, passcode or
        // its value is null.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPasscodeValue);
        }
        // Only invalidateAll sets 0x4, so the enter action and the watcher are installed once and
        // not reinstalled on each passcode change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.renvolia.framework.mvvvm.view.AIMEditTextKt.onEditorEnterAction(this.mboundView1, mCallback1);
            // Only the inverse listener is passed, with the three plain watchers null, so text
            // edits do nothing except write back to passcode.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.renvolia.framework.debug.viewmodel.fragment.debugdialog.dialoglogin.DialogLoginFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model bound, pressing enter does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.submit();
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passcode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
