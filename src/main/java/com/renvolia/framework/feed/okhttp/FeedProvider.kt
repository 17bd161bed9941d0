/*
 * Runs one HTTP request per provider instance through OkHttp and reports the outcome as an
 * AIMFeedProviderResult carrying a stream, response code and server clock data. start assembles
 * headers, including If-Modified-Since and If-None-Match values kept by the feed handler, rewrites
 * the host through DynamicHostManager, derives a client with per-feed timeouts and executes the
 * call synchronously while a scheduled task cancels it after timeoutLoadMs. With caching on, a
 * successful body is written to a file in filesDir whose name comes from the md5 of url plus
 * version, and a 304 is answered from that file or else from the raw resource. OkHttpFeed.init
 * must run before construction, and the kept response body stays open until release.
 */
package com.renvolia.framework.feed.okhttp

import android.content.Context
import android.content.res.Resources
import com.renvolia.framework.base.feed.AIMFeedHandlerType
import com.renvolia.framework.base.feed.AIMFeedProvider
import com.renvolia.framework.base.feed.AIMFeedProviderResult
import com.renvolia.framework.base.feed.HttpMethod
import com.renvolia.framework.utils.buildconfig.getVersionCode
import com.renvolia.framework.utils.buildconfig.getVersionName
import com.renvolia.framework.utils.dynamichost.DynamicHostManager
import com.renvolia.framework.utils.extensions.md5
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.e
import com.renvolia.framework.utils.logging.i
import com.renvolia.framework.utils.logging.v
import com.renvolia.framework.utils.logging.w
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.buffer
import okio.sink

class FeedProvider : AIMFeedProvider<ProviderConfig> {

    companion object {

        /**
         * Shared base client; buildClient derives each request's client from it with newBuilder,
         * so per-feed timeouts and interceptors never change this instance.
         */
        var staticClient = OkHttpClient()

    }

    override var feedConfig: ProviderConfig
    override var config: ProviderConfig
        get() = feedConfig
        set(value) {
            feedConfig = value
        }

    /**
     * Reassigned on every start, so it is only set once start has run.
     */
    private lateinit var client: OkHttpClient

    /**
     * Stays null when the config has no post data; POST, PUT and PATCH then add no body, and the
     * request keeps the builder's default GET method.
     */
    private var postData: RequestBody? = null

    /**
     * Held weakly so the provider does not keep the Context alive; start returns an empty result
     * once it has been collected.
     */
    private var contextRef: WeakReference<Context>
    /**
     * Kept after start so release can close it later.
     */
    private var responseBody: ResponseBody? = null

    private val context: Context?
        get() = contextRef.get()

    override val feedName: String
        get() = feedConfig.feedName

    constructor(providerConfig: ProviderConfig = ProviderConfig.defaultConfig) : super(providerConfig) {
        this.feedConfig = providerConfig
        // OkHttpFeed.context is lateinit, so constructing a provider before OkHttpFeed.init throws
        // UninitializedPropertyAccessException.
        contextRef = OkHttpFeed.context
    }

    override fun newInstance(providerConfig: ProviderConfig): FeedProvider = FeedProvider(providerConfig)

