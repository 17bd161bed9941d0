/*
 * Base provider that also declares an abstract, mutable feedConfig of its Config type.
 */
package com.renvolia.framework.base.feed

abstract class AIMFeedProvider<Config : AIMFeedProviderConfig>(config: Config) : AIMFeedProviderType<Config> {
    abstract var feedConfig: Config
}
