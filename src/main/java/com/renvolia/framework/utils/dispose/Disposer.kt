/*
 * A single dispose call that releases whatever the implementer holds.
 */
package com.renvolia.framework.utils.dispose

/**
 * Something that releases what it holds when disposed.
 */
interface Disposer {
    fun dispose()
}
