/*
 * Represents one schedule episode as a playable SimpleIPService built from Gson data. After Gson
 * fills the JSON fields, gsonPostProcess copies id, title, description and image URL into the base
 * object and attaches an on-demand source for the catchup audio. The millisecond times and
 * dayOfTheYear are filled later by ScheduleResponse.gsonPostProcess, so isNowPlaying depends on
 * that step having run.
 */
package com.renvolia.templateapp.core.schedule

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvolia.framework.gson.PostProcessable
import com.renvolia.framework.player.SimpleIPService

class Episode : SimpleIPService(), PostProcessable {

    // key episode fields
    @SerializedName("id") var episodeId: String? = null
    @SerializedName("title") var episodeTitle: String? = null
    @SerializedName("description") var episodeDescription: String? = null
    @SerializedName("imageUrl") var episodeImageUrl: String? = null

    // other top level fields
    var seriesId: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var images: List<Image>? = null
    var segments: String? = null
    var catchupAudioUrl: String? = null

    // special fields
    @Expose(serialize = false, deserialize = false)
    var startTimeMs: Long? = null

    @Expose(serialize = false, deserialize = false)
    var endTimeMs: Long? = null

    @Expose(serialize = false, deserialize = false)
    var dayOfTheYear: Int = 0

    /**
     * Returns the URL of the first image of type SQUARE, or null when images is null or none
     * match.
     */
    fun getSquareImage(): String? {
        this.images?.let { images ->
            for (image in images) {
                if (image.type == Image.Type.SQUARE) {
                    return image.url
                }
            }
            return null
        }
        return null
    }

    fun isNowPlaying(): Boolean {
        val timeNow = System.currentTimeMillis()
        // Both bounds are exclusive. A missing start becomes Long.MAX_VALUE and a missing end
        // becomes 0, so an episode lacking either time is never reported as playing.
        return (timeNow > (startTimeMs ?: Long.MAX_VALUE) && timeNow < (endTimeMs ?: 0))
    }

    // PostProcessable
    override fun gsonPostProcess() {
        // create the ODSource so the episode can be played later
        val odStream1 = SimpleIPService.ODSource.ODStream()
        val odStream2 = SimpleIPService.ODSource.ODStream()
        this.addSource(SimpleIPService.ODSource(odStream1, odStream2))

        // copy key fields over to the base object
        this.theId = this.episodeId
        this.theTitle = this.episodeTitle
        this.theDescription = this.episodeDescription
        this.theImageUrl = this.episodeImageUrl

        // set media url and type
        odStream1.theMediaUrl = this.catchupAudioUrl
        odStream1.theMimeType = "audio/mpeg"
        odStream2.theMediaUrl = this.catchupAudioUrl
        odStream2.theMimeType = "audio/mpeg"
    }

}
