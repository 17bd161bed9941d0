/*
 * Tests two parts of the player base: how a service chooses which source to play, and which
 * playback actions show for each state. The local Source and Service classes return fixed values
 * and keep only the failed flag and a sources map. Play on the service is expected to walk its
 * sources and hand the first one that has not failed to the player, which here records each call.
 * The action checks use the PlaybackState extensions and the top-level functions interchangeably.
 */
package com.renvolia.framework.base.player

import com.renvolia.framework.base.player.AIMAudioEvent.PlaybackState.BUFFERING
import com.renvolia.framework.base.player.AIMAudioEvent.PlaybackState.PAUSED
import com.renvolia.framework.base.player.AIMAudioEvent.PlaybackState.PLAYING
import com.renvolia.framework.player.IPServiceType
import com.renvolia.framework.player.IPSourceType
import com.renvolia.framework.player.SimplePlayerImpl
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AIMServiceTypeTest {

    /**
     * Only the failed flag is mutable; the pause, seek and stream setters ignore their input.
     */
    private class Source(private val sourceId: String, private var failed: Boolean) : IPSourceType {
        override fun getId() = sourceId
        override fun getSourceType() = SourceType.IP
        override fun canPause() = true
        override fun setCanPause(canPause: Boolean) {}
        override fun canSeek() = false
        override fun setCanSeek(canSeek: Boolean) {}
        override fun hasFailed() = failed
        override fun setFailed(failed: Boolean) { this.failed = failed }
        override fun getHQStream(): AIMBearerIPType? = null
        override fun setHQStream(stream: AIMBearerIPType?) {}
        override fun getLQStream(): AIMBearerIPType? = null
        override fun setLQStream(stream: AIMBearerIPType?) {}
    }

    private class Service(private val player: AIMPlayerType) : IPServiceType {
        /**
         * Backs getSources; addSource is expected to fill it, keyed by source type.
         */
        private val sources = HashMap<SourceType, List<AIMSourceType>>()
        override fun getId() = "station"
        override fun getImageUrl(): String? = null
        override fun getTitle() = "Station"
        override fun getDescription(): String? = null
        override fun getDuration() = -1L
        override fun getSources() = sources
        override fun getAdditionalMetaData() = JSONObject()
        override fun setAdditionalMetaData(metaData: JSONObject) {}
        override fun getPlayer() = player
    }

    @Test
    fun playHandsTheFirstSourceThatHasNotFailedToThePlayer() {
        val played = mutableListOf<Pair<AIMServiceType, AIMSourceType>>()
        // Overriding play records each pair instead of playing, so the order of calls can be
        // compared.
        val player = object : SimplePlayerImpl() {
            override fun play(service: AIMServiceType, source: AIMSourceType) {
                played.add(service to source)
            }
        }
        val service = Service(player)
        val failed = Source("a", true)
        val next = Source("b", false)
        service.addSource(failed)
        service.addSource(next)

        // Three plays. First, "a" has failed, so "b" plays. Then "a" is cleared and, being first,
        // plays. Finally both have failed and nothing is recorded, which leaves exactly two
        // entries.
        service.play()
        failed.setFailed(false)
        service.play()
        next.setFailed(true)
        failed.setFailed(true)
        service.play()

        assertEquals(listOf<Pair<AIMServiceType, AIMSourceType>>(service to next, service to failed), played)
    }

    @Test
    fun playbackActionsFollowStateAndCanPause() {
        // PLAYING and BUFFERING behave alike: pause shows only when the source can pause, stop
        // only when it cannot, and play never shows.
        for (state in listOf(PLAYING, BUFFERING)) {
            assertTrue(state.shouldShowPauseAction(true))
            assertFalse(shouldShowStopAction(state, true))
            assertTrue(shouldShowStopAction(state, false))
            assertFalse(state.shouldShowPauseAction(false))
            assertFalse(shouldShowPlayAction(state))
        }
        assertTrue(shouldShowPlayAction(PAUSED))
        // PAUSED shows play; pause stays hidden even when the source can pause, and stop stays
        // hidden when it cannot.
        assertFalse(shouldShowPauseAction(PAUSED, true) || PAUSED.shouldShowStopAction(false))
    }
}
