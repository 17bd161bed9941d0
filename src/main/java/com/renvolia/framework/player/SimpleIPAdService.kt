/*
 * Represents an audio ad as a playable SimpleIPService. The subclass redeclares the constructor
 * properties and passes them to its parent, and toService fills one in from an ad.
 */
package com.renvolia.framework.player

import com.renvolia.framework.base.advert.AIMProviderAudioAdType

class SimpleIPAdService(
    override var theId: String? = null,
    override var theImageUrl: String? = null,
    override var theTitle: String? = null,
    override var theDescription: String? = null,
    override var theDuration: Long? = -1L
) : SimpleIPService(
    theId, theImageUrl, theTitle, theDescription, theDuration
)

/**
 * The id is left null and the duration at -1. The high- and low-quality streams both use the ad's
 * media URI and mime type, so either choice plays the same media.
 */
fun AIMProviderAudioAdType.toService(imageUrl: String?, title: String?, description: String?): SimpleIPAdService =
    SimpleIPAdService(
        theImageUrl = imageUrl,
        theTitle = title,
        theDescription = description
    ).apply {
        addSource(
            SimpleIPService.ODSource(
                theHqStream = SimpleIPService.ODSource.ODStream(
                    theMediaUrl = this@toService.mediaUri?.toString(),
                    theMimeType = this@toService.mimeType
                ),
                theLqStream = SimpleIPService.ODSource.ODStream(
                    theMediaUrl = this@toService.mediaUri?.toString(),
                    theMimeType = this@toService.mimeType
                )
            ).apply {
                setCanSeek(false)
            }
        )
    }

