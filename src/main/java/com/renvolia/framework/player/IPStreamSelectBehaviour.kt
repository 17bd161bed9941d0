/*
 * Pluggable rule a player consults to choose between high- and low-quality streams for an IP
 * source, and hears about network adapter changes through.
 */
package com.renvolia.framework.player

import android.content.Context
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceIPType
import com.renvolia.framework.base.util.connectivity.NetworkType

interface IPStreamSelectBehaviour {
    fun shouldSelectHQStream(context: Context, service: AIMServiceType, source: AIMSourceIPType): Boolean
    fun onNetworkAdapterChange(connectionType: NetworkType)
}
