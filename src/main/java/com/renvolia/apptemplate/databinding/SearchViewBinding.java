/*
 * Exposes the ATSearchView of the search_view layout together with three bindable values: a font
 * name, an accent integer and an iconified-by-default flag. The getters read the protected fields
 * directly, while the abstract setters are left to the subclass, which stores the value and
 * schedules a rebind. Static inflate and bind factories produce instances from
 * R.layout.search_view, with the short overloads filling in the default component.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATSearchView;

public abstract class SearchViewBinding extends ViewDataBinding {
  @NonNull
  public final ATSearchView searchView;

  @Bindable
  protected String mFont;

  @Bindable
  protected Integer mAccent;

  @Bindable
  protected Boolean mIconifiedByDefault;

  /**
   * Only stores the view handle; the three bindable fields start as null.
   */
  protected SearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATSearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
  }

  /**
   * The subclass stores the value and marks it dirty; the view is updated on the next rebind, not
   * inside this call.
   */
  public abstract void setFont(@Nullable String font);

  @Nullable
  public String getFont() {
    return mFont;
  }

  public abstract void setAccent(@Nullable Integer accent);

  @Nullable
  public Integer getAccent() {
    return mAccent;
  }

  public abstract void setIconifiedByDefault(@Nullable Boolean iconifiedByDefault);

  @Nullable
  public Boolean getIconifiedByDefault() {
    return mIconifiedByDefault;
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.search_view and returns its binding; attachToRoot decides whether the view
    // is added to root.
    return ViewDataBinding.<SearchViewBinding>inflateInternal(inflater, R.layout.search_view, root, attachToRoot, component);
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchViewBinding>inflateInternal(inflater, R.layout.search_view, null, false, component);
  }

  public static SearchViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static SearchViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view of this layout and casts it to this type.
    return (SearchViewBinding)bind(component, view, R.layout.search_view);
  }
}
