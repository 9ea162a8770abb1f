/*
 * Builds GradientDrawables through ShapeBuilder on an xhdpi configuration, where density is 2.
 * Checks corner radii, gradient orientation from the angle, and solid colours.
 */
package solbevel.solution.dsl.drawable

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class ShapeBuilderTest {

    private fun build(block: ShapeBuilder.() -> Unit) = ShapeBuilder().apply(block).build() as GradientDrawable

    @Test
    fun cornersRunClockwiseInDpAndGradientAnglesFollowShapeXml() {
        assertEquals(2f, Resources.getSystem().displayMetrics.density)
        val bottomRounded = build { corner(0f, 0f, 15f, 15f) }
        // Corners run top-left, top-right, bottom-right, bottom-left. Each radius fills an x,y
        // pair, and 15 dp becomes 30 px, so only the last four slots are set.
        assertArrayEquals(floatArrayOf(0f, 0f, 0f, 0f, 30f, 30f, 30f, 30f), bottomRounded.cornerRadii, 0f)
        // With false, the radius stays 5 instead of doubling.
        assertEquals(5f, build { corner(5f, false) }.cornerRadius)

        // Angles as in shape XML: 270 runs top to bottom, and 0 runs left to right.
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, build { gradient(270, "#FFB87AE6", "#FF3E4FDA") }.orientation)
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, build { gradient(0, "#FFB87AE6", "#FF3E4FDA") }.orientation)

        val text = build { solid("#E0E0E0", android.R.color.black) }
        // The default colour comes from the string, not from the resource passed with it.
        assertEquals(Color.parseColor("#E0E0E0"), text.color!!.defaultColor)
        assertEquals(Color.TRANSPARENT, build { solid(android.R.color.transparent) }.color!!.defaultColor)
    }
}
