/*
 * Waits for an on-demand (IP_OD) playback to complete, then unregisters itself before resuming the
 * current station, so each registration triggers at most one resume. With no current station,
 * nothing plays.
 */
package com.renvolia.templateapp.core.tracks

import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMAudioEventListener
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.TemplateAppCore

class TrackPreviewCompleteListener: AIMAudioEventListener {

    override fun audioEventReceived(evt: AIMAudioEvent) {
        // listen for preview complete and play station
        if (evt.sourceType == SourceType.IP_OD && evt.event == AIMAudioEvent.PlayerEvent.COMPLETE) {
            Player.removeAudioEventListener(this)
            TemplateAppCore.getCurrentStation()?.play()
        }
    }

}
