package com.renvolia.framework.player

import com.renvolia.framework.base.advert.AIMProviderAudioAdType

/**
 * Builds an ad service with a single on-demand source whose HQ and LQ streams both point at the
 * ad's media URI and MIME type, so either quality picks the same file.
 */
fun AIMProviderAudioAdType.toService(imageUrl: String?, title: String?, description: String?): SimpleIPAdService =
    SimpleIPAdService(
        imageUrl = imageUrl,
        title = title,
        description = description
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
                // Ads are not seekable, overriding the ODSource default of true; pausing stays
                // allowed.
                setCanSeek(false)
            }
        )
    }
