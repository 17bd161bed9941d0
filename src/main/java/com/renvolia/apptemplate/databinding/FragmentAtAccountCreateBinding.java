/*
 * Typed view holder for the fragment_at_account_create layout, exposing the first-name and
 * last-name EditTexts and the bound ATAccountCreateFragmentVM. setViewModel is left to a subclass,
 * and getViewModel just returns mViewModel, null until a model is set. All inflate and bind
 * overloads end in inflateInternal or the base bind with R.layout.fragment_at_account_create.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.viewmodel.fragment.login.account.ATAccountCreateFragmentVM;

public abstract class FragmentAtAccountCreateBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtTxtFirstName;

  @NonNull
  public final EditText edtTxtLastName;

  @Bindable
  protected ATAccountCreateFragmentVM mViewModel;

  protected FragmentAtAccountCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edtTxtFirstName, EditText edtTxtLastName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtTxtFirstName = edtTxtFirstName;
    this.edtTxtLastName = edtTxtLastName;
  }

  public abstract void setViewModel(@Nullable ATAccountCreateFragmentVM viewModel);

  @Nullable
  public ATAccountCreateFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAtAccountCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the layout is added to root or only
    // takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtAccountCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAtAccountCreateBinding>inflateInternal(inflater, R.layout.fragment_at_account_create, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtAccountCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtAccountCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, for callers that attach the view themselves.
    return ViewDataBinding.<FragmentAtAccountCreateBinding>inflateInternal(inflater, R.layout.fragment_at_account_create, null, false, component);
  }

  public static FragmentAtAccountCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAtAccountCreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the cast narrows the base return type.
    return (FragmentAtAccountCreateBinding)bind(component, view, R.layout.fragment_at_account_create);
  }
}
