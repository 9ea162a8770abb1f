package solbevel.solution.dsl.drawable

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import solbevel.solution.ext.application

/** Shape kinds for [ShapeBuilder.shape]. */
object Shape {
    const val RECTANGLE = GradientDrawable.RECTANGLE
}

/**
 * Builds a GradientDrawable. Sizes are dp unless told otherwise; colours are "#RRGGBB" or
 * "#AARRGGBB".
 */
class ShapeBuilder {

    private val drawable = GradientDrawable()
    private val density get() = Resources.getSystem().displayMetrics.density

    fun shape(shape: Int) {
        drawable.shape = shape
    }

    fun corner(radius: Float, isDp: Boolean = true) {
        drawable.cornerRadius = if (isDp) radius * density else radius
    }

    /** The four corners clockwise from the top left, in dp. */
    fun corner(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        drawable.cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
            .map { it * density }.toFloatArray()
    }

    /** colorStr when it is not blank, else the colour resource colorRes when given; else no fill. */
    fun solid(colorStr: String, @ColorRes colorRes: Int = 0) {
        when {
            colorStr.isNotBlank() -> drawable.setColor(Color.parseColor(colorStr))
            colorRes != 0 -> solid(colorRes)
        }
    }

    fun solid(@ColorRes colorRes: Int) {
        drawable.setColor(ContextCompat.getColor(application, colorRes))
    }

    /** width in dp; 0 draws no stroke. */
    fun stroke(colorStr: String, width: Float) {
        drawable.setStroke((width * density + 0.5f).toInt(), Color.parseColor(colorStr))
    }

    /** angle as in a shape XML: 0 runs left to right, 90 bottom to top, 270 top to bottom. */
    fun gradient(angle: Int, startColor: String, endColor: String) {
        drawable.orientation = GradientDrawable.Orientation.values()[Math.floorMod((270 - angle) / 45, 8)]
        drawable.colors = intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
    }

    fun build(): Drawable = drawable
}
