/*
 * Routes data binding requests for this module's thirteen layouts to the matching binding classes,
 * and translates between layout tags, layout resource ids and property ids. A static table first
 * maps each R.layout id to a small local number from 1 to 13. getDataBinder then switches on that
 * number and checks the root view's tag against the single string that layout expects before it
 * builds the binding. getLayoutId goes the other way, from a tag string to a resource id, and
 * convertBrIdToString turns a BR id into its property name. The two name tables sit in separate
 * nested holder classes, so each is filled only when it is first read.
 */
package com.renvolia.framework.firebaseauth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.firebaseauth.databinding.ActivityAfbAccountCreateBindingImpl;
import com.renvolia.framework.firebaseauth.databinding.ActivityAfbAlmostDoneBindingImpl;
import com.renvolia.framework.firebaseauth.databinding.ActivityAfbEmailVerifBindingImpl;
import com.renvolia.framework.firebaseauth.databinding.ActivityAfbForgotPasswordBindingImpl;
import com.renvolia.framework.firebaseauth.databinding.ActivityAfbLoginSignUpBindingImpl;
import com.renvolia.framework.firebaseauth.databinding.ActivityAfbPasswordBindingImpl;
import com.renvolia.framework.firebaseauth.databinding.AfbActivityTemplateBindingImpl;
import com.renvolia.framework.firebaseauth.databinding.FragmentAfbAccountCreateBindingImpl;
import com.renvolia.framework.firebaseauth.databinding.FragmentAfbAlmostDoneBindingImpl;
import com.renvolia.framework.firebaseauth.databinding.FragmentAfbEmailVerifBindingImpl;
import com.renvolia.framework.firebaseauth.databinding.FragmentAfbForgotPasswordBindingImpl;
import com.renvolia.framework.firebaseauth.databinding.FragmentAfbLoginSignUpBindingImpl;
import com.renvolia.framework.firebaseauth.databinding.FragmentAfbPasswordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends androidx DataBinderMapper. For a layout id that is not in its tables, each method
 * returns null or 0 instead of throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key. A local
   * number of 0 can therefore only mean the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYAFBACCOUNTCREATE = 1;

  private static final int LAYOUT_ACTIVITYAFBALMOSTDONE = 2;

  private static final int LAYOUT_ACTIVITYAFBEMAILVERIF = 3;

  private static final int LAYOUT_ACTIVITYAFBFORGOTPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYAFBLOGINSIGNUP = 5;

  private static final int LAYOUT_ACTIVITYAFBPASSWORD = 6;

  /**
   * The template layout is the only one that the multi-root getDataBinder accepts, and its binding
   * constructor always takes an array of views.
   */
  private static final int LAYOUT_AFBACTIVITYTEMPLATE = 7;

  private static final int LAYOUT_FRAGMENTAFBACCOUNTCREATE = 8;

  private static final int LAYOUT_FRAGMENTAFBALMOSTDONE = 9;

  private static final int LAYOUT_FRAGMENTAFBEMAILVERIF = 10;

  private static final int LAYOUT_FRAGMENTAFBFORGOTPASSWORD = 11;

  private static final int LAYOUT_FRAGMENTAFBLOGINSIGNUP = 12;

  private static final int LAYOUT_FRAGMENTAFBPASSWORD = 13;

  /**
   * Sized for exactly the thirteen puts below. It is filled in the static initializer, so it is
   * complete before either getDataBinder runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_afb_account_create, LAYOUT_ACTIVITYAFBACCOUNTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_afb_almost_done, LAYOUT_ACTIVITYAFBALMOSTDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_afb_email_verif, LAYOUT_ACTIVITYAFBEMAILVERIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_afb_forgot_password, LAYOUT_ACTIVITYAFBFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_afb_login_sign_up, LAYOUT_ACTIVITYAFBLOGINSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_afb_password, LAYOUT_ACTIVITYAFBPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.afb_activity_template, LAYOUT_AFBACTIVITYTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_afb_account_create, LAYOUT_FRAGMENTAFBACCOUNTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_afb_almost_done, LAYOUT_FRAGMENTAFBALMOSTDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_afb_email_verif, LAYOUT_FRAGMENTAFBEMAILVERIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_afb_forgot_password, LAYOUT_FRAGMENTAFBFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_afb_login_sign_up, LAYOUT_FRAGMENTAFBLOGINSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_afb_password, LAYOUT_FRAGMENTAFBPASSWORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_afb_password maps to 6. A layout id from another module maps
    // to 0, skips the whole block and yields null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch. Any known layout whose root has no tag therefore fails
      // with a RuntimeException, not an IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAFBACCOUNTCREATE: {
          // The expected tag is the layout name wrapped as "layout/<name>_0". A root with any
          // other tag, such as one from a different layout, throws instead of getting a binding of
          // the wrong type.
          if("layout/activity_afb_account_create_0".equals(tag)) {
            return new ActivityAfbAccountCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_afb_account_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAFBALMOSTDONE: {
          if("layout/activity_afb_almost_done_0".equals(tag)) {
            return new ActivityAfbAlmostDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_afb_almost_done is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAFBEMAILVERIF: {
          if("layout/activity_afb_email_verif_0".equals(tag)) {
            return new ActivityAfbEmailVerifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_afb_email_verif is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAFBFORGOTPASSWORD: {
          if("layout/activity_afb_forgot_password_0".equals(tag)) {
            return new ActivityAfbForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_afb_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAFBLOGINSIGNUP: {
          if("layout/activity_afb_login_sign_up_0".equals(tag)) {
            return new ActivityAfbLoginSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_afb_login_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAFBPASSWORD: {
          if("layout/activity_afb_password_0".equals(tag)) {
            return new ActivityAfbPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_afb_password is invalid. Received: " + tag);
        }
        case  LAYOUT_AFBACTIVITYTEMPLATE: {
          if("layout/afb_activity_template_0".equals(tag)) {
            // The template binding's constructor takes an array of views, so the single root is
            // wrapped in a one-element array.
            return new AfbActivityTemplateBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for afb_activity_template is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAFBACCOUNTCREATE: {
          if("layout/fragment_afb_account_create_0".equals(tag)) {
            return new FragmentAfbAccountCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_afb_account_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAFBALMOSTDONE: {
          if("layout/fragment_afb_almost_done_0".equals(tag)) {
            return new FragmentAfbAlmostDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_afb_almost_done is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAFBEMAILVERIF: {
          if("layout/fragment_afb_email_verif_0".equals(tag)) {
            return new FragmentAfbEmailVerifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_afb_email_verif is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAFBFORGOTPASSWORD: {
          if("layout/fragment_afb_forgot_password_0".equals(tag)) {
            return new FragmentAfbForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_afb_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAFBLOGINSIGNUP: {
          if("layout/fragment_afb_login_sign_up_0".equals(tag)) {
            return new FragmentAfbLoginSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_afb_login_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAFBPASSWORD: {
          if("layout/fragment_afb_password_0".equals(tag)) {
            return new FragmentAfbPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_afb_password is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup table, because every known case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. The remaining roots are passed to the binding as
      // they are.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the template layout is handled here. Any of the other twelve known layouts falls out
      // of the switch and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_AFBACTIVITYTEMPLATE: {
          if("layout/afb_activity_template_0".equals(tag)) {
            return new AfbActivityTemplateBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for afb_activity_template is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the value that means no layout, before HashMap.get is called.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_afb_password_0" returns R.layout.fragment_afb_password. Any
    // tag that is not one of the thirteen keys gives null, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table. An id such as accent (1)
    // therefore gives null, and only the ids put in InnerBrLookup return a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds a single mapper, the androidx base adapters' DataBinderMapperImpl, which is the only
    // dependency this mapper declares.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * A capacity of 22 is only an initial size. The block below puts 21 entries, a subset of the
     * BR ids, in no particular order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // _all at 0 is included, so the all-properties id also resolves to a name.
      sKeys.put(0, "_all");
      sKeys.put(30, "lastName");
      sKeys.put(19, "firstNameError");
      sKeys.put(94, "selectedGender");
      sKeys.put(97, "showProgress");
      sKeys.put(16, "emailError");
      sKeys.put(96, "sendNewsletter");
      sKeys.put(24, "genders");
      sKeys.put(106, "title");
      sKeys.put(95, "selectedTypePosition");
      sKeys.put(31, "lastNameError");
      sKeys.put(18, "firstName");
      sKeys.put(69, "password");
      sKeys.put(102, "termsError");
      sKeys.put(70, "passwordError");
      sKeys.put(13, "dob");
      sKeys.put(4, "agreeToTermsOfService");
      sKeys.put(14, "dobError");
      sKeys.put(107, "viewModel");
      sKeys.put(22, "genderError");
      sKeys.put(15, "email");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against. The values are full
     * R.layout ids, not the local numbers 1 to 13.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_afb_account_create_0", com.renvolia.framework.firebaseauth.R.layout.activity_afb_account_create);
      sKeys.put("layout/activity_afb_almost_done_0", com.renvolia.framework.firebaseauth.R.layout.activity_afb_almost_done);
      sKeys.put("layout/activity_afb_email_verif_0", com.renvolia.framework.firebaseauth.R.layout.activity_afb_email_verif);
      sKeys.put("layout/activity_afb_forgot_password_0", com.renvolia.framework.firebaseauth.R.layout.activity_afb_forgot_password);
      sKeys.put("layout/activity_afb_login_sign_up_0", com.renvolia.framework.firebaseauth.R.layout.activity_afb_login_sign_up);
      sKeys.put("layout/activity_afb_password_0", com.renvolia.framework.firebaseauth.R.layout.activity_afb_password);
      sKeys.put("layout/afb_activity_template_0", com.renvolia.framework.firebaseauth.R.layout.afb_activity_template);
      sKeys.put("layout/fragment_afb_account_create_0", com.renvolia.framework.firebaseauth.R.layout.fragment_afb_account_create);
      sKeys.put("layout/fragment_afb_almost_done_0", com.renvolia.framework.firebaseauth.R.layout.fragment_afb_almost_done);
      sKeys.put("layout/fragment_afb_email_verif_0", com.renvolia.framework.firebaseauth.R.layout.fragment_afb_email_verif);
      sKeys.put("layout/fragment_afb_forgot_password_0", com.renvolia.framework.firebaseauth.R.layout.fragment_afb_forgot_password);
      sKeys.put("layout/fragment_afb_login_sign_up_0", com.renvolia.framework.firebaseauth.R.layout.fragment_afb_login_sign_up);
      sKeys.put("layout/fragment_afb_password_0", com.renvolia.framework.firebaseauth.R.layout.fragment_afb_password);
    }
  }
}
