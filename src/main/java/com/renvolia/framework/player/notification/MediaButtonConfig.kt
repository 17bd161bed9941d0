/*
 * Holds an ordered list of custom notification buttons and the indexes of those shown in the
 * compact view.
 */
package com.renvolia.framework.player.notification

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

class MediaButtonConfig {

    val buttons = arrayListOf<MediaButtonItem>()
    /**
     * Defaults to showing only the first button.
     */
    var compactViewButtonIndexes = intArrayOf(0)

    fun addButton(name: String, action: String, @DrawableRes imageResourceId: Int, @LayoutRes layoutId: Int) {
        buttons.add(MediaButtonItem(name, action, imageResourceId, layoutId))
    }

    fun clearButtons() = buttons.clear()
}
