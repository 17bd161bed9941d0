package com.renvolia.framework.debug.viewmodel.fragment.debugdialog

import com.renvolia.framework.mvvvm.viewmodel.AIMLifecycleViewModel

/**
 * View model of the debug dialog's frame; its pages have view models of their own.
 */
class DebugDialogFragmentVM : AIMLifecycleViewModel()
