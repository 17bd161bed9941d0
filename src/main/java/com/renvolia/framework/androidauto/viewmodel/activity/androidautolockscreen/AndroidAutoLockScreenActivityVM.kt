/*
 * Lock-screen view model: init hands this model to the attached view through bindData. If no view
 * is set, init does nothing.
 */
package com.renvolia.framework.androidauto.viewmodel.activity.androidautolockscreen

import com.renvolia.framework.mvvvm.viewmodel.AIMViewModel

class AndroidAutoLockScreenActivityVM : AIMViewModel<AndroidAutoLockScreenActivityVM.ViewInterface>() {
    interface ViewInterface : AIMViewModel.ViewInterface<AndroidAutoLockScreenActivityVM>

    fun init() {
        view?.bindData(this)
    }
}
