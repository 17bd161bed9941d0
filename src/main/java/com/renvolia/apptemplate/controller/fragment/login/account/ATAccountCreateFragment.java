/*
 * Supplies the AFBFragment hooks for the account-creation page. getBinding inflates the generated
 * binding. getViewModel builds a view model wired back to this fragment and seeded with the
 * current AFB user and the application. bindData gives that view model to the layout. When the
 * view model calls showAlmostDone, the fragment opens ATAlmostDoneActivity through
 * startAFBActivity.
 */
package com.renvolia.apptemplate.controller.fragment.login.account;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.activity.login.almostdone.ATAlmostDoneActivity;
import com.renvolia.apptemplate.databinding.FragmentAtAccountCreateBinding;
import com.renvolia.apptemplate.viewmodel.fragment.login.account.ATAccountCreateFragmentVM;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;
import com.renvolia.framework.firebaseauth.model.AFBUserType;

/** A login page that moves the user on to the next screen, shown by its login activity. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ATAccountCreateFragment
        extends AFBFragment<ATAccountCreateFragmentVM, AFBFragment.FragmentCallback, FragmentAtAccountCreateBinding>
        implements ATAccountCreateFragmentVM.ViewInterface {

    @Override
    protected FragmentAtAccountCreateBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false, so the caller adds the view to the container.
        return FragmentAtAccountCreateBinding.inflate(inflater, container, false);
    }

    @Override
    protected ATAccountCreateFragmentVM getViewModel() {
        ATAccountCreateFragmentVM vm = new ATAccountCreateFragmentVM();
        // setView comes before init, so the view model already has its view if init reports back.
        vm.setView(this);
        vm.init(AFBAuth.getInstance().getAFBUser(), ATApplication.getInstance());
        return vm;
    }

    @Override
    public void bindData(ATAccountCreateFragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void showAlmostDone(AFBUserType user) {
        // The user argument is not passed on, so the next screen gets nothing from here.
        startAFBActivity(ATAlmostDoneActivity.class);
    }
}
