/*
 * Builds an AIMEqualizer view over an EqualizerVM that wraps a real android Equalizer through a
 * minimal AIMEqualizerManagerType, then checks that the view shows one bar per band and that
 * moving one bar's seek bar sets that band's level on the equalizer. The view gets the model as
 * its listener together with the model's equalizer and initial preset position, and the main
 * looper is idled so the bars exist before they are read.
 */
package com.renvolia.framework.mvvvm.view

import android.app.Application
import android.media.audiofx.Equalizer
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.renvolia.framework.base.equalizer.AIMEqualizerManagerListener
import com.renvolia.framework.base.equalizer.AIMEqualizerManagerType
import com.renvolia.framework.mvvvm.R
import com.renvolia.framework.mvvvm.viewmodel.view.equalizer.EqualizerVM
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AIMEqualizerTest {

    /**
     * Only currentEqualizer and setBandLevel do real work; the other members are fixed values or
     * do nothing, so the band level is the only thing the view can change.
     */
    private class Manager(override val currentEqualizer: Equalizer) : AIMEqualizerManagerType {
        override val currentPreset: Short = 0
        override val isActive = true
        override fun setActive(active: Boolean) {}
        override fun setBandLevel(band: Short, level: Short) = currentEqualizer.setBandLevel(band, level)
        override fun usePreset(preset: Short) {}
        override fun addEqualizerListener(listener: AIMEqualizerManagerListener) {}
        override fun removeEqualizerListener(listener: AIMEqualizerManagerListener) {}
    }

    @Test
    fun barsFollowTheManagersBandsAndAMovedBarSetsItsBandLevel() {
        val equalizer = Equalizer(0, 1)
        // Robolectric's equalizer reads back only the values it was given
        equalizer.setParameter(intArrayOf(Equalizer.PARAM_LEVEL_RANGE), shortArrayOf(-1500, 1500))
        // Every band is given level 0 and preset 0 is chosen so the model reads defined values
        // when it is initialised.
        for (band in 0 until equalizer.numberOfBands) equalizer.setBandLevel(band.toShort(), 0)
        equalizer.usePreset(0)
        val vm = EqualizerVM().apply { init(Manager(equalizer)) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = AIMEqualizer(activity).also { activity.setContentView(it) }
        view.setListener(vm)
        view.setEqualizerConfig(vm.equalizer.value, vm.initialPresetPosition.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val bars = view.findViewById<ViewGroup>(R.id.lytEquBars)!!
        assertEquals(equalizer.numberOfBands.toInt(), bars.childCount)
        (bars.getChildAt(1) as AIMEqualizerBar).binding.seekBar.progress = 100
        assertEquals(1500.toShort(), equalizer.getBandLevel(1))
    }
}
