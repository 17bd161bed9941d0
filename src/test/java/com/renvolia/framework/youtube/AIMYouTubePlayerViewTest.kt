package com.renvolia.framework.youtube

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AIMYouTubePlayerViewTest {

    @Test
    fun playsAVideoIdThroughItsController() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = AIMYouTubePlayerView(activity)
        activity.setContentView(view)
        val loaded = mutableListOf<String>()
        view.setPlayerStateListener(object : PlayerStateChangeListener {
            override fun onLoading() {}
            override fun onLoaded(videoId: String) { loaded.add(videoId) }
            override fun onAdStarted() {}
            override fun onVideoStarted() {}
            override fun onVideoEnded() {}
            override fun onError(code: Int?, name: String?) {}
        })
        view.initialiseView(activity.supportFragmentManager, PlayerConfig("key"), object : PlayerViewListener {
            lateinit var controller: PlayerController
            override fun acquire(controller: PlayerController) {
                this.controller = controller
                controller.initialisePlayer()
            }
            override fun onInitializationSuccess(wasRestored: Boolean) = controller.cueVideo("dQw4w9WgXcQ")
            override fun onInitializationFailure(name: String?, userRecoverableError: Boolean?, errorCode: Int?) {}
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("dQw4w9WgXcQ"), loaded)
    }
}
