package com.renvolia.framework.audioplayer.exo

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import okhttp3.CacheControl
import okhttp3.Call

/**
 * [HttpDataSource.Factory] that uses OkHttp to execute HTTP requests.
 * The given headers are set on every created data source.
 */
class OkHttpDataSourceFactory : HttpDataSource.BaseFactory {

    private val callFactory: Call.Factory
    private val userAgent: String?
    private val listener: TransferListener?
    private val cacheControl: CacheControl?
    private val headers: Map<String, String>?

    /**
     * Creates an instance.
     *
     * @param callFactory A [okhttp3.Call.Factory] (typically an [OkHttpClient]) for use by the
     * sources created by the factory.
     * @param userAgent   An optional User-Agent string.
     */
    constructor(callFactory: Call.Factory, userAgent: String?, headers: Map<String, String>?) : this(callFactory, userAgent, null, null, headers)


    /**
     * @param callFactory A [okhttp3.Call.Factory] (typically an [OkHttpClient]) for use
     * by the sources created by the factory.
     * @param userAgent An optional User-Agent string.
     * @param cacheControl An optional [CacheControl] for setting the Cache-Control header.
     */
    constructor(callFactory: Call.Factory, userAgent: String?, cacheControl: CacheControl?, headers: Map<String, String>?) : this(callFactory, userAgent, null, cacheControl, headers)

    /**
     * @param callFactory A [okhttp3.Call.Factory] (typically an [OkHttpClient]) for use
     * @param userAgent An optional User-Agent string.
     * @param listener An optional listener.
     */
    constructor(callFactory: Call.Factory, userAgent: String?, listener: TransferListener?, headers: Map<String, String>?) : this(callFactory, userAgent, listener, null, headers)

    /**
     * @param callFactory A [okhttp3.Call.Factory] (typically an [OkHttpClient]) for use
     * by the sources created by the factory.
     * @param userAgent An optional User-Agent string.
     * @param listener An optional listener.
     * @param cacheControl An optional [CacheControl] for setting the Cache-Control header.
     */
    constructor(
            callFactory: Call.Factory,
            userAgent: String?,
            listener: TransferListener?,
            cacheControl: CacheControl?,
            headers: Map<String, String>?
    ) {
        this.callFactory = callFactory
        this.userAgent = userAgent
        this.listener = listener
        this.cacheControl = cacheControl
        this.headers = headers
    }

    /**
     * The given headers are applied after the source is built, so for the same key they replace a
     * value from the default request properties.
     */
    override fun createDataSourceInternal(defaultRequestProperties: HttpDataSource.RequestProperties): OkHttpDataSource {
        val dataSource = OkHttpDataSource(callFactory, userAgent, cacheControl, defaultRequestProperties)

        setHeadersForDataSource(dataSource, headers)

        // A listener is attached only when one was supplied to the constructor.
        if (listener != null) {
            dataSource.addTransferListener(listener)
        }
        return dataSource
    }

    /**
     * Does nothing when the source or headers are null, or when the source is not an
     * HttpDataSource; each entry is set as a request property, so a later write for the same key
     * wins.
     */
    protected fun setHeadersForDataSource(dataSource: DataSource?, headers: Map<String, String>?) {
        if (dataSource != null && headers != null) {
            if (dataSource is HttpDataSource) {
                for ((key, value) in headers) {
                    dataSource.setRequestProperty(key, value)
                }
            }
        }
    }
}
