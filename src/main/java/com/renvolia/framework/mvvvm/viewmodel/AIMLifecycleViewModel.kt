package com.renvolia.framework.mvvvm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

open class AIMLifecycleViewModel : ViewModel(), AIMViewModelLifecycle {
    /**
     * Store for persisting data to Activities/Fragments, created lazily.
     */
    private var mViewModelStore: ViewModelStore? = null

    /**
     * Object interested in handling the death of ViewModels.
     */
    private val lifecycleListeners: ArrayList<AIMViewModelLifecycle> = arrayListOf()

    /**
     * Add a life cycle listener to this instance to monitor the lifecycle.
     * Ensures not duplicated listener usage.
     */
    fun addLifeCycleListener(listener: AIMViewModelLifecycle) {
        // Adding the same listener twice is a no-op, so each listener is notified once per event.
        if (lifecycleListeners.contains(listener)) return
        lifecycleListeners.add(listener)
    }

    /**
     * Remove a life cycle listener from this instance.
     */
    fun removeLifeCycleListener(listener: AIMViewModelLifecycle) {
        lifecycleListeners.remove(listener)
    }

    /**
     * Return the current ViewModelStore for persisting the data to Activities/Fragments etc.
     *
     * @return a {@code ViewModelStore}
     */
    open fun getViewModelStore(): ViewModelStore {
        // Every call returns the same store instance for the lifetime of this view model.
        return ensureViewModelStore()
    }

    /**
     * Returns the [ViewModelStore] of this class, lazily
     * creating it if necessary.
     *
     * @return a `ViewModelStore`
     */
    private fun ensureViewModelStore(): ViewModelStore {
        // Created on first access only; view models that never ask for a store allocate none.
        return mViewModelStore ?: run {
            val viewModelStore = ViewModelStore()
            mViewModelStore = viewModelStore
            viewModelStore
        }
    }

    /**
     * This must be called in the derived methods.
     *
     * This method will happen first allowing derived models to carry out their
     * clean up first and then the parent can clean up.
     */
    override fun onViewCleared() {
        // Listeners are notified in the order they were added.
        lifecycleListeners.forEach { it.onViewCleared() }
    }

    /**
     * This must be called in the derived methods.
     *
     * This method will happen last allowing derived models to carry out their
     * clean up first and then the parent can clean up.
     */
    public override fun onCleared() {
        // Listeners stay registered after this call; the list is not cleared here.
        lifecycleListeners.forEach { it.onCleared() }
        mViewModelStore?.clear()
    }
}
