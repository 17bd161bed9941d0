/*
 * Typed view holder for the category_row layout: it exposes the row's five views as final fields
 * and the bound ATCategoryRowVM, and leaves setViewModel to CategoryRowBindingImpl, which does the
 * binding. Every inflate overload ends in inflateInternal with R.layout.category_row, and every
 * bind overload ends in the base bind with the same layout id, so callers get the concrete
 * subclass back typed as this class.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.viewmodel.view.ATCategoryRowVM;
import com.renvolia.framework.view.AimImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class CategoryRowBinding extends ViewDataBinding {
  @NonNull
  public final AimImageView imgVwCheck;

  @NonNull
  public final View listDivider;

  @NonNull
  public final LinearLayout lytBackground;

  @NonNull
  public final RelativeLayout lytCategoryRowWrapper;

  @NonNull
  public final AimTextView txtVwSplitTitle;

  @Bindable
  protected ATCategoryRowVM mViewModel;

  protected CategoryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AimImageView imgVwCheck, View listDivider, LinearLayout lytBackground,
      RelativeLayout lytCategoryRowWrapper, AimTextView txtVwSplitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwCheck = imgVwCheck;
    this.listDivider = listDivider;
    this.lytBackground = lytBackground;
    this.lytCategoryRowWrapper = lytCategoryRowWrapper;
    this.txtVwSplitTitle = txtVwSplitTitle;
  }

  public abstract void setViewModel(@Nullable ATCategoryRowVM viewModel);

  @Nullable
  public ATCategoryRowVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row comes back
    // unattached, as a list adapter needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryRowBinding>inflateInternal(inflater, R.layout.category_row, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false mean the inflated row gets no parent layout parameters.
    return ViewDataBinding.<CategoryRowBinding>inflateInternal(inflater, R.layout.category_row, null, false, component);
  }

  public static CategoryRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from category_row; the cast is needed because the base bind
    // returns a plain ViewDataBinding.
    return (CategoryRowBinding)bind(component, view, R.layout.category_row);
  }
}
