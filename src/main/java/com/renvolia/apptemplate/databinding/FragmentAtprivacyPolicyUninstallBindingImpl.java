/*
 * Keeps the views of the privacy-policy uninstall layout in step with an
 * ATPrivacyPolicyUninstallFragmentVM. The switch image is tinted with primaryColor, and the
 * heading and content text views take their color, typeface, size and text from the view model's
 * header and body fields. setViewModel registers the model in observer slot 0 and marks bit 0x1,
 * and each property-change callback sets one bit through onFieldChange. executeBindings later
 * takes and clears those bits under the object lock and updates only the views whose mask overlaps
 * them. Each mask includes bit 0x1 (new model) and bit 0x400 (invalidateAll), so either one
 * refreshes every view.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.BR;

public class FragmentAtprivacyPolicyUninstallBindingImpl extends FragmentAtprivacyPolicyUninstallBinding {

    /**
     * No other layouts are included, so mapBindings has nothing to merge in.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * With no id table, mapBindings finds the four views only through the tags the layout puts on
     * them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root LinearLayout, taken from slot 0 of the bindings array; the superclass has no field
     * for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 4 is the size of the bindings array: the root at 0, the switch image at 1, the heading at 2
     * and the content at 3.
     */
    public FragmentAtprivacyPolicyUninstallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAtprivacyPolicyUninstallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observable, the view model, is watched in slot 0. The
        // casts follow the superclass constructor's parameter order, so slot 3 is passed before
        // slot 2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[3]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[2]
            );
        // The tags used to find the views are cleared once the views are held in fields.
        this.imgVwSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtVwContentLeaving.setTag(null);
        this.txtVwHeadingLeaving.setTag(null);
        // The root tag links the root view back to this binding; invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x400 alone.
                // That is enough because every mask in executeBindings includes 0x400, so all nine
                // view updates run.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. For any other id nothing is stored, and false tells the
     * caller the layout has no such variable; a value of the wrong type for viewModel fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyUninstallFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyUninstallFragmentVM ViewModel) {
        // Moves observer slot 0 from the old model to the new one, so changes to the previous
        // model stop marking this binding dirty; a null model just drops the observer.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so setting a new or null model rebinds all views.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that viewModel changed before a rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyUninstallFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyUninstallFragmentVM ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it sets bit 0x1, as a new model would.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.primaryColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.privacyHeaderTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.privacyHeaderFontName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.privacyHeaderFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.privacyConsentDeclineTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.privacyBodyTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.privacyBodyFontName) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.privacyBodyFontSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.privacyConsentDeclineMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // An unknown property id returns false and leaves the flags alone, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set by another thread during this pass
        // stay pending for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values used when the model is null: 0 for colors and null for font names,
        // texts and sizes.
        int viewModelPrimaryColor = 0;
        java.lang.String viewModelPrivacyHeaderFontName = null;
        java.lang.String viewModelPrivacyConsentDeclineTitle = null;
        com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyUninstallFragmentVM viewModel = mViewModel;
        java.lang.Float viewModelPrivacyBodyFontSize = null;
        java.lang.Float viewModelPrivacyHeaderFontSize = null;
        int viewModelPrivacyBodyTextColor = 0;
        java.lang.String viewModelPrivacyBodyFontName = null;
        java.lang.String viewModelPrivacyConsentDeclineMessage = null;
        int viewModelPrivacyHeaderTextColor = 0;

        // Each mask is the property's own bit plus 0x1 and 0x400. Example: 0x441 = 0x400 | 0x40 |
        // 0x1 for privacyBodyTextColor.
        if ((dirtyFlags & 0x441L) != 0) {

                // A null model leaves the default in place. safeUnbox also maps a null Integer
                // color to 0 instead of throwing.
                if (viewModel != null) {
                    // read viewModel.privacyBodyTextColor
                    viewModelPrivacyBodyTextColor = ViewDataBinding.safeUnbox(viewModel.privacyBodyTextColor);
                }
        }
        if ((dirtyFlags & 0x405L) != 0) {

                if (viewModel != null) {
                    // read viewModel.privacyHeaderTextColor
                    viewModelPrivacyHeaderTextColor = ViewDataBinding.safeUnbox(viewModel.privacyHeaderTextColor);
                }
        }
        if ((dirtyFlags & 0x403L) != 0) {

                if (viewModel != null) {
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = ViewDataBinding.safeUnbox(viewModel.primaryColor);
                }
        }
        if ((dirtyFlags & 0x409L) != 0) {

                if (viewModel != null) {
                    // read viewModel.privacyHeaderFontName
                    viewModelPrivacyHeaderFontName = viewModel.privacyHeaderFontName;
                }
        }
        if ((dirtyFlags & 0x421L) != 0) {

                if (viewModel != null) {
                    // read viewModel.privacyConsentDeclineTitle
                    viewModelPrivacyConsentDeclineTitle = viewModel.privacyConsentDeclineTitle;
                }
        }
        if ((dirtyFlags & 0x501L) != 0) {

                if (viewModel != null) {
                    // read viewModel.privacyBodyFontSize
                    viewModelPrivacyBodyFontSize = viewModel.privacyBodyFontSize;
                }
        }
        if ((dirtyFlags & 0x411L) != 0) {

                if (viewModel != null) {
                    // read viewModel.privacyHeaderFontSize
                    viewModelPrivacyHeaderFontSize = viewModel.privacyHeaderFontSize;
                }
        }
        if ((dirtyFlags & 0x481L) != 0) {

                if (viewModel != null) {
                    // read viewModel.privacyBodyFontName
                    viewModelPrivacyBodyFontName = viewModel.privacyBodyFontName;
                }
        }
        if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel.privacyConsentDeclineMessage
                    viewModelPrivacyConsentDeclineMessage = viewModel.privacyConsentDeclineMessage;
                }
        }
        // All writes come after all reads, and each write uses the same mask as its read, so a
        // view is written only with a value read in this pass.
        if ((dirtyFlags & 0x403L) != 0) {
            com.renvolia.apptemplate.utils.ATDataBindingComponent.setImageIconColor(this.imgVwSwitch, viewModelPrimaryColor);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            this.txtVwContentLeaving.setTextColor(viewModelPrivacyBodyTextColor);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // ATTextView.setTypeface gets the font name string, which is null when no model is
            // set.
            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.txtVwContentLeaving, viewModelPrivacyBodyFontName);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            this.txtVwContentLeaving.setTextSize(viewModelPrivacyBodyFontSize);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwContentLeaving, viewModelPrivacyConsentDeclineMessage);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            this.txtVwHeadingLeaving.setTextColor(viewModelPrivacyHeaderTextColor);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            com.renvolia.apptemplate.views.ATTextView.setTypeface(this.txtVwHeadingLeaving, viewModelPrivacyHeaderFontName);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            this.txtVwHeadingLeaving.setTextSize(viewModelPrivacyHeaderFontSize);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwHeadingLeaving, viewModelPrivacyConsentDeclineTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.primaryColor
        flag 2 (0x4L): viewModel.privacyHeaderTextColor
        flag 3 (0x8L): viewModel.privacyHeaderFontName
        flag 4 (0x10L): viewModel.privacyHeaderFontSize
        flag 5 (0x20L): viewModel.privacyConsentDeclineTitle
        flag 6 (0x40L): viewModel.privacyBodyTextColor
        flag 7 (0x80L): viewModel.privacyBodyFontName
        flag 8 (0x100L): viewModel.privacyBodyFontSize
        flag 9 (0x200L): viewModel.privacyConsentDeclineMessage
        flag 10 (0x400L): null
    flag mapping end*/
}
