/*
 * Gives typed access to the fragment_atmgs_detail layout: two Buttons, three ImageViews, a
 * LinearLayout and four ATTextViews. The static factories either inflate the layout or bind to a
 * view already inflated from it. Each default-component overload forwards to a deprecated one,
 * which passes R.layout.fragment_atmgs_detail to ViewDataBinding. The root is a ScrollView that
 * FragmentAtmgsDetailBindingImpl holds privately, so no public field covers it; callers reach it
 * through getRoot(). The ten public fields are set once in the constructor and never change.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;

public abstract class FragmentAtmgsDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPLay;

  @NonNull
  public final Button btnRules;

  @NonNull
  public final ImageView imgVwGameType;

  @NonNull
  public final ImageView imgVwRss;

  @NonNull
  public final ImageView imgVwSMSAsterisk;

  @NonNull
  public final LinearLayout lytGameWrapper;

  @NonNull
  public final ATTextView txtSMSCGU;

  @NonNull
  public final ATTextView txtVwDate;

  @NonNull
  public final ATTextView txtVwSMSInstruction;

  @NonNull
  public final ATTextView txtVwTitle;

  /**
   * Ten view parameters arrive in the same order as the fields. The constructor stores each one
   * without checking its type or source, so a subclass must keep the positions matched.
   */
  protected FragmentAtmgsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPLay, Button btnRules, ImageView imgVwGameType, ImageView imgVwRss,
      ImageView imgVwSMSAsterisk, LinearLayout lytGameWrapper, ATTextView txtSMSCGU,
      ATTextView txtVwDate, ATTextView txtVwSMSInstruction, ATTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPLay = btnPLay;
    this.btnRules = btnRules;
    this.imgVwGameType = imgVwGameType;
    this.imgVwRss = imgVwRss;
    this.imgVwSMSAsterisk = imgVwSMSAsterisk;
    this.lytGameWrapper = lytGameWrapper;
    this.txtSMSCGU = txtSMSCGU;
    this.txtVwDate = txtVwDate;
    this.txtVwSMSInstruction = txtVwSMSInstruction;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public static FragmentAtmgsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout parameters. attachToRoot decides whether the inflated
    // ScrollView is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentAtmgsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAtmgsDetailBinding>inflateInternal(inflater, R.layout.fragment_atmgs_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtmgsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent and left unattached, so the caller must insert
    // getRoot() into a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentAtmgsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAtmgsDetailBinding>inflateInternal(inflater, R.layout.fragment_atmgs_detail, null, false, component);
  }

  /**
   * Use this for a view already inflated from fragment_atmgs_detail. It returns the binding stored
   * on that view if there is one.
   */
  public static FragmentAtmgsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAtmgsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view belongs to fragment_atmgs_detail.
    return (FragmentAtmgsDetailBinding)bind(component, view, R.layout.fragment_atmgs_detail);
  }
}
