/*
 * Backs the debug home page. init stores Debug and sets showLoginButton to the inverse of
 * isAimTester, so testers get no login button. The bug-report actions forward to Debug, and login
 * asks the view to switch pages.
 */
package com.renvolia.framework.debug.viewmodel.fragment.debugdialog.debughome

import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.debug.Debug
import com.renvolia.framework.mvvvm.viewmodel.AIMViewModel

class DebugHomeFragmentVM : AIMViewModel<DebugHomeFragmentVM.ViewInterface>() {

    interface ViewInterface : AIMViewModel.ViewInterface<DebugHomeFragmentVM> {
        fun showLoginPage()
    }

    private var debug: Debug? = null

    val showLoginButton: MutableLiveData<Boolean> = MutableLiveData()

    fun init(debug: Debug) {
        this.debug = debug
        showLoginButton.value = debug.isAimTester.not()
        view?.bindData(this)
    }

    fun sendBugReport() {
        // Does nothing if called before init, because debug is still null then.
        debug?.sendLog()
    }

    fun sendBugReportWithScreenshot() {
        debug?.sendLogWithScreenshot()
    }

    fun login() {
        view?.showLoginPage()
    }
}
