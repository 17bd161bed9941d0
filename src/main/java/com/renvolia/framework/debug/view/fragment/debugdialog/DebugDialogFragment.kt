/*
 * Hosts the debug pages in the fragment_content container through the child fragment manager. The
 * home page is the root, and the login page is added on top with a back-stack entry. On a
 * successful login, the tester flag is set and that entry is popped to return home.
 */
package com.renvolia.framework.debug.view.fragment.debugdialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renvolia.framework.debug.Debug
import com.renvolia.framework.debug.R
import com.renvolia.framework.debug.databinding.FragmentDebugDialogBinding
import com.renvolia.framework.debug.view.fragment.debugdialog.debughome.DebugHomeFragment
import com.renvolia.framework.debug.view.fragment.debugdialog.debughome.DebugHomeFragmentCallback
import com.renvolia.framework.debug.view.fragment.debugdialog.dialoglogin.DebugLoginFragmentCallback
import com.renvolia.framework.debug.view.fragment.debugdialog.dialoglogin.DialogLoginFragment
import com.renvolia.framework.debug.viewmodel.fragment.debugdialog.DebugDialogFragmentVM

/**
 * The debug menu dialog: shows the debug home page, and the tester login page on top of it until
 * the login succeeds; tells its listener when it is cancelled or dismissed.
 */
class DebugDialogFragment : DialogFragment(), DebugHomeFragmentCallback, DebugLoginFragmentCallback {

    interface DebugDialogFragmentListener {
        fun onDebugDialogCancel()
        fun onDebugDialogDismissed()
    }

    private var listener: DebugDialogFragmentListener? = null
    private lateinit var binding: FragmentDebugDialogBinding
    /**
     * One home page per dialog instance, also used for the toolbar title.
     */
    private val home = DebugHomeFragment()

    fun setListener(listener: DebugDialogFragmentListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDebugDialogBinding.inflate(inflater, container, false)
        binding.viewModel = ViewModelProvider(this).get(DebugDialogFragmentVM::class.java)
        // On recreation the child fragment manager restores the page that was shown, so the home
        // page is put in only on a first creation.
        if (savedInstanceState == null) showPage(home, false)
        // Set on every view creation, whether or not showPage ran.
        binding.toolbar.title = home.title
        return binding.root
    }

    /**
     * Must run after binding is set in onCreateView, as it writes the toolbar title.
     */
    private fun showPage(page: Fragment, addToBackStack: Boolean) {
        childFragmentManager.beginTransaction().replace(R.id.fragment_content, page).apply {
            if (addToBackStack) addToBackStack(null)
        }.commit()
        (page as? BaseDialogFragment)?.let { binding.toolbar.title = it.title }
    }

    override fun showLoginPage() = showPage(DialogLoginFragment(), true)

    override fun loginSuccess() {
        Debug.setIsAimTester(true)
        // Removes the login page's back-stack entry, bringing the home page back.
        childFragmentManager.popBackStack()
        binding.toolbar.title = home.title
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancelled dialog is then dismissed, so the listener hears onDebugDialogCancel followed
        // by onDebugDialogDismissed.
        listener?.onDebugDialogCancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDebugDialogDismissed()
    }
}
