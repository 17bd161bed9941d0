/*
 * Works as a fluent builder. Every setter returns the provider typed with the same Transform, so
 * calls can be chained before a load. A load goes either straight into an ImageView, or to an
 * AIMImageTarget using a Context. Errors can be shown from a resource or from a URL, and
 * setErrorImageUrl also accepts null. Transforms come wrapped in AIMTransform, with a separate one
 * for the error image. loadBlocking takes its own URL argument and returns a nullable Uri instead
 * of delivering to a view or target.
 */
package com.renvolia.framework.base.image

import android.content.Context
import android.net.Uri
import android.widget.ImageView

/**
 * One image request, built up by its setters and run by a load call.
 */
interface AIMImageRequestProvider<Transform> {
    fun setImageUrl(url: String): AIMImageRequestProvider<Transform>
    fun setMaxHeight(height: Int): AIMImageRequestProvider<Transform>
    fun setMaxWidth(width: Int): AIMImageRequestProvider<Transform>
    fun setErrorImageRes(res: Int): AIMImageRequestProvider<Transform>
    fun setErrorImageUrl(url: String?): AIMImageRequestProvider<Transform>
    fun setTransform(transform: AIMTransform<Transform>): AIMImageRequestProvider<Transform>
    fun setErrorTransform(transform: AIMTransform<Transform>): AIMImageRequestProvider<Transform>
    fun setImageHeight(height: Int): AIMImageRequestProvider<Transform>
    fun setImageWidth(width: Int): AIMImageRequestProvider<Transform>
    fun setImageColor(color: Int): AIMImageRequestProvider<Transform>
    fun setImageAlpha(alpha: Float): AIMImageRequestProvider<Transform>
    fun load(imageView: ImageView)
    fun load(context: Context, target: AIMImageTarget)
    fun loadBlocking(context: Context, url: String): Uri?
}
