package com.renvolia.framework.player

import android.content.Context
import com.renvolia.framework.base.player.AIMPlayerType
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceIPType
import com.renvolia.framework.base.util.connectivity.NetworkType
import com.renvolia.framework.utils.connectivity.isNetworkWifiOrEthernet

/**
 * Implementation of [IPStreamSelectBehaviour]
 *
 * Instantiate the [DefaultIPStreamSelectBehaviour] and allow the [player] to call [shouldSelectHQStream] to determine what stream to play in.
 *
 * @property player the owner of this behaviour
 */
class DefaultIPStreamSelectBehaviour(val player: AIMPlayerType) : IPStreamSelectBehaviour {
    /**
     * Check if connection type = wifi or ethernet for audio stream quality selection
     * @param context the context
     * @param service the service to be played
     * @param source the source for the service to be played
     * @return true if adapter = wifi or ethernet (use hq stream), else false (use lq stream)
     */
    override fun shouldSelectHQStream(context: Context, service: AIMServiceType, source: AIMSourceIPType): Boolean = context.isNetworkWifiOrEthernet()

    /** Notify this class of a change in network adapter
     * @param connectionType the new network adapter
     */
    override fun onNetworkAdapterChange(connectionType: NetworkType) {}

}
