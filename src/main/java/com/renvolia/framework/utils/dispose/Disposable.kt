/*
 * Receives, through acquire, a Disposer to release along with itself.
 */
package com.renvolia.framework.utils.dispose

/**
 * Takes a disposer to call when it is itself released.
 */
interface Disposable {
    fun acquire(disposer: Disposer)
}
