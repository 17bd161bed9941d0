package com.renvolia.framework.player

import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceIPType
import com.renvolia.framework.base.player.AIMSourceType
import com.renvolia.framework.base.player.SourceType

/**
 * Interface for a service which uses [IPSourceType]
 */
interface IPServiceType : AIMServiceType {
    /**
     * Get the next available [SourceType.IP]
     */
    override fun getSourceForService(): AIMSourceType? = getSources()[SourceType.IP]?.let { getNextAvailableSource(it) }

    /**
     * Add a source of [SourceType.IP]
     * @param source the source to add
     */
    fun addSource(source: AIMSourceIPType) {
        // When no mutable IP list exists, a new one is created and stored in the map, so later
        // adds go to the same list. A non-mutable list is replaced rather than appended to.
        var sources = getSources()[SourceType.IP] as? MutableList? ?: mutableListOf<AIMSourceType>().apply { getSources()[SourceType.IP] = this }
        // Duplicates are ignored, so adding the same source twice leaves one entry.
        if (!sources.contains(source)) sources.add(source)
    }

    /**
     * Remove a source of [SourceType.IP]
     * @param source the source to remove
     */
    fun removeSource(source: AIMSourceIPType) {
        // Only a mutable IP list is changed; a missing or read-only list is left as is.
        var sources = getSources()[SourceType.IP] as? MutableList?
        if (sources != null && sources.isNotEmpty()) sources.remove(source)
    }
}
