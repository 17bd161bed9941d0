/*
 * A file bearer with a nullable Uri and MIME type, plus an exists check.
 */
package com.renvolia.framework.base.player

import android.net.Uri

/**
 * A bearer stored on the device.
 */
interface AIMBearerFileType : AIMBearerType {
    val mediaUri: Uri?
    val mimeType: String?
    fun exists(): Boolean
}
