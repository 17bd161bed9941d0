/*
 * A single action that an implementer runs when exec is called.
 */
package com.renvolia.framework.utils.executable

interface AIMExecutable {
    fun exec()
}
