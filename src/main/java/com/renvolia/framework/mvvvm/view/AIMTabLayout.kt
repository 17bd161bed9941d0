/*
 * Tab layout that can decide after layout whether its tabs fit their parent. When the
 * autoAdjustTabMode attribute is true, construction switches to scrollable mode and posts a check.
 * If the parent is at least as wide as the tabs, the layout stretches to match the parent with
 * fixed, filling tabs; otherwise it stays scrollable.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import com.renvolia.framework.mvvvm.R

class AIMTabLayout : TabLayout {

    constructor(context: Context) : super(context)

    constructor(
        context: Context, attrs: AttributeSet, defStyle: Int
    ) : super(context, attrs, defStyle) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AIMTabLayout, defStyle, 0)
        init(a)
        a.recycle()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AIMTabLayout, 0, 0)
        init(a)
        a.recycle()
    }

    private fun init(a: TypedArray) {
        if (a.getBoolean(R.styleable.AIMTabLayout_autoAdjustTabMode, false)) {
            autoAdjustTabModeForContainer()
        }
    }

    fun autoAdjustTabModeForContainer() {
        tabMode = MODE_SCROLLABLE
        // Wait for it to layout
        post {
            val parentView = parent
            if (parentView is ViewGroup) {
                var combinedTabsWidth = 0
                for (child in children) {
                    combinedTabsWidth += child.measuredWidth
                }
                if (parentView.measuredWidth >= combinedTabsWidth) {
                    // Dont scroll
                    // Attempt match parent
                    val layoutParams = layoutParams
                    layoutParams.width = LayoutParams.MATCH_PARENT
                    this@AIMTabLayout.layoutParams = layoutParams
                    // Set mode and gravity for fixed tabs
                    tabMode = MODE_FIXED
                    tabGravity = GRAVITY_FILL
                } else {
                    // Scroll
                    tabMode = MODE_SCROLLABLE
                }
            }
        }
    }
}
