/*
 * Supplies the AFBFragment hooks for the almost-done page. getBinding inflates the generated
 * binding. getViewModel builds a view model wired back to this fragment and seeded with the
 * current AFB user and the application. bindData gives that view model to the layout. The view
 * model's single navigation request, showEmailVerificationPage, opens ATEmailVerifActivity.
 */
package com.renvolia.apptemplate.controller.fragment.login.almostdone;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.activity.login.emailverif.ATEmailVerifActivity;
import com.renvolia.apptemplate.databinding.FragmentAtAlmostDoneBinding;
import com.renvolia.apptemplate.viewmodel.fragment.login.almostdone.ATAlmostDoneFragmentVM;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;
import com.renvolia.framework.firebaseauth.model.AFBUserType;

/** A login page that moves the user on to the next screen, shown by its login activity. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ATAlmostDoneFragment
        extends AFBFragment<ATAlmostDoneFragmentVM, AFBFragment.FragmentCallback, FragmentAtAlmostDoneBinding>
        implements ATAlmostDoneFragmentVM.ViewInterface {

    @Override
    protected FragmentAtAlmostDoneBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAtAlmostDoneBinding.inflate(inflater, container, false);
    }

    @Override
    protected ATAlmostDoneFragmentVM getViewModel() {
        ATAlmostDoneFragmentVM vm = new ATAlmostDoneFragmentVM();
        // setView comes before init, so the view model already has its view if init reports back.
        vm.setView(this);
        vm.init(AFBAuth.getInstance().getAFBUser(), ATApplication.getInstance());
        return vm;
    }

    @Override
    public void bindData(ATAlmostDoneFragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void showEmailVerificationPage(AFBUserType user) {
        // The user argument is ignored, and the activity starts with nothing added from here.
        startAFBActivity(ATEmailVerifActivity.class);
    }
}
