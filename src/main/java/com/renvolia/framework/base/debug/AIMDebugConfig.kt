package com.renvolia.framework.base.debug

/**
 * Shakes needed to open the debug menu, and where the bug report e-mail goes (a null subject
 * means the default one).
 */
open class AIMDebugConfig(
    open val shakeTriggerCount: Int,
    open val debugEmailRecipients: Array<String> = arrayOf(),
    open val debugEmailSubject: String? = null
)
