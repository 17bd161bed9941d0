/*
 * Every method is empty, so added callbacks are never called; updateIntervalMs starts at 1000 and
 * changing it does nothing.
 */
package com.renvolia.framework.base.player

/**
 * Progress provider for when there is no player: it never reports anything.
 */
class SimpleProgressProvider : AIMProgressProviderType {
    override var updateIntervalMs: Long = 1000
    override fun pollForPosition() {}
    override fun stopPollingForPosition() {}
    override fun addProgressCallback(callback: AIMProgressCallback) {}
    override fun removeProgressCallback(callback: AIMProgressCallback) {}
}
