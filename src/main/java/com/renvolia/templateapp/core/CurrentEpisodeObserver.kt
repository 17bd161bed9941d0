package com.renvolia.templateapp.core

import androidx.lifecycle.Observer
import com.renvolia.templateapp.core.schedule.Episode

/**
 * Exists to react to changes in the current episode
 */
internal object CurrentEpisodeObserver : Observer<Episode?> {
    /**
     * A null episode is passed on as well, so a cleared current episode also reaches the core
     * handler.
     */
    override fun onChanged(episode: Episode?) {
        TemplateAppCore.handleCurrentEpisodeChange(episode)
    }
}
