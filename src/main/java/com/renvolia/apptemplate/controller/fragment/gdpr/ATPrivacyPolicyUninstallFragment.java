/*
 * Shows the privacy policy uninstall screen through its view model. onCreateView inflates the
 * layout with the app's binding component, creates a new view model, sets this fragment as its
 * view and initialises it with the application. The view model attaches itself to the layout
 * through bindData, and clearDown is called on it when the view is destroyed.
 */
package com.renvolia.apptemplate.controller.fragment.gdpr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.fragment.ATFragment;
import com.renvolia.apptemplate.databinding.FragmentAtprivacyPolicyUninstallBinding;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATDataBindingComponent;
import com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyUninstallFragmentVM;

public class ATPrivacyPolicyUninstallFragment extends ATFragment implements ATPrivacyPolicyUninstallFragmentVM.ViewInterface {

    private ATPrivacyPolicyUninstallFragmentVM vm;
    private FragmentAtprivacyPolicyUninstallBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The extra component supplies the binding adapters the layout's expressions use.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_atprivacy_policy_uninstall, container, false, ATDataBindingComponent.getInstance());

        vm = new ATPrivacyPolicyUninstallFragmentVM();
        // The view is set before init, so if init calls bindData it reaches this fragment.
        vm.setView(this);
        vm.init(atApp);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Runs before the superclass tears down the view.
        if (vm != null) vm.clearDown();
        super.onDestroyView();
    }

    @Override
    public void applyStyles(ATStyles.Style style) {

    }

    @Override
    public void bindData(ATPrivacyPolicyUninstallFragmentVM vm) {
        binding.setViewModel(vm);
    }


}
