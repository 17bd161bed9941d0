/*
 * Implemented by the application context to receive the binder's AudioEvents. Without it, events
 * are dropped.
 */
package com.renvolia.framework.player;

public interface AudioEventListener {

    void audioEventReceived(AudioEvent evt);
}
