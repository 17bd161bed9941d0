/*
 * Holds the metadata and playable sources of one IP service: an id, title, description, image url
 * and duration, plus a map from SourceType to lists of sources and a JSON object of extra
 * metadata. Source pairs a high-quality and a low-quality network Stream with flags for failure,
 * pausing and seeking. ODSource adds an offline FileStream, reports SourceType.IP_OD instead of
 * IP, and allows pausing and seeking by default. ODStream and FileStream persist the playback
 * position by default, while a plain Stream doesn't, and every service reports the shared Player
 * object as its player.
 */
package com.renvolia.framework.player

import android.net.Uri
import com.renvolia.framework.base.player.AIMBearerFileType
import com.renvolia.framework.base.player.AIMBearerIPType
import com.renvolia.framework.base.player.AIMPlayerType
import com.renvolia.framework.base.player.AIMSourceType
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.player.extensions.isContentFile
import com.renvolia.framework.utils.extensions.md5
import java.io.File
import java.io.FileNotFoundException
import java.util.HashMap
import org.json.JSONObject

/**
 * Every property is open and mutable, so each getter reports the current value; theDuration
 * defaults to -1L rather than null.
 */
open class SimpleIPService(
    open var theId: String? = null,
    open var theImageUrl: String? = null,
    open var theTitle: String? = null,
    open var theDescription: String? = null,
    open var theDuration: Long? = -1L
) : IPServiceType {

    override fun toString(): String =
        "Service(Title=$theTitle, Description=$theDescription, ImageUrl=$theImageUrl, Duration=$theDuration, sources=$sources)"

    override fun getId(): String? = theId

    /**
     * Returns the Player object whichever service is asked, so all services share one player.
     */
    override fun getPlayer(): AIMPlayerType = Player

    /**
     * Starts as an empty JSONObject, so getAdditionalMetaData never returns null;
     * setAdditionalMetaData swaps in the new object rather than merging keys.
     */
    private var additionalMetaData: JSONObject = JSONObject()
    override fun getAdditionalMetaData(): JSONObject = additionalMetaData
    override fun setAdditionalMetaData(metaData: JSONObject) {
        additionalMetaData = metaData
    }

    /**
     * The service image url (could be channel logo, programme artwork etc.)
     */
    override fun getImageUrl(): String? = theImageUrl

    /**
     * The title of the service (could be channel title or programme name)
     */
    override fun getTitle(): String? = theTitle

    /**
     * The description of the service (could be the channel broadcasters or programme description)
     */
    override fun getDescription(): String? = theDescription

    /**
     * The duration of the service (could be the infinite for live TV or the programme duration)
     */
    override fun getDuration(): Long? = theDuration

    /**
     * Starts empty; getSources hands out this same map, so callers add or change the service's
     * sources through it.
     */
    private val sources: HashMap<SourceType, List<AIMSourceType>> =
        hashMapOf()
    override fun getSources(): HashMap<SourceType, List<AIMSourceType>> = sources

    /**
     * By default a source has not failed and can neither pause nor seek; the setters just
     * overwrite these fields.
     */
    open class Source(
        open var theHqStream: AIMBearerIPType? = null,
        open var theLqStream: AIMBearerIPType? = null,
        open var hasFailed: Boolean = false,
        open var sourceCanPause: Boolean = false,
        open var sourceCanSeek: Boolean = false
    ) : IPSourceType {

        /**
         * A plain network stream does not persist its playback position unless the flag is passed
         * as true.
         */
        open class Stream(
            open var theMediaUrl: String? = null,
            open var theMimeType: String? = null,
            open val persistPlaybackPosition: Boolean = false
        ) : AIMBearerIPType {
            override fun shouldPersistPlaybackPosition(): Boolean = persistPlaybackPosition
            override val mediaUrl: String? get() = theMediaUrl
            override val mimeType: String? get() = theMimeType
            override fun toString(): String = "Stream(MediaUrl=$theMediaUrl, MimeType=$theMimeType)"
        }

        override fun toString(): String = "Source(HqStream=$theHqStream, LqStream=$theLqStream, hasFailed=$hasFailed)"


        /**
         * Hashes the two media urls joined end to end. Kotlin's nullable string plus turns a
         * missing stream or url into the text "null", so a source with no streams hashes
         * "nullnull", and one with only an HQ url "a" hashes "anull".
         */
        override fun getId(): String = (getHQStream()?.mediaUrl + getLQStream()?.mediaUrl).md5()

        override fun getSourceType(): SourceType = SourceType.IP
        override fun setHQStream(stream: AIMBearerIPType?) {
            theHqStream = stream
        }
        override fun getHQStream(): AIMBearerIPType? = theHqStream
        override fun setLQStream(stream: AIMBearerIPType) {
            theLqStream = stream
        }
        override fun getLQStream(): AIMBearerIPType? = theLqStream
        override fun hasFailed(): Boolean = hasFailed
        override fun setFailed(failed: Boolean) {
            hasFailed = failed
        }
        override fun canPause(): Boolean = sourceCanPause
        override fun setCanPause(canPause: Boolean) {
            sourceCanPause = canPause
        }
        override fun canSeek(): Boolean = sourceCanSeek
        override fun setCanSeek(canSeek: Boolean) {
            sourceCanSeek = canSeek
        }
    }

    /**
     * Passes its streams and flags up to Source but defaults pausing and seeking to true.
     */
    class ODSource(
        theHqStream: AIMBearerIPType? = null,
        theLqStream: AIMBearerIPType? = null,
        var theOfflineStream: AIMBearerFileType? = null,
        hasFailed: Boolean = false,
        sourceCanPause: Boolean = true,
        sourceCanSeek: Boolean = true
    ) : Source(
        theHqStream = theHqStream,
        theLqStream = theLqStream,
        hasFailed = hasFailed,
        sourceCanPause = sourceCanPause,
        sourceCanSeek = sourceCanSeek
    ) {

        override fun getSourceType(): SourceType = SourceType.IP_OD
        override fun getOfflineStream(): AIMBearerFileType? = theOfflineStream
        override fun setOfflineStream(stream: AIMBearerFileType?) {
            theOfflineStream = stream
        }

        class ODStream(
            theMediaUrl: String? = null,
            theMimeType: String? = null,
            persistPlaybackPosition: Boolean = true
        ) : Stream(theMediaUrl, theMimeType, persistPlaybackPosition) {
            override fun toString(): String = "ODStream(MediaUrl=$theMediaUrl, MimeType=$theMimeType)"
        }

        class FileStream(
            var theFileUri: Uri? = null,
            var theMimeType: String? = null,
            val persistPlaybackPosition: Boolean = true
        ) : AIMBearerFileType {
            /**
             * Without a uri there is nothing to look for, so the file counts as missing.
             */
            override fun exists(): Boolean {
                if (theFileUri == null) return false
                // Content uris are probed through the content resolver of Player.context; any
                // other uri is checked on the file system by its path.
                return if (isContentFile) {
                    val context = Player.context.get()
                    if (context != null) {
                        try {
                            // Only probing for the file, so the opened stream is closed straight away
                            context.contentResolver.openInputStream(theFileUri!!)?.let { stream ->
                                runCatching { stream.close() }
                            }
                            // Reached once openInputStream returns without throwing, including
                            // when it returns null.
                            true
                        } catch (e: FileNotFoundException) {
                            // File not found but no need to handle an exception
                            false
                        } catch (e: SecurityException) {
                            // Access to the content has been revoked, so it can't be played
                            false
                        }
                    } else {
                        // Without a context the content can't be probed, so the file counts as
                        // missing.
                        false
                    }
                } else {
                    // A uri with no path counts as missing; otherwise the result is File.exists
                    // for that path.
                    theFileUri!!.path?.let {
                        File(it).exists()
                    } ?: false
                }
            }

            override fun shouldPersistPlaybackPosition(): Boolean = persistPlaybackPosition

            override val mediaUri: Uri? get() = theFileUri

            override val mimeType: String? get() = theMimeType

            override fun toString(): String =
                "FileStream(MediaUrl=$theFileUri, MimeType=$theMimeType)"
        }
    }
}
