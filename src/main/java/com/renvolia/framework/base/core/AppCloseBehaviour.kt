package com.renvolia.framework.base.core

import android.app.Activity

interface AppCloseBehaviour {
    fun handleExitFromBackPress(activity: Activity): Boolean
    fun handleExitFromTaskRemove()
}
