package com.fenletia.pillowlove.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs the image: scales it down by sampling, then runs a box blur of radius px over the rows and
 * the columns. The result is the small bitmap; the view scales it up, which softens it further.
 */
class BlurTransformation(
    context: Context,
    private val radius: Int = 10,
    private val sampling: Int = 4
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = maxOf(1, toTransform.width / sampling)
        val height = maxOf(1, toTransform.height / sampling)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            scale(1f / sampling, 1f / sampling)
            drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        }
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        boxBlur(pixels, width, height, 1, width)   // rows
        boxBlur(pixels, height, width, width, 1)   // columns
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /** Averages each pixel with its neighbours within radius along lines of length len. */
    private fun boxBlur(pixels: IntArray, len: Int, lines: Int, step: Int, lineStep: Int) {
        val line = IntArray(len)
        for (l in 0 until lines) {
            val start = l * lineStep
            for (i in 0 until len) line[i] = pixels[start + i * step]
            for (i in 0 until len) {
                var a = 0; var r = 0; var g = 0; var b = 0
                val from = maxOf(0, i - radius)
                val to = minOf(len - 1, i + radius)
                for (j in from..to) {
                    val c = line[j]
                    a += c ushr 24; r += c shr 16 and 0xff; g += c shr 8 and 0xff; b += c and 0xff
                }
                val n = to - from + 1
                pixels[start + i * step] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius$sampling".toByteArray(CHARSET))
    }

    override fun equals(other: Any?) = other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode() = ID.hashCode() + radius * 1000 + sampling

    companion object {
        private const val ID = "com.fenletia.pillowlove.glide.BlurTransformation"
    }
}
