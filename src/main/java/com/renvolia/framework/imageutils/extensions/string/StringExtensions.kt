/*
 * Builds an image request from a URL string by asking the given RequestFactory for a new provider
 * and setting that URL on it.
 */
package com.renvolia.framework.imageutils.extensions.string

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.renvolia.framework.base.image.AIMImageRequestProvider
import com.renvolia.framework.imageutils.RequestFactory

fun String.loadImage(factory: RequestFactory): AIMImageRequestProvider<BitmapTransformation> = newImageRequestFor(this, factory)

fun newImageRequestFor(imageUrl: String, factory: RequestFactory): AIMImageRequestProvider<BitmapTransformation> = factory.newInstance().setImageUrl(imageUrl)
