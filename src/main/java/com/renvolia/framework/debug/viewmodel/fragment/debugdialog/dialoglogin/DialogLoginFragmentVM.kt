/*
 * Checks a debug passcode in two ways. init observes the passcode LiveData forever, so each change
 * is checked as soon as it reaches PASSCODE_LENGTH characters, while submit checks whatever value
 * is present. Both paths report the result through the view's loginSuccess or loginFailed.
 */
package com.renvolia.framework.debug.viewmodel.fragment.debugdialog.dialoglogin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.framework.mvvvm.viewmodel.AIMViewModel

class DialogLoginFragmentVM : AIMViewModel<DialogLoginFragmentVM.ViewInterface>() {

    companion object {
        const val PASSCODE_LENGTH: Int = 4
        const val PASSCODE: String = "1928"
    }

    interface ViewInterface : AIMViewModel.ViewInterface<DialogLoginFragmentVM> {
        fun loginSuccess()
        fun loginFailed()
    }

    // Checks the passcode automatically as soon as a full-length code has been entered
    private val onPasswordChangeObserver: Observer<in String> = object : Observer<String> {
        override fun onChanged(text: String) {
            // Shorter or longer text is ignored here, so a three-character entry reports nothing
            // and a four-character entry that differs reports a failure at once.
            if(text.length == PASSCODE_LENGTH) {
                if(validatePasscode(text)) {
                    view?.loginSuccess()
                } else {
                    view?.loginFailed()
                }
            }
        }
    }

    private fun validatePasscode(password: String?): Boolean {
        // A null value, for example submit before anything was typed, counts as a failure.
        return password != null && password.length == PASSCODE_LENGTH && password == PASSCODE
    }

    val passcode: MutableLiveData<String> = MutableLiveData()

    fun init() {
        passcode.observeForever(onPasswordChangeObserver)
        view?.bindData(this)
    }

    fun submit() {
        if(validatePasscode(passcode.value)) {
            view?.loginSuccess()
        } else {
            view?.loginFailed()
        }
    }
}
