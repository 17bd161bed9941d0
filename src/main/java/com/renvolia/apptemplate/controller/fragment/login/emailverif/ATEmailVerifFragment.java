/*
 * Supplies the AFBFragment hooks for email verification, using the framework's own
 * AFBEmailVerifFragmentVM rather than an app view model. That view model is seeded only with the
 * current AFB user and gets no application. There is no navigation callback here.
 */
package com.renvolia.apptemplate.controller.fragment.login.emailverif;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renvolia.apptemplate.databinding.FragmentAtEmailVerifBinding;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.AFBFragmentVM;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.emailverif.AFBEmailVerifFragmentVM;

/** A login page, shown by its login activity. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ATEmailVerifFragment
        extends AFBFragment<AFBEmailVerifFragmentVM, AFBFragment.FragmentCallback, FragmentAtEmailVerifBinding>
        implements AFBEmailVerifFragmentVM.ViewInterface {

    @Override
    protected FragmentAtEmailVerifBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAtEmailVerifBinding.inflate(inflater, container, false);
    }

    @Override
    protected AFBEmailVerifFragmentVM getViewModel() {
        AFBEmailVerifFragmentVM vm = new AFBEmailVerifFragmentVM();
        vm.setView(this);
        // Unlike the other login pages, init takes no application instance.
        vm.init(AFBAuth.getInstance().getAFBUser());
        return vm;
    }

    @Override
    public void bindData(AFBFragmentVM viewModel) {
        // The parameter has the base view-model type, so the cast throws ClassCastException if any
        // other view model is passed in.
        binding.setViewModel((AFBEmailVerifFragmentVM) viewModel);
    }
}
