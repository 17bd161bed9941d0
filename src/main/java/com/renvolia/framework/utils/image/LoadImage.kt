package com.renvolia.framework.utils.image

import com.renvolia.framework.base.image.AIMImageRequestFactory
import com.renvolia.framework.base.image.AIMImageRequestProvider

/**
 * A new image request from the factory for this URL.
 */
fun String.loadImage(factory: AIMImageRequestFactory): AIMImageRequestProvider<*> =
    requireNotNull(factory.newInstance()) { "Image request factory gave no request" }.setImageUrl(this)
