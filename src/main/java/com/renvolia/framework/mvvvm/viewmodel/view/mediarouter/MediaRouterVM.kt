/*
 * Exposes whether a cast route is available as mediaRouterVisible. init stores the cast provider,
 * reads its current availability, registers for audio events and starts discovery. Each
 * CAST_DEVICES_PRESENT event re-reads the availability. onCleared unregisters and drops the
 * provider.
 */
package com.renvolia.framework.mvvvm.viewmodel.view.mediarouter

import androidx.lifecycle.MutableLiveData

import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMAudioEventListener
import com.renvolia.framework.base.player.AIMCastPlayerProviderType
import com.renvolia.framework.mvvvm.viewmodel.AIMLifecycleViewModel

class MediaRouterVM: AIMLifecycleViewModel(), AIMAudioEventListener {

    var mediaRouterVisible = MutableLiveData<Boolean>()

    private var castProvider: AIMCastPlayerProviderType<*>? = null

    fun init(castProvider: AIMCastPlayerProviderType<*>) {

        this.castProvider = castProvider

        // A provider with no availability value counts as not visible.
        mediaRouterVisible.value = (this.castProvider?.isRouteAvailable ?: false)
        this.castProvider?.addAudioEventListener(this)
        // Discovery starts after the listener is registered, so devices found from then on reach
        // audioEventReceived.
        this.castProvider?.startCastDiscovery()

    }

    /**
     * A change in the devices present is reported as CAST_DEVICES_PRESENT, so the visibility is read
     * again from the provider's route availability.
     */
    override fun audioEventReceived(evt: AIMAudioEvent) {
        if (evt.event == AIMAudioEvent.PlayerEvent.CAST_DEVICES_PRESENT) {
            mediaRouterVisible.value = castProvider?.isRouteAvailable ?: false
        }
    }

    override fun onCleared() {
        super.onCleared()
        castProvider?.removeAudioEventListener(this)
        // Dropping the provider makes a late event read false instead of calling it.
        castProvider = null
    }
}
