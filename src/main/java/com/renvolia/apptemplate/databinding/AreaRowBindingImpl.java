/*
 * Keeps an area row in step with its ATAreaRowVM. setViewModel registers this binding as the
 * model's observer in slot 0, and each change callback sets a dirty bit for the field that moved.
 * A scheduled executeBindings takes and clears the bits under the lock. It then reads only the
 * fields whose own bit, the whole-model bit or the full-invalidate bit is set, and pushes them to
 * the title text, the check icon's visibility and its tint.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.BR;
import com.renvolia.apptemplate.R;

public class AreaRowBindingImpl extends AreaRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes; the title and check are found by binding tags, and the wrapper
        // and divider by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytAreaRowWrapper, 3);
        sViewsWithIds.put(R.id.listDivider, 4);
    }

    public AreaRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: 0 background root, 1 title, 2 check icon, 3 wrapper, 4 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AreaRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots; slot 0 is used by updateRegistration for the view
        // model.
        super(bindingComponent, root, 1
            , (com.renvolia.framework.view.AimImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
            );
        // Mapping tags on the three bound views are no longer needed and are reset.
        this.imgVwCheck.setTag(null);
        this.lytBackground.setTag(null);
        this.txtVwSplitTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and lies in every mask used in executeBindings: 0x13
                // for the title, 0x15 for visibility and 0x19 for the tint. So all three view
                // updates run.
                mDirtyFlags = 0x10L;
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
        // Only the viewModel variable is known here; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.apptemplate.viewmodel.view.ATAreaRowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.view.ATAreaRowVM ViewModel) {
        // Moves the observer in slot 0 from the previous model to this one; passing null only
        // drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 means the whole model was replaced and lies inside all three masks, so every
            // view is refreshed.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its viewModel property changed, then schedules a
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the model registered in setViewModel; returning true tells the library
                // that a rebind is needed.
                return onChangeViewModel((com.renvolia.apptemplate.viewmodel.view.ATAreaRowVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renvolia.apptemplate.viewmodel.view.ATAreaRowVM ViewModel, int fieldId) {
        // BR._all means the model reported that all of its properties changed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    // A title change sets 0x2, which only the title mask 0x13 contains.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.isSelected) {
            synchronized(this) {
                    // 0x4 feeds only the visibility mask 0x15.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.checkColor) {
            synchronized(this) {
                    // 0x8 feeds only the tint mask 0x19.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other model properties do not affect this row, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that arrives mid-bind
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        int viewModelIsSelectedViewVISIBLEViewINVISIBLE = 0;
        com.renvolia.apptemplate.viewmodel.view.ATAreaRowVM viewModel = mViewModel;
        java.lang.Integer viewModelCheckColor = null;
        java.lang.Boolean viewModelIsSelected = null;

        // For example, after a title-only change dirtyFlags is 0x2: 0x2 & 0x13 is nonzero, while
        // 0x2 & 0x15 and 0x2 & 0x19 are zero, so only setText runs.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x13L) != 0) {
                // With a null model the locals keep their null defaults, and those nulls are what
                // reach the views.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected;
                }

                // read safeUnbox(viewModel.isSelected)
                boolean viewModelIsSelectedJavaLangBooleanFalse = false;
                // safeUnbox turns a null Boolean into false, so a missing model or a missing
                // isSelected hides the check.
                viewModelIsSelectedJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelected);
                if(viewModelIsSelectedJavaLangBooleanFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // read safeUnbox(viewModel.isSelected) ? View.VISIBLE : View.INVISIBLE
                viewModelIsSelectedViewVISIBLEViewINVISIBLE = ((viewModelIsSelectedJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.checkColor
                    viewModelCheckColor = viewModel.checkColor;
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // INVISIBLE, unlike GONE, keeps the icon's space in the layout when the row is not
            // selected.
            this.imgVwCheck.setVisibility(viewModelIsSelectedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The boxed color is passed as read, so it is null when the model or its checkColor is
            // missing.
            com.renvolia.framework.view.AimImageView.setImageIconColor(this.imgVwCheck, viewModelCheckColor);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSplitTitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.isSelected
        flag 3 (0x8L): viewModel.checkColor
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isSelected ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): viewModel.isSelected ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
