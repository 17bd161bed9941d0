/*
 * Describes an advert's media by its Uri and MIME type, either of which may be null.
 */
package com.renvolia.framework.base.advert

import android.net.Uri

/**
 * An audio advert to play before a service.
 */
interface AIMProviderAudioAdType {
    val mediaUri: Uri?
    val mimeType: String?
}
