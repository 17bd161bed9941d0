/*
 * Hosts the passcode page of the debug dialog, wired like the home page: the fragment inflates its
 * binding, gets a DialogLoginFragmentVM, sets itself as the view and calls init, which binds the
 * model. The model reports each passcode check back through loginSuccess or loginFailed. Success
 * goes up to a parent implementing DebugLoginFragmentCallback, and failure shows a short toast
 * here.
 */
package com.renvolia.framework.debug.view.fragment.debugdialog.dialoglogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.renvolia.framework.debug.Debug
import com.renvolia.framework.debug.R
import com.renvolia.framework.debug.databinding.FragmentDialogLoginBinding
import com.renvolia.framework.debug.view.fragment.debugdialog.BaseDialogFragment
import com.renvolia.framework.debug.viewmodel.fragment.debugdialog.dialoglogin.DialogLoginFragmentVM

class DialogLoginFragment : Fragment(), DialogLoginFragmentVM.ViewInterface, BaseDialogFragment {

    private lateinit var binding: FragmentDialogLoginBinding
    private lateinit var viewModel: DialogLoginFragmentVM

    override val title : String
        get() =
        Debug.activeContext?.getString(R.string.debug_dialog_login_title) ?: ""

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_login, parent, false)
        viewModel = ViewModelProviders.of(this).get(DialogLoginFragmentVM::class.java)
        // Set before init so that the bindData call inside init reaches this fragment.
        viewModel.view = this
        viewModel.init()
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun loginSuccess() {
        parentFragment?.let {
            // A parent without this callback gets nothing, so a correct passcode then has no
            // visible effect.
            if(it is DebugLoginFragmentCallback) {
                it.loginSuccess()
            }
        }
    }

    override fun loginFailed() {
        // Shown for every failed check, so a wrong full-length entry and a failed submit each
        // produce their own toast.
        Toast.makeText(context, R.string.debug_login_incorrect_password, Toast.LENGTH_SHORT).show()
    }

    override fun bindData(vm: DialogLoginFragmentVM) {
        binding.viewModel = vm
    }
}
