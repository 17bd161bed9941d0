/*
 * Hosts the debug dialog's home page. It inflates a data-bound layout, gets a DebugHomeFragmentVM
 * scoped to itself, registers as that model's view and calls init with Debug, which hands the
 * model back through bindData. Login requests from the model go to the parent fragment only if it
 * implements DebugHomeFragmentCallback, and are dropped otherwise.
 */
package com.renvolia.framework.debug.view.fragment.debugdialog.debughome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.renvolia.framework.debug.Debug
import com.renvolia.framework.debug.R
import com.renvolia.framework.debug.databinding.FragmentDebugHomeBinding
import com.renvolia.framework.debug.view.fragment.debugdialog.BaseDialogFragment
import com.renvolia.framework.debug.viewmodel.fragment.debugdialog.debughome.DebugHomeFragmentVM

class DebugHomeFragment : Fragment(), DebugHomeFragmentVM.ViewInterface, BaseDialogFragment {

    private lateinit var binding: FragmentDebugHomeBinding
    private lateinit var viewModel: DebugHomeFragmentVM

    /**
     * Falls back to an empty title when Debug has no active context.
     */
    override val title : String
        get() =
            Debug.activeContext?.getString(R.string.debug_dialog_home_title) ?: ""

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_debug_home, parent, false)
        viewModel = ViewModelProviders.of(this).get(DebugHomeFragmentVM::class.java)
        // The view has to be set before init, because init calls bindData on it; swapping these
        // lines would leave the binding without a model.
        viewModel.view = this
        viewModel.init(Debug)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun showLoginPage() {
        parentFragment?.let {
            if(it is DebugHomeFragmentCallback) {
                it.showLoginPage()
            }
        }
    }

    override fun bindData(vm: DebugHomeFragmentVM) {
        binding.viewModel = vm
    }
}
