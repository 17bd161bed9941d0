/*
 * Supplies the AFBFragment hooks for the forgot-password page. It inflates the generated binding,
 * builds a view model wired back to this fragment and seeded with the current AFB user and the
 * application, and binds it to the layout. This page declares no navigation of its own.
 */
package com.renvolia.apptemplate.controller.fragment.login.password;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.databinding.FragmentAtForgotPasswordBinding;
import com.renvolia.apptemplate.viewmodel.fragment.login.password.ATForgotPasswordFragmentVM;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;

/** A login page, shown by its login activity. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ATForgotPasswordFragment
        extends AFBFragment<ATForgotPasswordFragmentVM, AFBFragment.FragmentCallback, FragmentAtForgotPasswordBinding>
        implements ATForgotPasswordFragmentVM.ViewInterface {

    @Override
    protected FragmentAtForgotPasswordBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAtForgotPasswordBinding.inflate(inflater, container, false);
    }

    @Override
    protected ATForgotPasswordFragmentVM getViewModel() {
        ATForgotPasswordFragmentVM vm = new ATForgotPasswordFragmentVM();
        // setView comes before init, so the view model already has its view if init reports back.
        vm.setView(this);
        vm.init(AFBAuth.getInstance().getAFBUser(), ATApplication.getInstance());
        return vm;
    }

    @Override
    public void bindData(ATForgotPasswordFragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }
}
