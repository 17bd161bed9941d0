package com.renvolia.framework.base.player

/**
 * One way of playing a service (a station's stream set, an episode's files, ...).
 */
interface AIMSourceType {
    val id: String
    val sourceType: SourceType
    fun canPause(): Boolean
    fun setCanPause(canPause: Boolean)
    fun canSeek(): Boolean
    fun setCanSeek(canSeek: Boolean)
    fun hasFailed(): Boolean
    fun setFailed(failed: Boolean)
}
