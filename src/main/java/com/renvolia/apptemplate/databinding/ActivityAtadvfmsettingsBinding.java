/*
 * Gives typed, null-free access to the views of the activity_atadvfmsettings layout: a tune
 * button, a frequency text field, the app bar and toolbar, a scroll view, a debug text view and
 * the wrapper that holds the play bar. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * on to the deprecated Object-typed overloads, which do the actual work. Every field is final and
 * is set once by the protected constructor, which a concrete subclass calls with the views it has
 * located.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.apptemplate.R;

public abstract class ActivityAtadvfmsettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTune;

  @NonNull
  public final EditText edtTxtFreq;

  @NonNull
  public final AppBarLayout lytAppBar;

  @NonNull
  public final ConstraintLayout lytPlaybarWrapper;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtVwDebug;

  /**
   * Receives views that were already found in the inflated tree, in the order the subclass
   * supplies them, and stores each one as it is given. _localFieldCount tells the base class how
   * many observable local fields it has to track.
   */
  protected ActivityAtadvfmsettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTune, EditText edtTxtFreq, AppBarLayout lytAppBar, ConstraintLayout lytPlaybarWrapper,
      ScrollView scrollView, Toolbar toolbar, TextView txtVwDebug) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTune = btnTune;
    this.edtTxtFreq = edtTxtFreq;
    this.lytAppBar = lytAppBar;
    this.lytPlaybarWrapper = lytPlaybarWrapper;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.txtVwDebug = txtVwDebug;
  }

  @NonNull
  public static ActivityAtadvfmsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root is used only to
    // supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAtadvfmsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityAtadvfmsettingsBinding>inflateInternal(inflater, R.layout.activity_atadvfmsettings, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAtadvfmsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAtadvfmsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent and false inflates the view detached, so no parent layout parameters
    // are applied to its root.
    return ViewDataBinding.<ActivityAtadvfmsettingsBinding>inflateInternal(inflater, R.layout.activity_atadvfmsettings, null, false, bindingComponent);
  }

  public static ActivityAtadvfmsettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAtadvfmsettingsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for this layout id on the given view. The cast assumes the binding
    // returned for R.layout.activity_atadvfmsettings is of this type.
    return (ActivityAtadvfmsettingsBinding)bind(bindingComponent, view, R.layout.activity_atadvfmsettings);
  }
}
