/*
 * Builds one Glide request from the values recorded by the chained setters and runs it in one of
 * three ways: into an ImageView, into an AIMImageTarget callback, or as a blocking download. Each
 * setter only stores a value and returns the same Provider, so nothing loads until a load call.
 * request() builds the whole request again on every load, so one Provider can load again after
 * further setters. The main request and the error request share the sizing rule in sized(), and
 * each takes its own optional transformation.
 */
package com.renvolia.framework.imageutils

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.renvolia.framework.base.image.AIMImageRequestProvider
import com.renvolia.framework.base.image.AIMImageTarget
import com.renvolia.framework.base.image.AIMTransform

/**
 * An image request run by Glide. Max sizes bound the decoded image; image width and height fix it.
 */
class Provider : AIMImageRequestProvider<BitmapTransformation> {

    private var imageUrl = ""
    /**
     * SIZE_ORIGINAL leaves that side unbounded until setMaxWidth or setMaxHeight is called.
     * load(context, target) and loadBlocking also use these bounds.
     */
    private var maxWidth = Target.SIZE_ORIGINAL
    private var maxHeight = Target.SIZE_ORIGINAL
    /**
     * These are used only when both are set; setting one alone is ignored and the max bounds apply
     * instead.
     */
    private var imageWidth: Int? = null
    private var imageHeight: Int? = null
    private var errorImageRes: Int? = null
    private var errorImageUrl: String? = null
    private var transform: AIMTransform<BitmapTransformation>? = null
    private var errorTransform: AIMTransform<BitmapTransformation>? = null
    private var imageColor: Int? = null
    private var imageAlpha: Float? = null

    override fun setImageUrl(url: String) = apply { imageUrl = url }
    override fun setMaxHeight(height: Int) = apply { maxHeight = height }
    override fun setMaxWidth(width: Int) = apply { maxWidth = width }
    override fun setErrorImageRes(res: Int) = apply { errorImageRes = res }
    override fun setErrorImageUrl(url: String?) = apply { errorImageUrl = url }
    override fun setTransform(transform: AIMTransform<BitmapTransformation>) = apply { this.transform = transform }
    override fun setErrorTransform(transform: AIMTransform<BitmapTransformation>) = apply { errorTransform = transform }
    override fun setImageHeight(height: Int) = apply { imageHeight = height }
    override fun setImageWidth(width: Int) = apply { imageWidth = width }
    override fun setImageColor(color: Int) = apply { imageColor = color }
    override fun setImageAlpha(alpha: Float) = apply { imageAlpha = alpha }

    private fun request(context: Context): RequestBuilder<Drawable> {
        var request = Glide.with(context).load(imageUrl).sized()
        transform?.transform?.let { request = request.transform(it) }
        // An error URL wins over an error resource: the resource is used only when errorImageUrl
        // is null, so setting both makes the URL the fallback.
        errorImageUrl?.let { url ->
            var error = Glide.with(context).load(url).sized()
            errorTransform?.transform?.let { error = error.transform(it) }
            request = request.error(error)
        } ?: errorImageRes?.let { request = request.error(it) }
        return request
    }

    private fun RequestBuilder<Drawable>.sized(): RequestBuilder<Drawable> {
        val w = imageWidth
        val h = imageHeight
        // Example: width 300 and height 200 both set give an exact 300x200 override. With only
        // width 300 set, the request falls through to the max bounds, downsampled AT_MOST so the
        // decoded image stays within them.
        return if (w != null && h != null) override(w, h)
        else override(maxWidth, maxHeight).downsample(DownsampleStrategy.AT_MOST)
    }

    override fun load(imageView: ImageView) {
        // The colour filter and alpha go on the view itself before the request starts. They are
        // only set when given, never cleared.
        imageColor?.let { imageView.setColorFilter(it) }
        imageAlpha?.let { imageView.alpha = it }
        request(imageView.context).into(imageView)
    }

    override fun load(context: Context, target: AIMImageTarget) {
        // This adapter passes Glide results on to the AIMImageTarget, and the max bounds are given
        // as its size.
        request(context).into(object : CustomTarget<Drawable>(maxWidth, maxHeight) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                target.onResourceReady(resource)
            }

            // The errorDrawable argument is dropped: the target always gets an exception naming
            // the main URL, even if an error resource was set.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                target.onException(Exception("Could not load image $imageUrl"))
            }

            // This adapter keeps no drawable, so there is nothing to release here.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * Downloads the image into Glide's disk cache on the calling (non-main) thread.
     */
    override fun loadBlocking(context: Context, url: String): Uri? = try {
        // Uses the url argument, not imageUrl, and none of the transforms or error fallbacks.
        // get() blocks until the file is in the disk cache, and any failure, interruption
        // included, returns null.
        Uri.fromFile(Glide.with(context).downloadOnly().load(url).submit(maxWidth, maxHeight).get())
    } catch (e: Exception) {
        null
    }
}
