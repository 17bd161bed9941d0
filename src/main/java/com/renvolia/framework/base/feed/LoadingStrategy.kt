/*
 * Sets the order of network and disk reads; AIMFeedConfig defaults to NETWORK_FALLBACK_TO_DISK.
 */
package com.renvolia.framework.base.feed

enum class LoadingStrategy { NETWORK_FALLBACK_TO_DISK, DISK_THEN_NETWORK, NETWORK_ONLY, DISK_ONLY }
