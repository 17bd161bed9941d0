/*
 * AIMServiceType extends this and implements play(AIMPlayerType) as a default method.
 */
package com.renvolia.framework.base.player

/**
 * Something a player implementation can play, declared in Kotlin so that callers may name the
 * argument.
 */
interface AIMPlayableType {
    fun play(playerImpl: AIMPlayerType)
}
