/*
 * A feed that is its own AIMFeedHandlerType and has a reassignable config. It starts in one of two
 * ways: by suspending for a single result, or by returning a BroadcastChannel of results. Both run
 * within a parent CoroutineScope.
 */
package com.renvolia.framework.base.feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BroadcastChannel

abstract class AIMFeed<DataType>(feedConfig: AIMFeedConfig) : AIMFeedHandlerType<DataType> {
    open var feedConfig: AIMFeedConfig = feedConfig
    abstract val handlerResult: AIMFeedHandlerResult<DataType>
    abstract fun stopFeed()
    abstract suspend fun startFeedAsync(parentScope: CoroutineScope): BroadcastChannel<AIMFeedHandlerResult<DataType>>
    abstract suspend fun startFeedSync(parentScope: CoroutineScope): AIMFeedHandlerResult<DataType>
}
