/*
 * Holds the advert provider an app has chosen. It is null until a provider is set.
 */
package com.renvolia.framework.base.advert

open class AIMAdConfig(open var advertProvider: AIMAdProviderType? = null)
