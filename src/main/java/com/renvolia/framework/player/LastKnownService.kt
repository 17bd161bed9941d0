package com.renvolia.framework.player

import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.renvolia.framework.base.player.AIMPlayerType
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceType
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.player.gson.bearerFileAdapterFactory
import com.renvolia.framework.player.gson.bearerIPAdapterFactory
import com.renvolia.framework.player.gson.serviceAdapterFactory
import com.renvolia.framework.player.gson.sourceAdapterFactory
import org.json.JSONObject

/**
 * Used by [Player] when "continue playback" is activated to hold a serialized and deserialized copy of the previously played service
 * If [Player] doesn't have a [AIMServiceType] when "continue playback" is activated then it will check for a [LastKnownService] in settings
 * If this exists then [Player] will deserialize it to [LastKnownService] and create a [Player] instance in its place, therefore setting the player to "paused" state
 *
 * The functions [toSettings] and [fromSettings] are used to write or read this from settings
 *
 * @param service the service to be copied
 */
internal class LastKnownService(@Transient val service: AIMServiceType) : AIMServiceType {

    /**
     * Copies of the service fields, read once at construction; they are what Gson writes, since
     * the wrapped service is transient.
     */
    private var theDuration: Long? = -1L
    private var theSources: HashMap<SourceType, List<AIMSourceType>> = HashMap()
    private var theAdditionalMetaData: JSONObject = JSONObject()
    private var theId: String? = null
    private var theImageUrl: String? = null
    private var theTitle: String? = null
    private var theDescription: String? = null

    init {
        theId = service.getId()
        theImageUrl = service.getImageUrl()
        theTitle = service.getTitle()
        theDescription = service.getDescription()
        theDuration = service.getDuration()
        // The sources map is shared with the wrapped service, not copied, so later changes on
        // either side show in both.
        theSources = service.getSources()
        theAdditionalMetaData = service.getAdditionalMetaData()
    }

    /**
     * A restored copy always reports the Player singleton, whatever player the original service
     * had.
     */
    override fun getPlayer(): AIMPlayerType? = Player

    override fun getSources(): HashMap<SourceType, List<AIMSourceType>> = theSources

    override fun getId(): String? = theId

    override fun getImageUrl(): String? = theImageUrl

    override fun getTitle(): String? = theTitle

    override fun getDescription(): String? = theDescription

    override fun getDuration(): Long? = theDuration

    override fun getAdditionalMetaData(): JSONObject = theAdditionalMetaData

    override fun setAdditionalMetaData(metaData: JSONObject) {
        theAdditionalMetaData = metaData
    }

    /**
     * Only IP sources are considered; a service with only other source types yields null.
     */
    override fun getSourceForService(): AIMSourceType? = getSources()[SourceType.IP]?.let { getNextAvailableSource(it) }

    companion object {
        const val PREF_LAST_KNOWN_SERVICE = "last_known_service"

        /**
         * Clears last known service in [SharedPreferences]
         * @param settings [SharedPreferences]
         */
        fun clear(settings: SharedPreferences) {
            // apply() writes asynchronously, so a read straight after may still see the old value
            // in storage, though not in memory.
            settings.edit().apply {
                remove(PREF_LAST_KNOWN_SERVICE)
                apply()
            }
        }

        /**
         * @param settings [SharedPreferences]
         * @return the previously stored [LastKnownService] in [SharedPreferences] or null
         */
        fun fromSettings(settings: SharedPreferences): LastKnownService? = settings.getString(PREF_LAST_KNOWN_SERVICE, null)?.let { deSerialize(it) }

        /**
         * The adapter factories let Gson rebuild the interface-typed services, sources and
         * bearers; the same set must be registered as in serialize or reading fails.
         */
        fun deSerialize(json: String): LastKnownService? {
            val factories = arrayOf<TypeAdapterFactory>(serviceAdapterFactory, sourceAdapterFactory, bearerIPAdapterFactory, bearerFileAdapterFactory)
            val builder = GsonBuilder()
            for (factory in factories) builder.registerTypeAdapterFactory(factory)
            // Gson builds the instance without running init, so the fields come only from the
            // JSON.
            return builder.create().fromJson(json, object : TypeToken<LastKnownService>() {}.type)
        }
    }

    fun serialize(): String {
        val factories = arrayOf<TypeAdapterFactory>(serviceAdapterFactory, sourceAdapterFactory, bearerIPAdapterFactory, bearerFileAdapterFactory)
        val builder = GsonBuilder()
        for (factory in factories) builder.registerTypeAdapterFactory(factory)
        // Serialized as LastKnownService so the copied fields are written, not the wrapped
        // service.
        return builder.create().toJson(this, LastKnownService::class.java)
    }

}
