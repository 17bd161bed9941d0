/*
 * A RecyclerView whose constructors all call an overridable init hook. It also provides adapter
 * and view holder bases that tie a holder's view model to recycling: when the adapter recycles a
 * holder, it calls the holder's cleanUp. That call tells the view model first that its view is
 * cleared and then that it is cleared.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import com.renvolia.framework.mvvvm.viewmodel.AIMViewModelLifecycle

// Note - to use, ensure that an AIMRecyclerView.Adapter has a view model store
// - and make sure to call cleanUp()
// - View Store must be destroyed in activity on destroy

open class AIMRecyclerView : RecyclerView {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Runs from the constructor, so a subclass override runs before that subclass's own properties
     * are initialised.
     */
    open fun init()  {

    }

    abstract class Adapter<VH: AIMRecyclerView.ViewHolder<*>> : RecyclerView.Adapter<VH>() {
        override fun onViewRecycled(holder: VH) {
            super.onViewRecycled(holder)

            holder!!.cleanUp()
        }

        /**
         * The default returns a new, empty store on every call.
         */
        open fun getViewModelStore() : ViewModelStore = ViewModelStore()

        abstract fun cleanUp()
    }

    abstract class ViewHolder<T: AIMViewModelLifecycle>(view: View): RecyclerView.ViewHolder(view) {
        var vm : T? = null

        open fun setViewModel(vm: T) {
            this.vm = vm
        }

        open fun cleanUp() {
            vm?.onViewCleared()
            vm?.onCleared()
        }
    }
}
