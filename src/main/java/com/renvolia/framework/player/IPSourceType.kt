package com.renvolia.framework.player

import com.renvolia.framework.base.player.AIMPlayerNotificationDetail
import com.renvolia.framework.base.player.AIMPlayerType
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceIPType

/**
 * Interface for a source of type [SourceType.IP]
 */
interface IPSourceType : AIMSourceIPType {
    /**
     * Play a service from a source. Override if source requires something special from the player
     * @param service the service to play
     * @param player the player to play the service
     */
    override fun play(service: AIMServiceType, player: AIMPlayerType, notificationDetail: AIMPlayerNotificationDetail) { player.play(service, this) }
}
