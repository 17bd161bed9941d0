/*
 * Tests the schedule screens, using the ScreenFeeds helper for the application and its local
 * server. The tests check that today's episodes are listed with only the current one marked on
 * air, and that an unanswered feed leaves a single Today tab with the no-data page. They also
 * check that tapping an episode opens its detail with the other episodes listed, and that playing
 * a catch-up episode starts the on-demand service and turns the button to pause. Rows exist only
 * after idling the main looper and laying the list out at 1080×1920.
 */
package com.renvolia.apptemplate.controller.activity.schedule

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.renvolia.apptemplate.R
import com.renvolia.apptemplate.controller.activity.ScreenFeeds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ATScheduleActivityTest {

    private val feeds = ScreenFeeds()
    private val app = feeds.app

    @After
    fun tearDown() = feeds.shutdown()

    /**
     * Idling lets posted adapter work land, and the exact layout makes the list create row views;
     * only rows on screen are returned.
     */
    private fun rows(list: RecyclerView): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    private fun openDetail(): android.app.Activity {
        val schedule = Robolectric.buildActivity(ATScheduleActivity::class.java).setup().get()
        // Taps the second row, Lunch, and builds the detail from the intent the schedule started,
        // so the detail gets its extras.
        rows(schedule.findViewById<RecyclerView>(R.id.recyclerShows)!!)[1].performClick()
        return Robolectric.buildActivity(ATScheduleDetailActivity::class.java, shadowOf(schedule).nextStartedActivity).setup().get()
    }

    @Test
    fun scheduleShowsTodaysEpisodesWithTheCurrentOneMarked() {
        val schedule = Robolectric.buildActivity(ATScheduleActivity::class.java).setup().get()
        val episodes = rows(schedule.findViewById<RecyclerView>(R.id.recyclerShows)!!)
        assertEquals(listOf("Breakfast", "Lunch"), episodes.map { text(it, R.id.txtVwTitle) })
        // Only the second episode shows the on-air label; the first keeps it GONE.
        assertEquals(listOf(View.GONE, View.VISIBLE), episodes.map { it.findViewById<View>(R.id.txtVwOnAir)!!.visibility })
    }

    @Test
    fun withItsFeedUnansweredTheScheduleShowsTodaysNoDataPage() {
        // Replaces the schedule feed with one aimed at a path the test expects to go unanswered,
        // and loads it before the screen is built so the screen starts from that state.
        app.startUpManager.scheduleFeed = com.renvolia.apptemplate.model.schedule.ATScheduleFeed.newInstance(app, feeds.server.url("/none.json").toString(), null, null, 0)
        app.startUpManager.scheduleFeed.loadFeed()
        val schedule = Robolectric.buildActivity(ATScheduleActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = schedule.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!
        // With no data, the tab row holds just one tab, Today.
        assertEquals(listOf("Today"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(View.VISIBLE, schedule.findViewById<View>(R.id.lytNoData)!!.visibility)
    }

    @Test
    fun anEpisodeOpensItsDetail() {
        val detail = openDetail()
        assertEquals("Lunch", text(detail.window.decorView, R.id.txtVwTitle))
        assertEquals("Midday show", text(detail.window.decorView, R.id.txtVwDescription))
        // The detail's list holds only the other episode, Breakfast, and not the one being shown.
        assertEquals(listOf("Breakfast"), rows(detail.findViewById<RecyclerView>(R.id.recyclerShows)!!).map { text(it, R.id.txtVwTitle) })
    }

    @Test
    fun aCatchUpEpisodePlaysAndItsButtonTurnsToPause() {
        val service = feeds.bindOnDemandService()
        val detail = openDetail()
        val fab = detail.findViewById<FloatingActionButton>(R.id.fabPlayPause)!!
        // Tapping play must start the play action with Lunch's catch-up file from the local server
        // as the current episode.
        fab.performClick()
        val started = shadowOf(app).allStartedServices.last()
        assertEquals("fr.beltetia.sweetfm.action.PLAY", started.action)
        assertEquals("http://127.0.0.1:${feeds.server.port}/now.wav", app.currentOnDemand.hqUrl)
        // The recorded start is handed to the bound service, which is what actually starts
        // playback.
        service.withIntent(started).startCommand(0, 1)
        val end = System.currentTimeMillis() + 5000
        // Polls up to 5 s of wall time, 20 ms of sleep and 20 ms of looper time per round, until
        // the button's drawable comes from the pause icon resource.
        while (shadowOf(fab.drawable).createdFromResId != R.drawable.aim_icon_big_pause && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertEquals(R.drawable.aim_icon_big_pause, shadowOf(fab.drawable).createdFromResId)
        app.onDemandServiceBinder.stopStreaming()
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) } // the player lets go of its connection
    }
}
