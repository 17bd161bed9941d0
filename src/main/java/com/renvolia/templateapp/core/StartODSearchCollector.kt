/*
 * Runs a single OD feed in the given scope and relays every job it emits. For each job it updates
 * the startup feed's failed flag and logs the outcome with the feature and feed titles. It then
 * passes the job's data to the callback.
 */
package com.renvolia.templateapp.core

import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.e
import com.renvolia.framework.utils.logging.i
import com.renvolia.templateapp.core.od.ODFeed
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

internal class StartODSearchCollector(private val odFeed: ODFeed,
                              private val feed: Startup.Station.Feed,
                              private val featureTitle : String?,
                              private val feedTitle : String?,
                              private val callback: (List<ODItem>?) -> Unit)
{

    internal suspend fun collect(scope: CoroutineScope) = odFeed.startFeedAsync(scope).openSubscription().consume {

        for(job in this)
        {

            // A null successful counts as a failure, so failed is false only when the job is
            // explicitly successful.
            feed.failed = job.successful != true

            if(job.successful == true)
            {
                i(scope,"$featureTitle : $feedTitle ODFeed refreshed successfully")
                job.data?.toList()?.let { items -> d(items,"num of items : ${items.size}") }
            }
            else
            {
                val exception = job.exception
                if(exception != null) e(exception,exception, "Problem loading $featureTitle : $feedTitle ODFeed")
                else e(scope,"Problem loading $featureTitle : $feedTitle ODFeed")
            }

            // This runs for failed jobs too, so job.data reaches the callback whatever the
            // outcome.
            callback(job.data)

        }

    }

}
