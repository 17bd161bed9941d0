/*
 * Binds the password screen to an ATPasswordActivityVM and nests the included login template
 * binding as content. Three observed slots feed onFieldChange: content (0), the model seen as an
 * AFBActivityVM (1) and the model itself (2), and each slot maps to a flag bit. executeBindings
 * passes the model down to content, paints the root LinearLayout with loginBackgroundColor, and
 * then runs content's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * are also forwarded to content, so the two bindings behave as one.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.BR;

public class ActivityAtPasswordBindingImpl extends ActivityAtPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for two views; the template is included inside view 0, and its binding goes to
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"at_login_activity_template"},
            new int[] {1},
            new int[] {com.renvolia.apptemplate.R.layout.at_login_activity_template});
        // No view is found by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAtPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout and the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAtPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: content, the AFBActivityVM registration and the view model.
        super(bindingComponent, root, 3
            , (com.renvolia.apptemplate.databinding.AtLoginActivityTemplateBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links content to this binding; its pending bindings are run from here by
        // executeBindingsOn.
        setContainedBinding(this.content);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is invalidate-all; content is invalidated too, so a full refresh covers
                // both bindings.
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
        // Pending work in the included binding also counts.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.apptemplate.viewmodel.activity.login.password.ATPasswordActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.activity.login.password.ATPasswordActivityVM viewModel) {
        // Uses slot 2 because slots 0 and 1 belong to content and to the AFBActivityVM
        // registration.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included template uses the same lifecycle owner.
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
                return onChangeViewModel((com.renvolia.apptemplate.viewmodel.activity.login.password.ATPasswordActivityVM) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, a bit that gates no view update here; content's own changes are applied by
     * executeBindingsOn.
     */
    private boolean onChangeContent(com.renvolia.apptemplate.databinding.AtLoginActivityTemplateBinding Content, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the model, registered as an AFBActivityVM, reports a whole-object change; flag
     * 0x2 re-sends it to content.
     */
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
     * 0x4 marks the whole model and 0x8 marks only the background colour.
     */
    private boolean onChangeViewModel(com.renvolia.apptemplate.viewmodel.activity.login.password.ATPasswordActivityVM ViewModel, int fieldId) {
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
        com.renvolia.apptemplate.viewmodel.activity.login.password.ATPasswordActivityVM viewModel = mViewModel;
        java.lang.Integer viewModelLoginBackgroundColor = null;

        // 0x1e covers flags 1–4, every input except content.
        if ((dirtyFlags & 0x1eL) != 0) {



                // 0x1c is background colour, model or invalidate-all; for example, a
                // loginBackgroundColor change sets only 0x8, which repaints the background but
                // fails the 0x16 test, so content is not handed the model again.
                if (((dirtyFlags & 0x1cL) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.loginBackgroundColor
                            viewModelLoginBackgroundColor = viewModel.loginBackgroundColor;
                        }
                }
                // 0x16 is the AFBActivityVM change, the model or invalidate-all.
                if (((dirtyFlags & 0x16L) != 0)) {
                        // observe viewModel through its AFBActivityVM base as local field 1
                        updateRegistration(1, viewModel);
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

                // The template receives the same object as its own view model.
                this.content.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // A null view model or color passes 0 to the converter.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginBackgroundColor)));
        }
        // Runs last so content applies its bindings after receiving the model in this pass.
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): AFBActivityVMViewModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.loginBackgroundColor
        flag 4 (0x10L): null
    flag mapping end*/
}
