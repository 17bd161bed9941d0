package com.renvolia.framework.widgets

import com.renvolia.framework.base.widget.AIMWidgetsConfig

/**
 * Config options for the widgets.
 */
class WidgetsConfig : AIMWidgetsConfig() {

    companion object {
        /**
         * One shared instance that Widgets uses until it is given a config.
         */
        val defaultConfig = WidgetsConfig()
    }

}
