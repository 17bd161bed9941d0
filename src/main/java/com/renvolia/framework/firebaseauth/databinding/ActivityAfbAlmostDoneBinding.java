/*
 * Typed data-binding base for the almost-done activity layout, which exposes its included activity
 * template as content and keeps the AFBActivityVM meant for it. The static inflate and bind
 * overloads look up that layout resource and return the concrete binding, with the component-less
 * variants falling back to the default binding component. A concrete subclass provides
 * setViewModel and the binding work.
 */
package com.renvolia.framework.firebaseauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.firebaseauth.R;
import com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM;

public abstract class ActivityAfbAlmostDoneBinding extends ViewDataBinding {
  /**
   * The included template's binding; whatever view model is set here is handed on to it.
   */
  @NonNull
  public final AfbActivityTemplateBinding content;

  @Bindable
  protected AFBActivityVM mViewModel;

  protected ActivityAfbAlmostDoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AfbActivityTemplateBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    // Registers the included binding as a child of this one, so its rebinds are scheduled through
    // this outer binding.
    setContainedBinding(this.content);
  }

  /**
   * Provided by the concrete subclass, which flags the view model as changed and asks for a
   * rebind.
   */
  public abstract void setViewModel(@Nullable AFBActivityVM viewModel);

  @Nullable
  public AFBActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAfbAlmostDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfbAlmostDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the almost-done layout and returns its binding, cast here to this
    // type.
    return (ActivityAfbAlmostDoneBinding)ViewDataBinding.<ActivityAfbAlmostDoneBinding>inflateInternal(inflater, R.layout.activity_afb_almost_done, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAfbAlmostDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfbAlmostDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAfbAlmostDoneBinding)ViewDataBinding.<ActivityAfbAlmostDoneBinding>inflateInternal(inflater, R.layout.activity_afb_almost_done, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout rather than inflating anew.
   */
  public static ActivityAfbAlmostDoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfbAlmostDoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAfbAlmostDoneBinding)bind(component, view, R.layout.activity_afb_almost_done);
  }
}
