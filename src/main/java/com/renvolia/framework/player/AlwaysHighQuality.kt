package com.renvolia.framework.player

import android.content.Context
import com.renvolia.framework.base.player.AIMPlayerType
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceIPType
import com.renvolia.framework.base.util.connectivity.NetworkType

/**
 * Implementation of [IPStreamSelectBehaviour] that will always select the high quality stream
 *
 * Instantiate the [AlwaysHighQuality] and allow the [player] to call [shouldSelectHQStream] to determine what stream to play in.
 *
 * @property player the owner of this behaviour
 */
class AlwaysHighQuality(val player: AIMPlayerType) : IPStreamSelectBehaviour {
    /**
     * Always selects the high quality stream, whatever the connection type
     * @param context the context
     * @param service the service to be played
     * @param source the source for the service to be played
     * @return always true (use hq stream)
     */
    override fun shouldSelectHQStream(context: Context, service: AIMServiceType, source: AIMSourceIPType): Boolean = true

    /** Notify this class of a change in network adapter
     * @param connectionType the new network adapter
     */
    override fun onNetworkAdapterChange(connectionType: NetworkType) {}

}
