/*
 * Decides whether playback should use the high-quality IP stream. Every other stream-selection
 * decision is delegated to a DefaultIPStreamSelectBehaviour built on Player, and only the HQ check
 * is overridden.
 */
package com.renvolia.templateapp.core.streamselectbehaviour

import android.content.Context

import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceIPType
import com.renvolia.framework.player.DefaultIPStreamSelectBehaviour
import com.renvolia.framework.player.IPStreamSelectBehaviour
import com.renvolia.framework.player.Player
import com.renvolia.framework.utils.connectivity.isNetworkWifiOrEthernet
import com.renvolia.templateapp.core.TemplateAppCore

internal class TemplateAppStreamSelectBehaviour : IPStreamSelectBehaviour by DefaultIPStreamSelectBehaviour(Player) {
    /**
     * Wi-Fi or Ethernet always gets HQ. Any other network follows
     * TemplateAppCore.shouldUseHQStreamOnMobile(). The service and source arguments are ignored.
     */
    override fun shouldSelectHQStream(
        context: Context,
        service: AIMServiceType,
        source: AIMSourceIPType
    ) =
        (context.isNetworkWifiOrEthernet() || TemplateAppCore.shouldUseHQStreamOnMobile())
}
