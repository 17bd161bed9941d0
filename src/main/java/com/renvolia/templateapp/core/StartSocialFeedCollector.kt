/*
 * Starts one social feed in the given scope and passes the data of every job it emits to the
 * callback, without checking whether the job succeeded.
 */
package com.renvolia.templateapp.core

import com.renvolia.templateapp.core.social.SocialFeed
import com.renvolia.templateapp.core.social.SocialItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

internal class StartSocialFeedCollector(private val socialFeed: SocialFeed,private val callback: (List<SocialItem>?) -> Unit)
{

    internal suspend fun collect(scope: CoroutineScope) = socialFeed.startFeedAsync(scope).openSubscription().consume {

        for(job in this) callback(job.data)

    }

}
