/*
 * Works with AIMAdConfig, which names the provider, and yields an AIMProviderAudioAdType.
 */
package com.renvolia.framework.base.advert

/**
 * Finds the audio advert (if any) to play for a configuration.
 */
interface AIMAdProviderType {
    fun getAudioAdvertFor(config: AIMAdConfig): AIMProviderAudioAdType?
}
