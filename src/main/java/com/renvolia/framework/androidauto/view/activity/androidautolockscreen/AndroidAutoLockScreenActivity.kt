/*
 * Shows the Android Auto lock screen. onCreate inflates the data-binding layout, gets the view
 * model and registers this activity as its view, then calls init, which calls bindData to attach
 * the view model to the binding.
 */
package com.renvolia.framework.androidauto.view.activity.androidautolockscreen

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.renvolia.framework.androidauto.R
import com.renvolia.framework.androidauto.databinding.ActivityAndroidAutoLockScreenBinding
import com.renvolia.framework.androidauto.viewmodel.activity.androidautolockscreen.AndroidAutoLockScreenActivityVM
import com.renvolia.framework.core.ui.AIMActivity

open class AndroidAutoLockScreenActivity : AIMActivity(), AndroidAutoLockScreenActivityVM.ViewInterface {

    private lateinit var binding: ActivityAndroidAutoLockScreenBinding
    private lateinit var viewModel: AndroidAutoLockScreenActivityVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_android_auto_lock_screen)
        viewModel = ViewModelProvider(this)[AndroidAutoLockScreenActivityVM::class.java]
        // The view must be set before init, because init only reaches bindData through a non-null
        // view.
        viewModel.view = this
        viewModel.init()
        // Setting the lifecycle owner lets the binding observe LiveData on the view model.
        binding.lifecycleOwner = this
    }

    override fun bindData(vm: AndroidAutoLockScreenActivityVM) {
        binding.viewModel = vm
    }

    override fun onBackPressed() {
        // Back is ignored on this screen.
    }
}
