/*
 * Shows the privacy policy screen through a view model. onCreateView inflates the layout with the
 * app's binding component, creates a new view model per view, gives it this fragment as its view
 * and initialises it with the application. The view model calls back bindData to attach itself to
 * the layout, and launchInBrowser to open the policy URL. clearDown is called on it when the view
 * is destroyed.
 */
package com.renvolia.apptemplate.controller.fragment.gdpr;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.fragment.ATFragment;
import com.renvolia.apptemplate.databinding.FragmentAtprivacyPolicyBinding;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.tv.controller.activity.ATTVWebView;
import com.renvolia.apptemplate.utils.ATDataBindingComponent;
import com.renvolia.apptemplate.utils.ATUtils;
import com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyFragmentVM;

public class ATPrivacyPolicyFragment extends ATFragment implements ATPrivacyPolicyFragmentVM.ViewInterface {

    private ATPrivacyPolicyFragmentVM vm;
    private FragmentAtprivacyPolicyBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The extra component supplies the binding adapters the layout's expressions use.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_atprivacy_policy, container, false, ATDataBindingComponent.getInstance());

        vm = new ATPrivacyPolicyFragmentVM();
        // The view is set before init, so if init calls back, bindData or launchInBrowser already
        // reaches this fragment.
        vm.setView(this);
        vm.init(atApp);

        return binding.getRoot();
    }

    @Override
    public void bindData(ATPrivacyPolicyFragmentVM vm) {
        binding.setViewModel(vm);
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
    public void launchInBrowser(String privacyURL, String pageTitle) {

        // A detached fragment or an empty URL opens nothing.
        if (getActivity() == null || ATUtils.isEmpty(privacyURL)) return;

        // On TV the page opens in the app's own web view activity with "title" and "url" extras;
        // elsewhere a view intent hands the URL to whatever app handles it.
        if(atApp.isTV()){
            Intent intent = new Intent(getActivity(), ATTVWebView.class);
            intent.putExtra("title", pageTitle);
            intent.putExtra("url", privacyURL);
            getActivity().startActivity(intent);
        }
        else{
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyURL)));
        }
    }


}
