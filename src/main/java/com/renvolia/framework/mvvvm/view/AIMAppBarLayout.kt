/*
 * Material AppBarLayout subclass that layouts can use directly. Each of its three constructors
 * runs init after the superclass constructor, so setup placed in init applies however the view is
 * created.
 */
package com.renvolia.framework.mvvvm.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import com.google.android.material.appbar.AppBarLayout

@SuppressLint("ResourceType")
open class AIMAppBarLayout : AppBarLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    fun init() {

    }
}
