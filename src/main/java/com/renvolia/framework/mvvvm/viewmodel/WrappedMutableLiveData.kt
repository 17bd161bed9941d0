package com.renvolia.framework.mvvvm.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Data based on the live data for wrapping the primary data.
 */
class WrappedMutableLiveData<T>(var data: MutableLiveData<T>? = null)
