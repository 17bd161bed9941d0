/*
 * Starts a group of OD feeds in the given scope and listens on their shared result channel. Once
 * the combined job reports that every feed has loaded, it logs whether all of them succeeded. It
 * then hands the items that ODFeedRepo holds for featureId to the callback.
 */
package com.renvolia.templateapp.core

import com.renvolia.framework.feed.startFeedsAsync
import com.renvolia.framework.utils.logging.i
import com.renvolia.templateapp.core.od.ODFeed
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

internal class StartODFeedsCollector(private val odFeeds : ArrayList<ODFeed>,
                                     private val callback: (List<ODItem>?) -> Unit,
                                     private val featureId : String)
{

    internal suspend fun collect(scope: CoroutineScope)
    {

        val feedsJob = scope.startFeedsAsync(odFeeds)

        feedsJob.channel.openSubscription().consume {

            for(job in this)
            {

                // Each received job only triggers this check, and its own value is never read, so
                // completion is judged from feedsJob as a whole.
                if(feedsJob.hasLoadedAllFeeds())
                {
                    // Every feed has reported, so stop listening for further results
                    cancel()
                    i(tag  = feedsJob,message = "OD feeds finished loading")
                    if(feedsJob.haveAllFeedsLoadedSuccessfully()) i(tag  = feedsJob, message =  "All OD feeds loaded successfully")
                    else i(tag  = feedsJob, message =  "Not all OD feeds were able to load")
                    // The items come from the repository, not from the channel.
                    callback(ODFeedRepo.getODItemsForFeature(featureId))
                }

            }

        }

    }

}
