package com.renvolia.framework.base.equalizer

import com.renvolia.framework.base.player.AIMAudioEventListener

/**
 * An equalizer manager with a configuration; it hears the player's audio events (new audio
 * session ids) to follow the session.
 */
abstract class AIMEqualizerManager<Config> : AIMEqualizerManagerType, AIMAudioEventListener
