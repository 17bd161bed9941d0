/*
 * Pull-to-refresh layout whose refresh callback is wired once at construction and forwards to a
 * replaceable SwipeToRefreshListener. The listener can be set or cleared later without registering
 * again, and with none set a pull does nothing.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class AIMSwipeToRefreshLayout : SwipeRefreshLayout {

    private var swipeToRefreshListener: SwipeToRefreshListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        setOnRefreshListener {
            swipeToRefreshListener?.onRefresh()
        }
    }

    fun setSwipeToRefreshListener(listener: SwipeToRefreshListener?) {
        swipeToRefreshListener = listener
    }
}
