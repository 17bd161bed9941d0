package com.renvolia.framework.base.resource

/**
 * HTTP validators of a resource bundled with the app, so a feed can ask the server whether its
 * copy is newer.
 */
class AIMBundledResourceDescriptor(val lastModified: String? = null, val etag: String? = null)
