/*
 * Concrete binding for fragment_atmgs_detail, which has no variables or observed fields. A static
 * table gives ten view ids their slots in the array that mapBindings fills, and slot 0 is the root
 * ScrollView. The private constructor feeds those slots to the parent, keeps the root in
 * mboundView0 and marks the binding dirty. Thereafter mDirtyFlags is the only state: invalidateAll
 * sets it and schedules a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;

public class FragmentAtmgsDetailBindingImpl extends FragmentAtmgsDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each number is the slot mapBindings uses for that id. For example, btnPLay goes to
    // bindings[9] and btnRules to bindings[10]. The casts in the constructor must follow the same
    // numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgVwRss, 1);
    sViewsWithIds.put(R.id.lytGameWrapper, 2);
    sViewsWithIds.put(R.id.txtVwTitle, 3);
    sViewsWithIds.put(R.id.txtVwDate, 4);
    sViewsWithIds.put(R.id.imgVwGameType, 5);
    sViewsWithIds.put(R.id.txtVwSMSInstruction, 6);
    sViewsWithIds.put(R.id.imgVwSMSAsterisk, 7);
    sViewsWithIds.put(R.id.txtSMSCGU, 8);
    sViewsWithIds.put(R.id.btnPLay, 9);
    sViewsWithIds.put(R.id.btnRules, 10);
  }
  /**
   * Holds the root ScrollView taken from slot 0. It has no id in the table, so it gets no public
   * field.
   */
  @NonNull
  private final ScrollView mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentAtmgsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has size 11: slot 0 for the root and slots 1 to 10 from sViewsWithIds. Any added
    // id needs a larger size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentAtmgsDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow field order, not slot order. For example, imgVwGameType is bindings[5]
    // while imgVwRss is bindings[1].
    super(bindingComponent, root, 0
        , (Button) bindings[9]
        , (Button) bindings[10]
        , (ImageView) bindings[5]
        , (ImageView) bindings[1]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[2]
        , (ATTextView) bindings[8]
        , (ATTextView) bindings[4]
        , (ATTextView) bindings[6]
        , (ATTextView) bindings[3]
        );
    this.mboundView0 = (ScrollView) bindings[0];
    // Clears the tag that mapBindings used to recognise the root view.
    this.mboundView0.setTag(null);
    // Attaches this binding to the root so bind(View) finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flag is set under the lock and the rebind is scheduled after releasing it.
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
    // No variables exist, so the value is discarded and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Running the bindings does nothing beyond marking them up to date.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
