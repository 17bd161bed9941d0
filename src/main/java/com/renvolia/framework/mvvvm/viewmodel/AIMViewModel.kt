package com.renvolia.framework.mvvvm.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Lifecycle extension that allow for easy disposing of the view.
 * This enables the user to override the [onCleared]  method
 * and always call the super which will clear the view.
 */
abstract class AIMViewModel<Z : AIMViewModel.ViewInterface<*>> : AIMLifecycleViewModel() {


    /**
     * Implemented by the view bound to the model; bindData receives the model to bind against.
     */
    interface ViewInterface<V: ViewModel> {
        fun bindData(vm: V)
    }

    /**
     * The view to execute functions on.
     */
    var view: Z? = null

    /**
     * Delegates unchanged so subclasses overriding this still reach the listener notification
     * through super.
     */
    override fun onViewCleared() {
        super.onViewCleared()
    }

    /**
     * override this method in derived Models. This is the place to clear down the view and allow
     * the view to be removed to save performance.
     */
    public override fun onCleared() {
        // Listeners are notified before the view reference is dropped, so they can still reach the
        // view during cleanup.
        super.onCleared()
        view = null
    }
}
