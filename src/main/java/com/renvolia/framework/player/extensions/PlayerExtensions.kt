package com.renvolia.framework.player.extensions

import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.player.Player

/** Plays this list on the Player from [idx] on. */
fun List<AIMServiceType>.play(idx: Int) = Player.play(this, idx)
