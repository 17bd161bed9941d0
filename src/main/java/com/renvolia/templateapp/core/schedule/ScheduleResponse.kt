/*
 * Turns the parsed episode list into lookup structures once Gson has filled programs and episodes.
 * It first converts each episode's start and end strings to epoch milliseconds and sorts the
 * episodes by start time. A single pass then groups them by day of the year and collects those
 * with a catchup URL, both by series and into a newest-first list. Each call builds fresh
 * collections and replaces the derived fields, which end up empty when there are no episodes.
 */
package com.renvolia.templateapp.core.schedule

import com.google.gson.annotations.Expose
import com.renvolia.framework.gson.PostProcessable
import com.renvolia.framework.utils.dtm.DateTimeManager
import java.util.Calendar
import java.util.Date

class ScheduleResponse : PostProcessable {

    var programs: ArrayList<Program>? = null
    var episodes: ArrayList<Episode>? = null

    @Expose(serialize = false, deserialize = false)
    var dayToEpisodesMap: Map<Int, List<Episode>>? = null

    @Expose(serialize = false, deserialize = false)
    var seriesToCatchupMap: Map<String, List<Episode>>? = null

    @Expose(serialize = false, deserialize = false)
    var catchup: ArrayList<Episode>? = null

    // PostProcessable
    override fun gsonPostProcess() {
        val epByDayMap = HashMap<Int, List<Episode>>()
        val epBySeriesMap = HashMap<String, List<Episode>>()
        val epCatchupList = ArrayList<Episode>()

        val dateTimeManager = DateTimeManager()
        this.episodes?.let { episodes ->
            // precalculate epoch times
            for (ep in episodes) {
                ep.startTime?.let {
                    // A string that fails to parse leaves the millisecond field null.
                    dateTimeManager.parseDateTime(it)?.let { date ->
                        ep.startTimeMs = date.time
                    }
                }
                ep.endTime?.let {
                    dateTimeManager.parseDateTime(it)?.let { date ->
                        ep.endTimeMs = date.time
                    }
                }
            }

            // sort episodes
            if (episodes.size > 1) {
                // Episodes without a start time sort first, because null compares lower, and the
                // sort keeps equal keys in their original order.
                episodes.sortBy { episode -> episode.startTimeMs }
            }

            // organise episodes by date of the year for EPG
            val calendar = Calendar.getInstance()
            for (ep in episodes) {
                ep.startTimeMs?.let {
                    calendar.time = Date(it)
                    addEpisodeForDay(ep, calendar.get(Calendar.DAY_OF_YEAR), epByDayMap)
                }

                // organise catchup episodes by series and create the quick catchup ep list
                if (!ep.catchupAudioUrl.isNullOrEmpty()) {
                    // Episodes without a seriesId are left out of the series map but still join
                    // the catchup list.
                    addEpisodeForSeries(ep, epBySeriesMap)
                    epCatchupList.add(ep)
                }
            }

        }

        this.dayToEpisodesMap = epByDayMap
        this.seriesToCatchupMap = epBySeriesMap

        // The list was built in ascending start order, so reversing it puts the latest first. For
        // example, starts of 9:00, 10:00 and 11:00 become 11:00, 10:00, 9:00.
        epCatchupList.reverse()
        this.catchup = epCatchupList
    }

    private fun addEpisodeForSeries(
        episode: Episode,
        seriesToCatchupMap: HashMap<String, List<Episode>>
    ) {
        episode.seriesId?.let {
            var episodes = seriesToCatchupMap[it]?.toMutableList()
            if (episodes == null) {
                episodes = ArrayList()
            }
            episodes.add(episode)
            seriesToCatchupMap[it] = episodes
        }
    }

    private fun addEpisodeForDay(
        episode: Episode,
        dayOfTheYear: Int,
        epByDayMap: HashMap<Int, List<Episode>>
    ) {
        // access the existing episode list
        var episodes = epByDayMap[dayOfTheYear]?.toMutableList()
        if (episodes == null) {
            episodes = ArrayList()
        }

        // add the episode to the day's list
        episodes.add(episode)
        epByDayMap[dayOfTheYear] = episodes

        // set the date of the year for simpler processing
        episode.dayOfTheYear = dayOfTheYear
    }

}