    override fun start(feedHandler: AIMFeedHandlerType<*>): AIMFeedProviderResult {
        i(this, feedConfig.feedName, "start")

        val result = AIMFeedProviderResult()

        val context = context ?: return result

        var cacheFilename: String? = null
        // The name is also computed when only a raw resource is configured, since the
        // conditional-header check below accepts that case.
        if (feedConfig.cache || feedConfig.res >= 0) {
            cacheFilename = getFilenameFromUrl(md5(versionedUrl))
        }
        val headerMap = HashMap(feedConfig.headerBuilder.build())
        if (feedConfig.useIfModifiedSinceHeader && feedConfig.cache) {
            // cacheFilename is non-null here because cache being true already ran the assignment
            // above.
            val cacheFile = File(context.filesDir, cacheFilename)
            // A resource id of zero or more also allows conditional headers without a cache file,
            // since a 304 can still be answered from the resource through getInputStreamFromDisk.
            if (cacheFile.exists() || feedConfig.res >= 0) {
                val dateString = feedHandler.getModifiedDateFor(md5(versionedUrl))
                // These keys are written into a copy of the header builder's map, so they apply to
                // this request only.
                if (dateString != null) headerMap["If-Modified-Since"] = dateString

                val etag = feedHandler.getEtagFor(md5(versionedUrl))
                if (etag != null) headerMap["If-None-Match"] = etag
            }
        }

        val headers = Headers.Builder()
        for ((key, value) in headerMap) headers.add(key, value)

        // Headers.add appends rather than replaces, so these coexist with any same-named entries
        // from the header map.
        if (config.includeAppMetaDataInHeader) {
            headers.add("AIM-App-Platform", "Android")
            headers.add("AIM-App-Name", context.getString(R.string.app_name))
            headers.add("AIM-App-Version-Name", getVersionName(context))
            headers.add("AIM-App-Version-Code", getVersionCode(context).toString())
        }

        // This can overwrite feedConfig's read and connect timeouts, so it must run before
        // buildClient reads them.
        val urlString = applyDynamicHost(feedConfig.url)

        client = buildClient()

        val request = Request.Builder()
        request.url(urlString)
        request.headers(headers.build())
        // The body's media type comes from headerMap, looked up by the exact key "Content-Type".
        if (feedConfig.postData != null) setPostData(feedConfig.postData, headerMap)
        when (feedConfig.method) {
            HttpMethod.GET -> {
                request.get()
            }
            HttpMethod.POST -> {
                postData?.let { request.post(it) }
            }
            HttpMethod.PUT -> {
                postData?.let { request.put(it) }
            }
            HttpMethod.DELETE -> {
                // DELETE falls back to a bodyless request when there is no post data; HEAD never
                // sends a body.
                postData?.let { request.delete(it) } ?: request.delete()
            }
            HttpMethod.HEAD -> {
                request.head()
            }
            HttpMethod.PATCH -> {
                postData?.let { request.patch(it) }
            }
        }

        val req = request.build()
        val messageDate = Date()
        // Taken before execute, so the measured response time covers connecting and waiting for
        // headers.
        val time = messageDate.time
        val call = client.newCall(req)

        // Cancel the call if it is still running once the load timeout has passed
        val executorService = Executors.newScheduledThreadPool(1)
        // Cancelling makes execute throw an IOException, which the catch below logs, leaving the
        // result unsuccessful.
        executorService.schedule(Runnable {
            if (call.isCanceled().not()) {
                e(this, feedConfig.feedName, "Request timeout :- " + feedConfig.timeoutLoadMs + "ms")
                call.cancel()
            }
        }, feedConfig.timeoutLoadMs, TimeUnit.MILLISECONDS)

        try {

            i(this, feedConfig.feedName, "#######################################################")
            i(this, feedConfig.feedName, "Request: ")
            logHeaders(req.headers)
            i(this, feedConfig.feedName, "Url: " + urlString)
            i(this, feedConfig.feedName, "Type: " + req.method)
            if (postData != null) {
                // Logs the raw configured post data, unlike Authorization, which logHeaders masks.
                d(this, feedConfig.feedName, "Post data: " + feedConfig.postData)
            }
            i(this, feedConfig.feedName, "-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-")

            val response = call.execute()
            responseBody = response.body

            i(this, feedConfig.feedName, "#######################################################")
            i(this, feedConfig.feedName, "Response: ")
            i(this, feedConfig.feedName, "Response code: " + response.code)
            result.responseCode = response.code
            logHeaders(response.headers)
            i(this, feedConfig.feedName, "-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-")

            val responseTime = Date().time - time

            // Only a 2xx response records a response time; a 304 is skipped and any other code
            // marks the host with an error, while thrown exceptions reach neither.
            if (feedConfig.hostType != null) {
                feedConfig.hostType?.let {
                    if (response.isSuccessful)
                        DynamicHostManager.setResponseTime(it, urlString, responseTime)
                    else if (response.code == 304) {
                        v(it, feedConfig.feedName, "Response code 304 skipping DynamicHostManager update")
                    } else {
                        DynamicHostManager.setError(it, urlString)
                    }
                }
            }
            if (responseBody == null) {
                d(this, feedConfig.feedName, "Body is null")
            } else {
                when {
                    // 304 means the server copy is unchanged, so the stored file or resource is
                    // returned; if neither exists the result is successful with a null stream.
                    response.code == 304 -> {
                        result.successful = true
                        result.inputStream = getInputStreamFromDisk()
                    }
                    response.isSuccessful -> {
                        result.successful = true
                        result.inputStream = handleResponse(context, response, feedHandler)
                    }
                    else -> {
                        val errorString = "Request was not successful, code: ${response.code} :- ${response.message}"
                        result.exception = Exception(errorString)
                        // string() reads and consumes the error body.
                        e(this, feedConfig.feedName, "Error response: ${responseBody?.string()}")
                    }
                }
            }

            // For example, a Date header parsing to 1,000,000 ms while the local clock reads
            // 1,000,500 gives an offset of 500; with no parsable Date the offset is 0.
            result.httpServerOffset = getServerOffsetMs(response)
            result.httpServerTime = getServerTimeMs(response)
        } catch (ex: Exception) {
            e(this, ex, feedConfig.feedName, "Network Error " + ex.localizedMessage)
        } finally {
            // shutdownNow drops the pending cancel task when the call finishes before the timeout.
            executorService.shutdownNow()
        }

        return result
    }

