/*
 * Offers the web view's vertical finger drags to a nested-scrolling parent before the WebView
 * handles them. It also lets the app bar's behaviour pin the page to its top while the toolbar is
 * expanded. onTouchEvent starts a nested scroll on down, reports each move's delta as a
 * pre-scroll, and stops on up or cancel. Every nested-scrolling call is delegated to one
 * NestedScrollingChildHelper.
 */
package com.renvolia.framework.mvvvm.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

/**
 * Web view that hands its vertical drags to the enclosing CoordinatorLayout first (see
 * [AIMNestedWebViewAppBarLayout]), and keeps its page at the top until the toolbar has collapsed.
 */
open class AIMNestedWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AIMWebView(context, attrs, defStyleAttr), NestedScrollingChild {

    /**
     * Enabled at construction, so drags are offered to the parent without any setup call.
     */
    private val helper = NestedScrollingChildHelper(this).apply { isNestedScrollingEnabled = true }
    private var lastY = 0
    private var toolbarCollapsed = false

    /**
     * Told by the app bar's behaviour whether the page top has reached the toolbar's bottom.
     */
    fun onChangeCollapseToolbar(collapsed: Boolean, dy: Int) {
        toolbarCollapsed = collapsed
        // A positive dy while the toolbar is not collapsed snaps the page back to y 0 and keeps
        // its horizontal offset. The page therefore only moves once the bar has collapsed.
        if (!collapsed && dy > 0) scrollTo(scrollX, 0)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Raw screen Y is used, so the view's own shift as the app bar moves doesn't skew the
        // deltas.
        val y = event.rawY.toInt()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = y
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_MOVE -> {
                // A finger moving from 500 to 470 gives dy = +30, a scroll toward the page's end.
                // Whatever the parent consumes, the same event still reaches the WebView's own
                // handling below.
                dispatchNestedPreScroll(0, lastY - y, IntArray(2), null)
                lastY = y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stopNestedScroll()
        }
        return super.onTouchEvent(event)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        helper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled() = helper.isNestedScrollingEnabled
    override fun startNestedScroll(axes: Int) = helper.startNestedScroll(axes)
    override fun stopNestedScroll() = helper.stopNestedScroll()
    override fun hasNestedScrollingParent() = helper.hasNestedScrollingParent()

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?) =
        helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?) =
        helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean) =
        helper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float) =
        helper.dispatchNestedPreFling(velocityX, velocityY)
}
