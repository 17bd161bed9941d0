/*
 * A provider is made for a config through newInstance, started for a feed handler and later
 * released. getInputStreamFromDisk may return null.
 */
package com.renvolia.framework.base.feed

import java.io.InputStream

interface AIMFeedProviderType<Config : AIMFeedProviderConfig> {
    var config: Config
    val feedName: String
    fun newInstance(providerConfig: Config): AIMFeedProviderType<Config>
    fun start(feedHandler: AIMFeedHandlerType<*>): AIMFeedProviderResult
    fun release()
    fun getInputStreamFromDisk(): InputStream?
}
