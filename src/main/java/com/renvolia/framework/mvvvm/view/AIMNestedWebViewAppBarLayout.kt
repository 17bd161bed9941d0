/*
 * Supplies its own AppBarLayout.Behavior through AttachedBehavior. On each nested pre-scroll the
 * behavior compares the scrolling web view's top with the bottom of the first Toolbar in the app
 * bar, reports the collapse state to the web view, then runs normal app bar scrolling.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class AIMNestedWebViewAppBarLayout : AIMAppBarLayout, CoordinatorLayout.AttachedBehavior {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * One instance per layout, so the cached toolbar persists across scrolls.
     */
    private val behavior = Behavior()

    open class Behavior : AppBarLayout.Behavior() {

        // Found lazily on the first pre-scroll; while no Toolbar exists the search repeats on
        // every call.
        private var toolbar: Toolbar? = null

        override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            abl: AppBarLayout,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int
        ) {
            if (toolbar == null) {
                toolbar = findToolbar(abl)
                if (toolbar == null) {
                    // Without a toolbar the super call is skipped too, so the app bar does not
                    // consume this scroll.
                    return
                }
            }

            val toolbarPos = IntArray(2)
            toolbar?.getLocationOnScreen(toolbarPos)

            val webViewPos = IntArray(2)
            target.getLocationOnScreen(webViewPos)

            // Screen y of the toolbar's bottom edge: top at 100 with height 56 gives 156, so a web
            // view top at 150 counts as collapsed.
            val toolbarY = toolbarPos[1] + (toolbar?.height ?: 0)
            val abLPos = IntArray(2)
            val webViewY = webViewPos[1]
            abl.getLocationOnScreen(abLPos)

            // tell the web view whether its top has reached the bottom of the toolbar
            (target as AIMNestedWebView).apply {
                if (webViewY <= toolbarY) {
                    this.onChangeCollapseToolbar(true, dy)
                } else {
                    this.onChangeCollapseToolbar(false, dy)
                }
            }
            super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type)
        }

        // Depth-first search in child order that stops at the first Toolbar found, descending into
        // child groups.
        private fun findToolbar(viewGroup: ViewGroup): Toolbar? {
            var toolbar: Toolbar? = null
            val childCount = viewGroup.childCount
            var index = 0
            while (index < childCount && toolbar == null) {
                val child = viewGroup.getChildAt(index)
                if (child is Toolbar) {
                    toolbar = child
                } else if (child is ViewGroup) {
                    toolbar = findToolbar(child)
                }
                index++
            }
            return toolbar
        }
    }

    override fun getBehavior() = behavior
}