    private fun logHeaders(headers: Headers?) {
        headers ?: return
        for (i in 0 until headers.size) {
            // The name match ignores case, so any spelling of Authorization is masked in logs.
            val value = if (headers.name(i).equals("Authorization", ignoreCase = true)) "****" else headers.value(i)
            d(this, feedConfig.feedName, headers.name(i) + " : " + value)
        }
    }

    /**
     * When caching is off the returned stream is this body's byteStream, so callers must finish
     * reading before release.
     */
    override fun release() {
        i(this, feedConfig.feedName, "Release")
        responseBody?.close()
    }

    /**
     * Locale.UK keeps English day and month names parsing the same whatever the device locale is.
     */
    private val sdf = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.UK)

    private fun getServerTimeMs(response: Response): Long? {
        return try {
            response.header("Date")?.let { sdf.parse(it)?.time }
        } catch (ex: Exception) {
            e(this, feedName, "httpServerTime: null (Unknown)")
            null
        }
    }

    private fun getServerOffsetMs(response: Response): Long {
        // Missing or unparsable Date yields 0 instead of null.
        val time = getServerTimeMs(response) ?: return 0
        val now = System.currentTimeMillis()
        return now - time
    }

    /**
     * Swaps only the host, keeping protocol, port and path with query; if getHost returns null or
     * parsing throws, the original url is used.
     */
    private fun applyDynamicHost(url: String): String {

        var urlString = url

        if (feedConfig.hostType != null) {
            try {
                val urlBits = URL(url)
                val host = DynamicHostManager.getHost(feedConfig.hostType!!) ?: return url
                urlString = URL(urlBits.protocol, host.hostName, urlBits.port, urlBits.file).toString()
                // host.timeout is in seconds; for example 5 becomes 5000 ms, and the value is
                // written into feedConfig so it persists for later starts.
                feedConfig.timeoutReadMs = host.timeout * 1000L
                feedConfig.timeoutConnectMs = host.timeout * 1000L
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        return urlString
    }

    /**
     * With caching on, the body is written to disk and a FileInputStream over the file is
     * returned; otherwise the live body stream is returned.
     */
    private fun handleResponse(context: Context, response: Response, feedHandler: AIMFeedHandlerType<*>): InputStream? {
        var inputStream: InputStream? = null

        if (feedConfig.cache) {
            val md5 = md5(versionedUrl)
            val cacheFilename = getFilenameFromUrl(md5)

            val outFile = File(context.filesDir, cacheFilename)

            try {
                d(this, feedName, "Written to cache")
                d(this, feedName, "cacheFilename: " + cacheFilename)
                val sink = outFile.sink().buffer()
                sink.writeAll(response.body?.source()!!)
                sink.close()
                // The validators are stored after the file write completes, so a failed write
                // stores neither.
                saveModifiedDate(response, feedHandler, md5)
                saveETag(response, feedHandler, md5)

                inputStream = FileInputStream(outFile)
            } catch (ex: IOException) {
                e(this, ex, feedName, "Failed to load from cache: ")
                // On a write failure the body stream is returned directly instead of the file.
                inputStream = response.body?.byteStream()
            }

        } else {
            inputStream = response.body?.byteStream()
        }

        return inputStream
    }

    private fun saveETag(response: Response, feedHandler: AIMFeedHandlerType<*>, md5url: String) {
        response.header("ETag")?.let { feedHandler.setEtagFor(md5url, it) }
    }

    private fun saveModifiedDate(response: Response, feedHandler: AIMFeedHandlerType<*>, md5url: String) {
        response.header("Last-Modified")?.let { feedHandler.setLastModifiedFor(md5url, it) }
    }

    /**
     * The cache file takes priority; the raw resource is only tried when no cache stream is found.
     */
    override fun getInputStreamFromDisk(): InputStream? {

        getInputStreamForCache()?.let { return it }

        return getInputStreamForResource(this.feedConfig.res)
    }

    private fun getInputStreamForCache() : InputStream? {
        if (feedConfig.cache) {
            context?.let {
                i(this, feedName, "Loading from cache...")
                val md5 = md5(versionedUrl)
                val cacheFilename = getFilenameFromUrl(md5)

                val inFile = File(it.filesDir, cacheFilename)

                if (inFile.exists()) {
                    return FileInputStream(inFile)
                } else {
                    d(this, feedName, "Cannot find in cache...")
                }
            }
        }
        return null
    }

    /**
     * An id that names no raw resource raises Resources.NotFoundException, which is caught so the
     * method returns null.
     */
    private fun getInputStreamForResource(configCacheResourceId: Int) : InputStream? {
        i(this, feedName, "Loading from resource...")

        try {
            return context?.resources?.openRawResource(configCacheResourceId)
        } catch (e: Resources.NotFoundException) {
            w(this, e, feedName, "Can't find resource")
        } catch (e: NullPointerException) {
            w(this, e, feedName, "Can't find resource")
        }
        return null
    }

    private fun setPostData(postData: String?, headers: HashMap<String, String>) {
        if (headers["Content-Type"] != null) {
            // An unparsable type makes toMediaTypeOrNull return null, giving a body with no media
            // type.
            this.postData = postData!!.toRequestBody(headers["Content-Type"]!!.toMediaTypeOrNull())
        } else {
            this.postData = postData!!.toRequestBody("text/plain".toMediaTypeOrNull())
        }
    }

    private val version: Int
        get() {
            return feedConfig?.let {
                it.version
            } ?: 0
        }

    private val versionedUrl: String
        get() = feedConfig.url + version

    private fun getFilenameFromUrl(url: String): String {
        try {
            // URL-encoding keeps the name usable as a single file name inside filesDir.
            return URLEncoder.encode(url, "UTF-8")
        } catch (e: Exception) {
            // Fall back to a fixed cache file name
        }
        // Every feed that reaches this path shares this one name.
        return "temp.cache"
    }

    private fun buildClient(): OkHttpClient {
        val builder = staticClient.newBuilder()
        builder.readTimeout(feedConfig.timeoutReadMs, TimeUnit.MILLISECONDS)
        builder.writeTimeout(feedConfig.timeoutWriteMs, TimeUnit.MILLISECONDS)
        builder.connectTimeout(feedConfig.timeoutConnectMs, TimeUnit.MILLISECONDS)

        // Added as network interceptors, so they run only for requests that reach the network.
        feedConfig.interceptors?.forEach {
            builder.addNetworkInterceptor(it)
        }

        return builder.build()
    }
}
