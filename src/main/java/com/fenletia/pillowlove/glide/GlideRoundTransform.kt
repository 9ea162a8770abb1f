/*
 * A Glide transformation that centre-crops the image to the requested size and then rounds its
 * corners. The corner radius is kept in dp and turned into pixels on each transform, and radiusDp
 * also drives the cache key, equals and hashCode.
 */
package com.fenletia.pillowlove.glide

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Crops the image to fill the target, then rounds its corners by radiusDp (in dp).
 */
class GlideRoundTransform(private val radiusDp: Float = 4f) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The crop comes first so the corners are rounded on the final size and are not cut off by
        // a later crop.
        val cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // Uses the system display density and truncates. For example, 4 dp at a density of 2.625
        // gives 10.5, which becomes 10 px.
        val radiusPx = (radiusDp * Resources.getSystem().displayMetrics.density).toInt()
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The float is written as text, for example "4.0", so each radius gets its own cache
        // entry.
        messageDigest.update("$ID$radiusDp".toByteArray(CHARSET))
    }

    /**
     * Matching radiusDp makes two instances equal, which lets Glide reuse results in memory.
     */
    override fun equals(other: Any?) = other is GlideRoundTransform && other.radiusDp == radiusDp

    override fun hashCode() = ID.hashCode() + radiusDp.hashCode()

    companion object {
        private const val ID = "com.fenletia.pillowlove.glide.GlideRoundTransform"
    }
}
