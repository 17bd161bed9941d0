/*
 * Hosts the app's almost-done fragment on the framework's almost-done screen: it supplies the
 * layout, a fresh view model and ATAlmostDoneFragment.
 */
package com.renvolia.apptemplate.controller.activity.login.almostdone;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.fragment.login.almostdone.ATAlmostDoneFragment;
import com.renvolia.apptemplate.databinding.ActivityAtAlmostDoneBinding;
import com.renvolia.framework.firebaseauth.controller.activity.almostdone.AFBAlmostDoneActivity;
import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;
import com.renvolia.framework.firebaseauth.viewmodel.activity.almostdone.AFBAlmostDoneActivityVM;
import com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM;

/** The app's login screen that shows ATAlmostDoneFragment in lytContentFrame with the app's strings and styles. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ATAlmostDoneActivity
        extends AFBAlmostDoneActivity<AFBAlmostDoneActivityVM, ActivityAtAlmostDoneBinding, Class<? extends Fragment>>
        implements AFBActivityVM.ViewInterface, AFBFragment.FragmentCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the superclass leaves vm null, setup stops here and no fragment is shown.
        if (vm == null) return;
        vm.setView(this);
        // The view is attached before init, and the fragment is loaded only after both.
        vm.init(null);
        loadAlmostDoneFragment();
    }

    @Override
    protected ActivityAtAlmostDoneBinding getBinding() {
        // Makes this layout the content view and returns its binding.
        return DataBindingUtil.setContentView(this, R.layout.activity_at_almost_done);
    }

    @Override
    protected AFBAlmostDoneActivityVM getViewModel() {
        // Returns a new view model on every call.
        return new AFBAlmostDoneActivityVM();
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass() {
        // Names the fragment class to show, rather than returning an instance.
        return ATAlmostDoneFragment.class;
    }

    @Override
    public void bindData(AFBActivityVM viewModel) {
    }
}
