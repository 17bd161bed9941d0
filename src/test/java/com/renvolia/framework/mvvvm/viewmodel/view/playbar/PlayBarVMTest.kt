/*
 * Feeds PlayBarVM a fake player and checks that the play bar shows the current service's title,
 * description and image URL, mirrors the playback state and whether the source can pause, and
 * turns each playback toggle into pause or play according to the state. Player records the calls
 * it gets and keeps the listeners the model registers; its starts method sets the service and
 * state and then calls those listeners as a real player would. ConfiguredPlayer hands the fake to
 * init as the AIMPlayer type it takes, and Station answers with fixed values.
 */
package com.renvolia.framework.mvvvm.viewmodel.view.playbar

import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMAudioEvent.PlaybackState.PAUSED
import com.renvolia.framework.base.player.AIMAudioEvent.PlaybackState.PLAYING
import com.renvolia.framework.base.player.AIMAudioEventListener
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.base.player.AIMPlayerType
import com.renvolia.framework.base.player.AIMServiceChangeListener
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceType
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.player.SimplePlayerImpl
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayBarVMTest {

    private class Player : SimplePlayerImpl() {
        var service: AIMServiceType? = null
        var state = AIMAudioEvent.PlaybackState.STOPPED
        val calls = mutableListOf<String>()
        val serviceListeners = mutableListOf<AIMServiceChangeListener>()
        val audioListeners = mutableListOf<AIMAudioEventListener>()
        val source = object : AIMSourceType {
            override fun getId() = "hq"
            override fun getSourceType() = SourceType.IP
            override fun canPause() = true
            override fun setCanPause(canPause: Boolean) {}
            override fun canSeek() = false
            override fun setCanSeek(canSeek: Boolean) {}
            override fun hasFailed() = false
            override fun setFailed(failed: Boolean) {}
        }
        override fun getCurrentService() = service
        /**
         * The source, whose canPause is true, is returned only while a service is set, as with a
         * player that has nothing loaded.
         */
        override fun getCurrentSource() = source.takeIf { service != null }
        override fun getPlaybackState() = state
        override fun play() { calls.add("play") }
        override fun pause() { calls.add("pause") }
        override fun addServiceChangeListener(listener: AIMServiceChangeListener) { serviceListeners.add(listener) }
        override fun addAudioEventListener(listener: AIMAudioEventListener) { audioListeners.add(listener) }

        /**
         * The service and state are stored before the listeners run, so a listener reading back
         * from the player sees the new values.
         */
        fun starts(to: AIMServiceType, state: AIMAudioEvent.PlaybackState) {
            service = to
            this.state = state
            serviceListeners.forEach { it.onServiceChanged(to) }
            audioListeners.forEach { it.audioEventReceived(AIMAudioEvent(this, AIMAudioEvent.PlayerEvent.PLAYBACK, state)) }
        }
    }

    /** The player as the play bar takes it: an AIMPlayer doing what the fake does. */
    private class ConfiguredPlayer(fake: Player) : AIMPlayer<Unit>(), AIMPlayerType by fake {
        /**
         * The configuration type is Unit, so both accessors do nothing.
         */
        override fun setConfig(config: Unit) {}
        override fun getConfig() {}
    }

    private class Station(private val player: AIMPlayerType) : AIMServiceType {
        override fun getId() = "sweet"
        override fun getImageUrl() = "http://localhost/logo.png"
        override fun getTitle() = "Sweet FM"
        override fun getDescription() = "Live"
        override fun getDuration() = -1L
        override fun getSources() = HashMap<SourceType, List<AIMSourceType>>()
        override fun getAdditionalMetaData() = JSONObject()
        override fun setAdditionalMetaData(metaData: JSONObject) {}
        override fun getPlayer() = player
        override fun getSourceForService(): AIMSourceType? = null
    }

    @Test
    fun showsTheCurrentServiceAndItsStateAndSendsPlayPause() {
        val player = Player()
        // init gets the wrapped player before the fake starts, so the model's listeners are in
        // place when starts calls them.
        val vm = PlayBarVM().apply { init(player = ConfiguredPlayer(player)) }
        player.starts(Station(player), PLAYING)
        assertEquals(listOf("Sweet FM", "Live", "http://localhost/logo.png"),
            listOf(vm.title.value, vm.subTitle.value, vm.artImageUrl.value))
        assertEquals(PLAYING, vm.playableItemVM.playerState.value)
        assertEquals(true, vm.playableItemVM.canPause.value)

        // This toggle is made while PLAYING, so it sends pause; the fake's pause only records the
        // call, so the state is then set to PAUSED by hand before the second toggle, which sends
        // play.
        vm.playableItemVM.onPlaybackToggle()
        player.starts(player.service!!, PAUSED)
        assertEquals(PAUSED, vm.playableItemVM.playerState.value)
        vm.playableItemVM.onPlaybackToggle()
        assertEquals(listOf("pause", "play"), player.calls)
    }
}
