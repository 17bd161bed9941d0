/*
 * Hosts the app's account-creation fragment on the framework's account-create screen: it supplies
 * the layout, a fresh view model and ATAccountCreateFragment.
 */
package com.renvolia.apptemplate.controller.activity.login.account;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.fragment.login.account.ATAccountCreateFragment;
import com.renvolia.apptemplate.databinding.ActivityAtAccountCreateBinding;
import com.renvolia.framework.firebaseauth.controller.activity.account.AFBAccountCreateActivity;
import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;
import com.renvolia.framework.firebaseauth.viewmodel.activity.account.AFBAccountCreateActivityVM;
import com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM;

/** The app's login screen that shows ATAccountCreateFragment in lytContentFrame with the app's strings and styles. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ATAccountCreateActivity
        extends AFBAccountCreateActivity<AFBAccountCreateActivityVM, ActivityAtAccountCreateBinding, Class<? extends Fragment>>
        implements AFBActivityVM.ViewInterface, AFBFragment.FragmentCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the superclass leaves vm null, nothing further is set up and no fragment is loaded.
        if (vm == null) return;
        vm.setView(this);
        // The view is attached before init, and the fragment is loaded only after both.
        vm.init(null);
        loadAccountCreateFragment();
    }

    @Override
    protected ActivityAtAccountCreateBinding getBinding() {
        // Makes this layout the content view and returns its binding.
        return DataBindingUtil.setContentView(this, R.layout.activity_at_account_create);
    }

    @Override
    protected AFBAccountCreateActivityVM getViewModel() {
        // Returns a new view model on every call.
        return new AFBAccountCreateActivityVM();
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass() {
        // Names the fragment class to show, rather than returning an instance.
        return ATAccountCreateFragment.class;
    }

    @Override
    public void bindData(AFBActivityVM viewModel) {
    }
}
