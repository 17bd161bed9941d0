/*
 * Receives AIMAudioEvent objects; AIMEqualizerManager implements it to follow the audio session.
 */
package com.renvolia.framework.base.player

interface AIMAudioEventListener {
    fun audioEventReceived(evt: AIMAudioEvent)
}
