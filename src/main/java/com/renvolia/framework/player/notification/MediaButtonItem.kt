/*
 * Describes one notification button: its label, action suffix, icon and layout. The layout
 * defaults to media_button unless the secondary constructor supplies one.
 */
package com.renvolia.framework.player.notification

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.renvolia.framework.player.R

class MediaButtonItem(var name: String, var action: String?, @DrawableRes var imageResourceId: Int) {

    @LayoutRes
    var layoutId: Int = R.layout.media_button

    constructor(name: String, action: String, @DrawableRes imageResourceId: Int, @LayoutRes layoutId: Int) : this(name, action, imageResourceId) {
        this.layoutId = layoutId
    }
}
