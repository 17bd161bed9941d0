/*
 * Plays two local WAV episodes through the shared Player singleton and a bound PlayerService, then
 * checks control from four directions: direct Player calls for pause, seek, resume, skip and stop;
 * the notification's action intent and the media session callbacks; a home screen widget and its
 * action broadcasts; and a widget action that is held until the app reports itself initialised.
 * Every test starts with playEpisodes and waits with waitFor on a condition instead of fixed
 * delays, and tearDown calls Player.clearDown after each one.
 */
package com.renvolia.framework.player

import android.app.Application
import android.app.Notification
import android.appwidget.AppWidgetManager
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.ImageView
import android.widget.TextView
import androidx.media.app.NotificationCompat.MediaStyle
import com.renvolia.framework.base.player.AIMAudioEvent.PlaybackState
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMAudioEvent.PlayerEvent
import com.renvolia.framework.player.PlayerTestSupport.app
import com.renvolia.framework.player.PlayerTestSupport.bindPlayerService
import com.renvolia.framework.player.PlayerTestSupport.configure
import com.renvolia.framework.player.PlayerTestSupport.has
import com.renvolia.framework.player.PlayerTestSupport.waitFor
import com.renvolia.framework.player.PlayerTestSupport.wav
import com.renvolia.framework.player.mediasession.MediaSessionHandler
import com.renvolia.framework.player.widget.PlayerWidget4x2
import com.renvolia.framework.player.widget.WidgetActionReceiver
import com.renvolia.framework.widgets.Widgets
import com.renvolia.framework.widgets.provider.WidgetAppStateMonitor
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerLocalFileTest {

    /**
     * Each episode is a SimpleIPService with one offline source, a file URI to a WAV written into
     * the cache directory and named after the id.
     */
    private fun episode(name: String) = SimpleIPService(theId = name, theTitle = "Episode $name").apply {
        // long enough that it can't end (and the player move on) while a slow run reaches the test's next step
        val file = File(app.cacheDir, "$name.wav").apply { writeBytes(wav(seconds = 60)) }
        addSource(SimpleIPService.ODSource(theOfflineStream = SimpleIPService.ODSource.FileStream(Uri.fromFile(file))))
    }

    @After
    fun tearDown() = Player.clearDown()

    /**
     * Returns the event list from configure only after the first episode has reported PLAYING, so
     * every test begins with episode one playing.
     */
    private fun playEpisodes() = configure().also { events ->
        Player.play(listOf(episode("one"), episode("two")), 0)
        bindPlayerService()
        waitFor("playing") { events.has(PlaybackState.PLAYING) }
    }

    @Test
    fun localFilePausesResumesSeeksSkipsAndStops() {
        val events = playEpisodes()
        waitFor("progress") { events.any { it.event == PlayerEvent.PROGRESS } }
        Player.pause()
        waitFor("paused") { Player.getPlaybackState() == PlaybackState.PAUSED }
        // The seek is made while paused, so the following wait needs both PLAYING and a position
        // of at least 2000 ms to show the seek was kept.
        Player.seekTo(2000)
        Player.play()
        waitFor("resumed at 2 s") { Player.getPlaybackState() == PlaybackState.PLAYING && Player.getPositionMs() >= 2000 }
        // skipForward must move to episode two and leave it playing.
        Player.skipForward()
        waitFor("second episode") { Player.getCurrentService()?.getId() == "two" && Player.getPlaybackState() == PlaybackState.PLAYING }
        Player.stop()
        waitFor("stopped") { Player.getPlaybackState() == PlaybackState.STOPPED }
    }

    @Test
    fun notificationAndMediaSessionShowTheServiceAndControlPlayback() {
        playEpisodes()
        // single() also requires that playback posted exactly one notification.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Episode one", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(MediaSessionHandler.sessionToken, MediaStyle.getMediaSession(notification))
        assertEquals(PlaybackStateCompat.STATE_PLAYING, MediaSessionHandler.playbackState.state)

        // The notification's main button is Pause; Android hands its intent to PlayerService.
        val pause = shadowOf(notification.actions.single().actionIntent).savedIntent
        Robolectric.buildService(PlayerService::class.java, pause).create().startCommand(0, 1)
        // The pause is read from the media session's state, which shows the service updated the
        // session and not only the player.
        waitFor("paused") { MediaSessionHandler.playbackState.state == PlaybackStateCompat.STATE_PAUSED }
        // The session's buttons (lock screen, headset, car) arrive as its callbacks.
        MediaSessionHandler.onPlay()
        waitFor("playing") { Player.getPlaybackState() == PlaybackState.PLAYING }
        MediaSessionHandler.onStop()
        waitFor("stopped") { Player.getPlaybackState() == PlaybackState.STOPPED }
    }

    /**
     * Widget provider whose app-state monitor always reports initialised and whose default service
     * throws, so the widget can only show the episode that is playing.
     */
    class EpisodeWidget : PlayerWidget4x2() {
        override val appStateMonitor = object : WidgetAppStateMonitor {
            override fun isAppInitialised() = true
            override fun initialiseApp() = Unit
        }
        override val defaultService: AIMServiceType get() = error("an episode is playing")
    }

    @Test
    fun widgetShowsTheServiceAndItsButtonsReachThePlayerThroughTheReceiver() {
        playEpisodes()
        Widgets.init(app)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget makes a widget of EpisodeWidget with the 4x2 layout, and getViewFor returns
        // its rendered views to inspect.
        val view = widgets.getViewFor(widgets.createWidget(EpisodeWidget::class.java, R.layout.player_widget_4_2))
        assertEquals("Episode one", view.findViewById<TextView>(R.id.txtVwTitle)!!.text.toString())
        // While the episode plays, the play/stop button must show the pause drawable.
        assertEquals(R.drawable.pause_button, shadowOf(view.findViewById<ImageView>(R.id.btnPlayerPlayStop)!!.drawable).createdFromResId)

        // The action is the receiver class name plus a suffix, and setClass addresses the
        // broadcast to WidgetActionReceiver explicitly.
        app.sendBroadcast(Intent(WidgetActionReceiver::class.java.name + ".action.PAUSE").setClass(app, WidgetActionReceiver::class.java))
        waitFor("paused") { Player.getPlaybackState() == PlaybackState.PAUSED }
        app.sendBroadcast(Intent(WidgetActionReceiver::class.java.name + ".action.NEXT").setClass(app, WidgetActionReceiver::class.java))
        waitFor("second episode") { Player.getCurrentService()?.getId() == "two" && Player.getPlaybackState() == PlaybackState.PLAYING }
    }

    @Test
    fun widgetActionWaitsUntilTheAppIsInitialised() {
        playEpisodes()
        var initialised = false
        // Replaces the shared monitor with one that reads the local flag, so the receiver sees the
        // app as not initialised until the flag is set.
        Widgets.appStateMonitor = object : WidgetAppStateMonitor {
            override fun isAppInitialised() = initialised
            override fun initialiseApp() = Unit
        }
        // onReceive is called directly, so the check on the next line runs as soon as the receiver
        // returns.
        WidgetActionReceiver().onReceive(app, Intent(WidgetActionReceiver::class.java.name + ".action.PAUSE"))
        assertTrue(Player.getPlaybackState() != PlaybackState.PAUSED) // the pause waits
        initialised = true
        // With initialised now true, the held action runs through this call rather than through
        // another broadcast.
        WidgetActionReceiver.handlePendingPlaybackAction()
        waitFor("paused") { Player.getPlaybackState() == PlaybackState.PAUSED }
    }
}
