/*
 * Shared set-up for player tests. It fakes the device's network, runs the player's initialisers
 * and configuration, and records every audio event the player sends. configure returns a live
 * event list, and has() searches that list. waitFor drives the main looper in simulated time while
 * real threads keep running, until a condition holds. bindPlayerService plays Android's part in
 * starting the player's service, and wav builds an in-memory audio file for playback to use.
 */
package com.renvolia.framework.player

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.renvolia.framework.audioplayer.exo.ExoInitializer
import com.renvolia.framework.audioplayer.exo.PlayerProviderExoConfig
import com.renvolia.framework.audioplayer.exo.PlayerProviderExoIP
import com.renvolia.framework.audioplayer.exo.PlayerProviderExoLocal
import com.renvolia.framework.base.advert.AIMAdConfig
import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMAudioEventListener
import com.renvolia.framework.player.router.PlayerProviderRouter
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** What the app does to set up the player, and the host's part (network, service binding). */
object PlayerTestSupport {

    /**
     * Read on every use, so each test gets the application Robolectric made for that test.
     */
    val app: Context get() = RuntimeEnvironment.getApplication()

    fun configure(wifi: Boolean = true, advertConfig: AIMAdConfig? = null): MutableList<AIMAudioEvent> {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(if (wifi) NetworkCapabilities.TRANSPORT_WIFI else NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        ExoInitializer().create(app)
        PlayerInitializer().create(app)
        // Zero retries and no audio-focus handling, so playback in a test depends on neither.
        val exoConfig = PlayerProviderExoConfig(retryDelayMs = 10, maxRetryCount = 0, handleAudioFocus = false)
        Player.setConfig(PlayerConfig(
            playerProviderRouter = PlayerProviderRouter(PlayerProviderExoIP(exoConfig), PlayerProviderExoLocal(exoConfig)),
            advertConfig = advertConfig
        ))
        // Copy-on-write, because events can be added from player threads while a test iterates the
        // list through has() or waitFor.
        val events = CopyOnWriteArrayList<AIMAudioEvent>()
        Player.addAudioEventListener(object : AIMAudioEventListener {
            override fun audioEventReceived(evt: AIMAudioEvent) { events.add(evt) }
        })
        return events
    }

    /** Android's part when Player binds its service with the PLAY action. */
    fun bindPlayerService() {
        Robolectric.buildService(PlayerService::class.java,
            Intent(app, PlayerService::class.java).setAction(PlayerService::class.java.name + ".action.PLAY")).create().bind()
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        // The 60 s deadline is wall-clock time. The looper's simulated clock moves separately, by
        // 20 ms on each pass.
        val end = System.currentTimeMillis() + 60000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // Simulated time runs main-looper work and timers. The real 5 ms sleep lets background
            // threads such as playback make progress between checks. A condition that is already
            // true returns before any idling.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    fun List<AIMAudioEvent>.has(state: AIMAudioEvent.PlaybackState) =
        any { it.event == AIMAudioEvent.PlayerEvent.PLAYBACK && it.playbackState == state }

    /** A silent 16-bit mono PCM WAV file. */
    fun wav(seconds: Int = 2, rate: Int = 8000): ByteArray {
        // 16-bit mono takes 2 bytes per frame. The defaults give 8000 × 2 × 2 = 32000 data bytes
        // after the 44-byte header, 32044 bytes in all.
        val data = rate * 2 * seconds
        return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
            // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the
            // data.
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVEfmt ".toByteArray())
            // A 16-byte fmt chunk: PCM format 1, one channel, the sample rate, a byte rate of rate
            // × 2, block align 2, and 16 bits per sample.
            putInt(16); putShort(1); putShort(1); putInt(rate); putInt(rate * 2); putShort(2); putShort(16)
            // The data bytes are never written and ByteBuffer.allocate zero-fills, so every sample
            // is silence.
            put("data".toByteArray()); putInt(data)
        }.array()
    }
}
