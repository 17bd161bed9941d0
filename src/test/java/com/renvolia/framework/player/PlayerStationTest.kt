/*
 * Plays radio stations from a MockWebServer whose dispatcher serves a PLS playlist, an M3U
 * playlist, WAV streams carrying one ICY metadata block, and a one-second advert, and answers 404
 * to any other path. Each station has a high-quality PLS source and a low-quality M3U source. The
 * tests check that Wi-Fi picks the first and no Wi-Fi the second, that stream metadata reaches the
 * events as a title, that a pre-roll advert plays before the station, and that a stream that
 * cannot be reached reports PLAYBACK_ERROR.
 */
package com.renvolia.framework.player

import android.app.Application
import android.net.Uri
import com.renvolia.framework.base.advert.AIMAdConfig
import com.renvolia.framework.base.advert.AIMAdProviderType
import com.renvolia.framework.base.advert.AIMProviderAudioAdType
import com.renvolia.framework.base.player.AIMAudioEvent.PlaybackState
import com.renvolia.framework.base.player.AIMAudioEvent.PlayerEvent
import com.renvolia.framework.base.player.ErrorCode
import com.renvolia.framework.player.PlayerTestSupport.bindPlayerService
import com.renvolia.framework.player.PlayerTestSupport.configure
import com.renvolia.framework.player.PlayerTestSupport.has
import com.renvolia.framework.player.PlayerTestSupport.waitFor
import com.renvolia.framework.player.PlayerTestSupport.wav
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerStationTest {

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // The PLS entry is a full URL to this server's /hq.wav, while the M3U entry lq.wav is
            // relative and resolves against the playlist's own address to /lq.wav.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/hq.pls" -> MockResponse().setBody("[playlist]\nNumberOfEntries=1\nFile1=${url("/hq.wav")}\nTitle1=HQ\n")
                "/lq.m3u" -> MockResponse().setBody("#EXTM3U\n#EXTINF:-1 tvg-logo=\"l.png\",LQ\nlq.wav\n")
                "/hq.wav", "/lq.wav" -> icyResponse(wav())
                "/ad.wav" -> MockResponse().setBody(Buffer().write(wav(seconds = 1)))
                else -> MockResponse().setResponseCode(404)
            }
        }
    }

    /** The stream with an ICY title block after its first 1600 bytes. */
    private fun icyResponse(audio: ByteArray): MockResponse {
        // The title is zero-padded to 32 bytes; in ICY the length byte counts 16-byte units, so
        // the byte 2 written before it announces 2 × 16 = 32 bytes.
        val meta = "StreamTitle='Artist - Song';".toByteArray().copyOf(32)
        // The block sits after exactly 1600 audio bytes to match icy-metaint, so a reader counting
        // that many bytes finds it where it looks.
        val body = Buffer().write(audio, 0, 1600).writeByte(2).write(meta).write(audio, 1600, audio.size - 1600)
        return MockResponse().setHeader("icy-metaint", "1600").setBody(body)
    }

    private fun station(id: String) = SimpleIPService(theId = id, theTitle = "Sweet FM").apply {
        addSource(SimpleIPService.Source(
            SimpleIPService.Source.Stream(server.url("/hq.pls").toString()),
            SimpleIPService.Source.Stream(server.url("/lq.m3u").toString())))
    }

    @After
    fun tearDown() {
        Player.clearDown()
        server.shutdown()
    }

    @Test
    fun stationPlaysItsHqPlaylistStreamWithMetadata() {
        // Wi-Fi is expected to choose the high-quality source, so only the PLS and its WAV should
        // be requested.
        val events = configure(wifi = true)
        Player.play(listOf(station("hq")), 0)
        bindPlayerService()
        waitFor("playing") { events.has(PlaybackState.PLAYING) }
        waitFor("metadata") { events.any { it.event == PlayerEvent.METADATA } }
        // Takes every request the server recorded, in order; distinct folds repeated stream
        // requests into one.
        val paths = List(server.requestCount) { server.takeRequest().path }
        assertEquals(listOf("/hq.pls", "/hq.wav"), paths.distinct())
        // The expected title is the StreamTitle value from the ICY block, without its quotes,
        // semicolon and padding.
        assertEquals("Artist - Song", events.first { it.event == PlayerEvent.METADATA }.data?.getString("metadata_title"))
    }

    @Test
    fun withoutWifiTheLqM3uStreamIsPlayed() {
        val events = configure(wifi = false)
        Player.play(listOf(station("lq")), 0)
        bindPlayerService()
        waitFor("playing") { events.has(PlaybackState.PLAYING) }
        assertTrue(List(server.requestCount) { server.takeRequest().path }.containsAll(listOf("/lq.m3u", "/lq.wav")))
    }

    @Test
    fun prerollAdvertPlaysBeforeTheStation() {
        val advert = object : AIMProviderAudioAdType {
            override val mediaUri: Uri = Uri.parse(server.url("/ad.wav").toString())
            override val mimeType: String? = null
        }
        val events = configure(advertConfig = AIMAdConfig(object : AIMAdProviderType {
            override fun getAudioAdvertFor(config: AIMAdConfig) = advert
        }))
        val station = station("ad")
        // The station is played with the source it picks itself rather than as a list; the advert
        // config passed to configure is what adds the pre-roll.
        Player.play(station, station.getSourceForService()!!)
        bindPlayerService()
        // === requires this very station instance, so the wait only ends once playback has moved
        // from the advert to the station.
        waitFor("station after advert") { Player.getCurrentService() === station && Player.getPlaybackState() == PlaybackState.PLAYING }
        // STARTED is only sent when the advert is still at 0 % on its first PLAYING event.
        val order = events.map { it.event }.filter { it == PlayerEvent.PRE_ROLL_PLAYING || it == PlayerEvent.PRE_ROLL_COMPLETE }.distinct()
        assertEquals(listOf(PlayerEvent.PRE_ROLL_PLAYING, PlayerEvent.PRE_ROLL_COMPLETE), order)
        // The first request the server saw is the advert, so it was fetched before the station's
        // playlist.
        assertEquals("/ad.wav", server.takeRequest().path)
    }

    @Test
    fun unreachableStreamReportsAPlaybackError() {
        val events = configure()
        val dead = SimpleIPService(theId = "dead").apply {
            // Port 1 on the loopback address is expected to be unreachable, which drives the error
            // path without the mock server.
            addSource(SimpleIPService.Source(SimpleIPService.Source.Stream("http://127.0.0.1:1/gone.mp3")))
        }
        Player.play(listOf(dead), 0)
        bindPlayerService()
        waitFor("error") { events.any { it.event == PlayerEvent.ERROR } }
        // The error event carries its code under error_code, compared with the value of
        // PLAYBACK_ERROR.
        assertEquals(ErrorCode.PLAYBACK_ERROR.value, events.first { it.event == PlayerEvent.ERROR }.data?.getInt("error_code"))
    }
}
