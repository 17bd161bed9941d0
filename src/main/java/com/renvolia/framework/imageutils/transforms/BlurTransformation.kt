/*
 * Blurs each bitmap Glide hands to this transformation by copying it into a mutable ARGB_8888
 * bitmap, running RenderScript's intrinsic blur over it, and writing the result back into that
 * copy. A RenderScript context, its allocations and the script are created on every call and
 * destroyed in the finally block, so nothing is kept between calls.
 */
package com.renvolia.framework.imageutils.transforms

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.lang.ref.WeakReference
import java.security.MessageDigest

/**
 * Blurs the decoded bitmap with RenderScript's intrinsic blur; URL and radius make the cache key.
 */
class BlurTransformation(
    val url: String?,
    val context: WeakReference<Context>,
    val blur: Int = DEFAULT_BLUR
) : BitmapTransformation() {

    companion object {
        /**
         * Radius used when none is passed; it is converted to float before setRadius.
         */
        const val DEFAULT_BLUR = 10
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {

        // The copy is the blur's input and output and the returned bitmap; the U8_4 element below
        // expects four 8-bit channels, which ARGB_8888 supplies, and copyTo writes into it, so it
        // must be mutable.
        val toTransformMutable = toTransform.copy(Bitmap.Config.ARGB_8888, true)

        // Declared outside the try so the finally block can destroy whichever objects were created
        // before any failure.
        var renderScript: RenderScript? = null
        var inputAlloc: Allocation? = null
        var outputAlloc: Allocation? = null
        var blurScript: ScriptIntrinsicBlur? = null

        // Without a context the unblurred copy is returned
        context.get()?.let {
            try {
                renderScript = RenderScript.create(it)
                renderScript?.apply {
                    inputAlloc = Allocation.createFromBitmap(this, toTransformMutable, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED)
                    // Same type as the input, so the same size and element, which lets copyTo fill
                    // the bitmap exactly.
                    outputAlloc = Allocation.createTyped(this, inputAlloc?.type)
                    blurScript = ScriptIntrinsicBlur.create(this, Element.U8_4(this))
                    blurScript?.apply {
                        setInput(inputAlloc)
                        // A radius outside the range the intrinsic accepts makes setRadius throw,
                        // and the exception leaves transform after the cleanup runs.
                        setRadius(blur.toFloat())
                        forEach(outputAlloc)
                    }
                    outputAlloc?.copyTo(toTransformMutable)
                }
            } finally {
                // Only this transform's own RenderScript context is destroyed, on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    renderScript?.destroy()
                } else {
                    renderScript?.destroy()
                }
                inputAlloc?.destroy()
                outputAlloc?.destroy()
                blurScript?.destroy()
            }
        }

        return toTransformMutable
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // With url "a.jpg" and blur 10 the digest gets "blurTransformationa.jpg10"; a null url
        // contributes the text null.
        messageDigest.update("blurTransformation$url$blur".toByteArray(Charsets.UTF_8))
    }
}
