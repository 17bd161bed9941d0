/*
 * Sets the notification settings toolbar title from the view model's localized strings.
 * setViewModel registers the model, sets flag 0x1 and asks for a rebind. executeBindings then
 * reads viewModel.strings.notification_settings and passes it to the toolbar. The other views are
 * only exposed as fields and have no bound attributes.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.BR;
import com.renvolia.apptemplate.R;

public class ActivityAtNotificationSettingsBindingImpl extends ActivityAtNotificationSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id take indices 2–4; lytBackground (0) and toolbar (1) are located by
        // layout tags, giving 5 slots in all.
        sViewsWithIds.put(R.id.lytAppBar, 2);
        sViewsWithIds.put(R.id.txtVwDescription, 3);
        sViewsWithIds.put(R.id.recyclerNotifications, 4);
    }


    public ActivityAtNotificationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAtNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[3]
            );
        // Clears the binding tags on the two tagged views now held in fields.
        this.lytBackground.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all flag; together with 0x1 it makes the 0x3 mask that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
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
            setViewModel((com.renvolia.apptemplate.viewmodel.activity.ATNotificationSettingsActivityVM) variable);
        }
        else {
            // Other ids are reported as not belonging to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.activity.ATNotificationSettingsActivityVM viewModel) {
        // Observes the model as local field 0 so its notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renvolia.apptemplate.viewmodel.activity.ATNotificationSettingsActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renvolia.apptemplate.viewmodel.activity.ATNotificationSettingsActivityVM ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) is handled; a notification for a single property
        // such as strings returns false, so the title refreshes only through setViewModel,
        // invalidateAll or an _all notification.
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
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a concurrent change for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringsNotificationSettings = null;
        com.renvolia.apptemplate.viewmodel.activity.ATNotificationSettingsActivityVM viewModel = mViewModel;
        com.renvolia.apptemplate.model.languages.ATLanguages.Language.Strings viewModelStrings = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // A null model or null strings leaves the title null.
                    if (viewModel != null) {
                        // read viewModel.strings
                        viewModelStrings = viewModel.strings;
                    }


                    if (viewModelStrings != null) {
                        // read viewModel.strings.notification_settings
                        stringsNotificationSettings = viewModelStrings.notification_settings;
                    }
        }
        // Uses the same mask as the read above, so the title is set exactly when it was
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbar.setTitle(stringsNotificationSettings);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
