/*
 * A Glide transformation that crops to a circle through TransformationUtils.circleCrop, then
 * strokes a ring onto the same bitmap. The width and color given at construction feed the
 * transform, the disk cache key, equals and hashCode. Two instances with equal parameters
 * therefore match, and Glide can share cached results between them.
 */
package com.fenletia.pillowlove.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Crops the image to a circle and draws a ring of borderWidth px in borderColor around it.
 */
class GlideCircleWithBorder(
    private val borderWidth: Int = 2,
    private val borderColor: Int = Color.WHITE
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The circle is cut first so the ring is drawn on the result and is not cropped away.
        val circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        // With a zero or negative width there is no ring to draw, so the plain circle is returned.
        if (borderWidth <= 0) return circle
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = borderColor
            strokeWidth = borderWidth.toFloat()
        }
        // The stroke is centred on the path, so the circle is pulled in by half the width. On a
        // 100 by 100 bitmap with width 2, the radius is 50 and the circle is drawn at 49, so the
        // ring spans 48 to 50 and ends at the edge.
        val radius = minOf(circle.width, circle.height) / 2f
        Canvas(circle).drawCircle(circle.width / 2f, circle.height / 2f, radius - borderWidth / 2f, paint)
        return circle
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key holds both parameters, so images with different borders are cached separately.
        messageDigest.update("$ID$borderWidth$borderColor".toByteArray(CHARSET))
    }

    override fun equals(other: Any?) =
        other is GlideCircleWithBorder && other.borderWidth == borderWidth && other.borderColor == borderColor

    /**
     * Built from the same fields that equals compares, so equal instances hash alike for Glide's
     * memory cache.
     */
    override fun hashCode() = ID.hashCode() + borderWidth * 31 + borderColor

    companion object {
        private const val ID = "com.fenletia.pillowlove.glide.GlideCircleWithBorder"
    }
}
