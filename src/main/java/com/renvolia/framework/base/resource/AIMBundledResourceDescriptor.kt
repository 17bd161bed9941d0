package com.renvolia.framework.base.resource

/**
 * The HTTP validators of a resource bundled with the app (the copy a feed falls back to).
 */
interface AIMBundledResourceDescriptor {
    val lastModified: String?
    val etag: String?
}
