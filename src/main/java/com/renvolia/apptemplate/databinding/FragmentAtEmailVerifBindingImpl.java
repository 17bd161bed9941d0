/*
 * Keeps the email verification layout in step with an AFBEmailVerifFragmentVM and sends its button
 * clicks back to that view model. The constructor picks up the five tagged views, gives each
 * button a click listener with its own source id, and marks the binding dirty. setViewModel, or
 * any observed change of the view model, sets the single dirty bit and asks for a rebind.
 * executeBindings then clears the bit and copies the email text and the later button's visibility
 * from the view model. The dirty flags are the only mutable state shared between these paths, and
 * they are always read and written under the object's lock.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.BR;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.emailverif.AFBEmailVerifFragmentVM;

/**
 * Binds the email verification page to an AFBEmailVerifFragmentVM: the email the mail went to,
 * and its verified, resend and later buttons (later is gone once the deadline has expired).
 */
public class FragmentAtEmailVerifBindingImpl extends FragmentAtEmailVerifBinding implements com.renvolia.apptemplate.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id. Every view used here carries a binding tag, so all of them come
     * back through the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.renvolia.apptemplate.views.ATTextView mboundView1;
    @NonNull
    private final com.renvolia.apptemplate.views.ATButton mboundView2;
    @NonNull
    private final com.renvolia.apptemplate.views.ATButton mboundView3;
    @NonNull
    private final com.renvolia.apptemplate.views.ATButton mboundView4;

    public FragmentAtEmailVerifBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped, matching the casts in the private constructor: 0 is the root
        // LinearLayout, 1 the email text, and 2 to 4 the three buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentAtEmailVerifBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed. Slot 0 is later filled by setViewModel through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed so mapBindings could find the view. It is cleared once the view
        // is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.apptemplate.views.ATTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.renvolia.apptemplate.views.ATButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.renvolia.apptemplate.views.ATButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.renvolia.apptemplate.views.ATButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Each listener carries a source id (1, 2 or 3). A click comes back to
        // _internalCallbackOnClick with that id, so changing these numbers means changing the
        // dispatch there too.
        this.mboundView2.setOnClickListener(new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 1));
        this.mboundView3.setOnClickListener(new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 2));
        this.mboundView4.setOnClickListener(new com.renvolia.apptemplate.generated.callback.OnClickListener(this, 3));
        // The first pass then runs executeBindings. With no view model yet, it shows empty text
        // and a visible later button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, so assigning it is the same as setting every flag this
                // binding knows.
                mDirtyFlags = 0x1L;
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
        // Only BR.viewModel is accepted. Returning false tells the caller this variable does not
        // belong to the layout. A value of the wrong type fails at the cast with
        // ClassCastException.
        if (BR.viewModel != variableId) return false;
        setViewModel((AFBEmailVerifFragmentVM) variable);
        return true;
    }

    public void setViewModel(@Nullable AFBEmailVerifFragmentVM ViewModel) {
        // Moves the slot 0 listener onto the new view model, or removes it when null is passed.
        // This must happen before the field is stored, so later changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that getViewModel now returns a different object.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /** Any change of the view model rebinds the page. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the values are read. A change that arrives while
            // binding sets the bit again and is picked up on the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        AFBEmailVerifFragmentVM viewModel = mViewModel;
        // Passing null here shows empty text, whether the view model or its email is null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel == null ? null : viewModel.email);
        // Only an explicit Boolean.TRUE hides the later button. For example,
        // emailVerificationDeadlineExpired = null or false both give VISIBLE, and a missing view
        // model does too.
        this.mboundView4.setVisibility(viewModel != null && Boolean.TRUE.equals(viewModel.emailVerificationDeadlineExpired) ? View.GONE : View.VISIBLE);
    }

    /** Source ids: 1 the verified button, 2 resend, 3 later. Nothing happens without a view model. */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local, so the null check and the call both use the same view model even
        // if setViewModel runs in between.
        AFBEmailVerifFragmentVM viewModel = mViewModel;
        if (viewModel == null) return;
        // Any id other than 1 or 2 falls through to onLater.
        if (sourceId == 1) viewModel.onVerified();
        else if (sourceId == 2) viewModel.onResend();
        else viewModel.onLater();
    }

    /**
     * Starts with every bit set, so the binding counts as pending before invalidateAll narrows it
     * to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
