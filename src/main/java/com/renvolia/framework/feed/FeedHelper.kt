package com.renvolia.framework.feed

import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.base.feed.AIMFeedHandlerResult
import com.renvolia.framework.base.feed.AIMFeedHandlerType
import com.renvolia.framework.base.feed.AIMFeedProviderResult
import com.renvolia.framework.base.feed.AIMFeedProviderType
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor
import com.renvolia.framework.utils.extensions.ioJob
import com.renvolia.framework.utils.extensions.ioTaskAsync
import com.renvolia.framework.utils.extensions.md5
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.e
import com.renvolia.framework.utils.logging.i
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FeedHelper<DataType> {

    private var runningTask: Deferred<Unit>? = null

    private val parseMutex = Mutex()

    /**
     * Start loading a new feed
     *
     * @param parentScope the [CoroutineScope] to launch this feed task in on the IO context
     * @param channel the [BroadcastChannel] to send the found data to
     * @param provider the [AIMFeedProviderType] to load the new feed data from
     * @param handlerResult the [AIMFeedHandlerResult] to store the found data in
     * @param feedConfig the [AIMFeedConfig] to use for the feed parameters
     * @param onRequest the callback to notify when a request occurs
     */
    fun startFeedAsync(
        parentScope: CoroutineScope, channel: BroadcastChannel<AIMFeedHandlerResult<DataType>>,
        provider: AIMFeedProviderType<*>, handler: AIMFeedHandlerType<DataType>,
        feedConfig: AIMFeedConfig,
        handlerResult: AIMFeedHandlerResult<DataType>, onRequest: () -> Unit = {}
    ): Deferred<Unit> = ioTaskAsync(parentScope) {

        // Checked before any work so a closed channel or a cancelled parent stops the schedule
        // without clearing or re-requesting the feed.
        if (channel.isClosedForSend || !isActive)
            return@ioTaskAsync

        feedConfig.bundledResourceDescriptor?.let {
            processBundledResourceDescriptor(it, handler, provider.config.url, provider.config.version)
        }

        d(provider.feedName, "startFeedAsync")
        i(provider.feedName, "Feed loading strategy :- ${feedConfig.loadingStrategy}")

        // clear the previous feed result
        handlerResult.clear()

        // notify that a request is being made
        onRequest()

        // start the feed provider and wait for the result
        providerResult = startProvider(parentScope, provider, feedConfig, channel, handler, handlerResult)

        // copy the response details into the handler result
        handlerResult.responseCode = providerResult.responseCode
        // Copied before parsing so the handler can read the server time details from handlerResult
        // while parsing.
        handlerResult.httpServerOffset = providerResult.httpServerOffset
        handlerResult.httpServerTime = providerResult.httpServerTime

        // and process the data response
        parseMutex.withLock { parseFeed(provider.feedName, providerResult, handler, handlerResult) }

        // Checked again after the provider call and parsing, since the channel may have closed or
        // the task been cancelled while the request was in flight. Sending on a closed channel
        // would throw.
        if (channel.isClosedForSend || !isActive)
            return@ioTaskAsync

        // once the provided has parsed the data and stored it in the handler result, send it down the channel
        channel.send(handlerResult)

        // if updating is enabled (feedConfig.updateIntervalMs != -1L) recursively launch
        if (feedConfig.updateIntervalMs != -1L) {
            // Each cycle launches a fresh task after the delay instead of looping. runningTask
            // always holds the newest one, so stopFeed cancels the pending cycle. An interval of
            // -1 runs the feed once.
            delay(feedConfig.updateIntervalMs)
            runningTask = startFeedAsync(parentScope, channel, provider, handler, feedConfig, handlerResult, onRequest)
        }
    }.also { runningTask = it }

    private fun processBundledResourceDescriptor(
        bundledResourceDescriptor: AIMBundledResourceDescriptor,
        handler: AIMFeedHandlerType<DataType>,
        url: String, version: Int
    ) {
        val lastModifiedBundle = bundledResourceDescriptor.lastModified
        val etagBundle = bundledResourceDescriptor.etag

        // The key for stored validators is the md5 of the url joined with the version. Changing
        // either gives a new key, so the bundle values are seeded again for it.
        val hash = "$url$version".md5()
        if (hash.isNotEmpty()) {
            // if there is no last-modified for this hash, set the one from the bundle
            if (!lastModifiedBundle.isNullOrEmpty()) {
                // Bundle values are only a fallback. A last-modified value already stored for this
                // key is never overwritten by the bundled one.
                if (handler.getModifiedDateFor(hash).isNullOrEmpty()) {
                    handler.setLastModifiedFor(hash, lastModifiedBundle)
                }
            }
            // also check for etag
            if (!etagBundle.isNullOrEmpty()) {
                // Same rule for the etag: the bundled value is used only when none is stored for
                // this key.
                if (handler.getEtagFor(hash).isNullOrEmpty()) {
                    handler.setEtagFor(hash, etagBundle)
                }
            }
        }
    }

    /**
     * In memory copy of the most recent providerResult
     */
    private var providerResult: AIMFeedProviderResult = AIMFeedProviderResult()

    suspend fun startProvider(
        parentScope: CoroutineScope,
        provider: AIMFeedProviderType<*>,
        feedConfig: AIMFeedConfig,
        channel: BroadcastChannel<AIMFeedHandlerResult<DataType>>,
        handler: AIMFeedHandlerType<DataType>,
        handlerResult: AIMFeedHandlerResult<DataType>
    ) = when (feedConfig.loadingStrategy) {
        LoadingStrategy.NETWORK_FALLBACK_TO_DISK -> startProviderNetworkFallbackToDisk(provider, feedConfig, handler)
        LoadingStrategy.DISK_THEN_NETWORK -> startProviderDiskThenNetwork(
            parentScope,
            provider,
            feedConfig,
            channel,
            handler,
            handlerResult
        )
        LoadingStrategy.NETWORK_ONLY -> startProviderNetworkOnly(provider, feedConfig, handler)
        LoadingStrategy.DISK_ONLY -> startProviderDiskOnly(provider)
    }

    // region startProvider - NETWORK_FALLBACK_TO_DISK

    suspend fun startProviderNetworkFallbackToDisk(
        provider: AIMFeedProviderType<*>,
        feedConfig: AIMFeedConfig,
        handler: AIMFeedHandlerType<DataType>
    ): AIMFeedProviderResult {
        // start the feed provider and wait for the result
        val networkResult = startProviderNetworkAttempt(0, provider, null, feedConfig, handler)
        // if the network provider was unsuccessful, get the disk stream
        if (networkResult.successful != true)
            // Only the stream is replaced. The response code and other fields of the failed
            // network result are kept, so the caller still sees the network failure details
            // alongside disk data.
            networkResult.inputStream = provider.getInputStreamFromDisk()
        return networkResult
    }

    // endregion startProvider - NETWORK_FALLBACK_TO_DISK

    // region startProvider - DISK_THEN_NETWORK

    suspend fun startProviderDiskThenNetwork(
        parentScope: CoroutineScope, provider: AIMFeedProviderType<*>,
        feedConfig: AIMFeedConfig, channel: BroadcastChannel<AIMFeedHandlerResult<DataType>>,
        handler: AIMFeedHandlerType<DataType>, handlerResult: AIMFeedHandlerResult<DataType>
    ): AIMFeedProviderResult {
        // create a disk input stream reader
        val diskReader = AIMFeedProviderResult(successful = false)
        diskReader.inputStream = provider.getInputStreamFromDisk()
        // Disk success means only that a stream exists. It does not mean its contents parse.
        diskReader.successful = diskReader.inputStream != null
        if (diskReader.successful == true) {
            // The disk result is returned at once and parsed and sent by the caller first. This
            // job then loads the network copy, parses it into the same handlerResult and sends it
            // again, so a receiver can get two results per cycle.
            ioJob(parentScope) {
                // disk was successful, start the provider to load from the network
                val networkResult = startProviderNetworkAttempt(0, provider, null, feedConfig, handler)
                // process the data reply
                if (networkResult.successful == true) parseMutex.withLock {
                    parseFeed(provider.feedName, networkResult, handler, handlerResult)
                    if (!channel.isClosedForSend) {
                        // once the provided has parsed the data and stored it in the handler result, send it down the channel
                        channel.send(handlerResult)
                    }
                }
            }
        } else {
            // disk reading failed so try the network from here
            return startProviderNetworkAttempt(0, provider, diskReader, feedConfig, handler)
        }
        // return the disk result
        return diskReader
    }

    // endregion startProvider - DISK_THEN_NETWORK

    // region startProvider - NETWORK_ONLY

    suspend fun startProviderNetworkOnly(
        provider: AIMFeedProviderType<*>,
        feedConfig: AIMFeedConfig,
        handler: AIMFeedHandlerType<DataType>
    ) = startProviderNetworkAttempt(0, provider, null, feedConfig, handler)
    // endregion startProvider - NETWORK_ONLY

    // region startProvider - DISK_ONLY

    fun startProviderDiskOnly(provider: AIMFeedProviderType<*>): AIMFeedProviderResult {
        val diskReader = AIMFeedProviderResult(successful = false)
        diskReader.inputStream = provider.getInputStreamFromDisk()
        diskReader.successful = diskReader.inputStream != null
        return diskReader
    }
    // endregion startProvider - DISK_ONLY

    suspend fun startProviderNetworkAttempt(
        attempt: Int,
        provider: AIMFeedProviderType<*>,
        networkResult: AIMFeedProviderResult? = null,
        feedConfig: AIMFeedConfig,
        handler: AIMFeedHandlerType<DataType>
    ): AIMFeedProviderResult = try {
        provider.start(handler).let {
            // A result not marked successful, including a null flag, goes through the retry path
            // even when no exception was thrown.
            if (it.successful == true) it else {
                val error = Exception("Error loading feed")
                e(error.message ?: "")
                handleFeedLoadError(
                    provider,
                    it,
                    attempt,
                    error,
                    feedConfig,
                    handler
                )
            }
        }
    } catch (ex: Exception) {
        // A thrown exception retries with the result passed in by the caller, not a fresh provider
        // result. That result can be null or the disk reader, which decides whether shouldRetryOn
        // sees a 4xx code.
        e(ex, "Error loading feed")
        handleFeedLoadError(
            provider,
            networkResult,
            attempt,
            ex,
            feedConfig,
            handler
        )
    }

    suspend fun handleFeedLoadError(
        provider: AIMFeedProviderType<*>,
        networkResult: AIMFeedProviderResult? = null,
        attempt: Int,
        ex: Throwable?,
        feedConfig: AIMFeedConfig,
        handler: AIMFeedHandlerType<DataType>
    ): AIMFeedProviderResult {
        // Stops when the attempt count reaches maxLoadErrors or the result has a 4xx code. With
        // maxLoadErrors = 3 there are up to four calls: attempt 0 plus retries 1, 2 and 3.
        if (attempt >= feedConfig.maxLoadErrors || !shouldRetryOn(networkResult)) {
            if (attempt >= feedConfig.maxLoadErrors)
                i(provider.feedName, "Exceeded max load errors")
            else if (!shouldRetryOn(networkResult))
                i(provider.feedName, "Will not attempt retry, sender is in error")
            // Returns the provider's own result when one exists, so its response code is kept. A
            // failure result carrying the exception is built only when no result is known.
            return networkResult ?: AIMFeedProviderResult(successful = false, exception = ex)
        } else {
            i(provider.feedName, "Retrying...")
            // Fixed short pause between retries. There is no backoff, so total retry time grows
            // linearly with maxLoadErrors.
            delay(300)
            return startProviderNetworkAttempt(attempt + 1, provider, networkResult, feedConfig, handler)
        }
    }

    /**
     * Returns true if the sender did not throw an error, e.c. the response got a response which was not in the 400 > 499 range
     * @return true if the result is not in status codeError range
     */
    private fun shouldRetryOn(result: AIMFeedProviderResult?) = result?.responseCode !in 400..499

    /**
     * Try to parse the feed data found in the provider result and stores it in the handler result
     *
     * @param name the name of the feed being parsed (for logging)
     * @param providerResult the [AIMFeedProviderResult] containing the found feed data
     * @param handlerResult the [AIMFeedHandlerResult] to store the data in from parsing [providerResult]
     */
    fun parseFeed(
        name: String,
        providerResult: AIMFeedProviderResult,
        handler: AIMFeedHandlerType<DataType>,
        handlerResult: AIMFeedHandlerResult<DataType>
    ) = providerResult.inputStream?.let {
        try {
            // pass the stream onto the provided feed handler to do what it needs to do with the data
            handler.onParseData(providerResult, handlerResult)
            // Success is set only after the handler returns without throwing. Partial data the
            // handler wrote before an exception stays in handlerResult alongside the exception.
            handlerResult.successful = true
        } catch (ex: Exception) {
            it.e(ex, name, "Error parsing the feed")
            handlerResult.exception = ex
            handlerResult.successful = false
        }

        // the feed can only be called successful if the raw input stream was not null
        handlerResult
    } ?: handlerResult.apply { successful = false }

    /**
     * Stop the current feed schedule - if there is one
     */
    fun stopFeed() {
        // Only the latest scheduled cycle is cancelled. A DISK_THEN_NETWORK network job started
        // with ioJob on the parent scope is not tracked here and can still send afterwards.
        runningTask?.cancel()
    }

}
