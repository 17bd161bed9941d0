package com.renvolia.framework.base.download

import android.graphics.Bitmap

/**
 * What a download's notification shows; [progress] is 0 to 100.
 */
class AIMDownloadNotificationDetail(
    val id: Int,
    val startTimeMs: Long,
    val largeImageUrl: String?,
    var largeImage: Bitmap?,
    val tickerText: String?,
    val messageText: String?,
    val messageTitle: String?,
    val progress: Int
)
