/*
 * AIMPlayerProviderRouterType extends this; getBearerForSource may return null, while play needs a
 * non-null bearer.
 */
package com.renvolia.framework.base.player

import android.content.Context

/**
 * The router's bearer lookup and play call, declared in Kotlin so that callers may name the
 * arguments.
 */
interface AIMPlayerProviderRouterPlayback {
    fun getBearerForSource(activity: Context, service: AIMServiceType, source: AIMSourceType): AIMBearerType?

    fun play(stream: AIMBearerType, source: AIMSourceType, service: AIMServiceType, startPosition: Long)
}
