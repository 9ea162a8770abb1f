package solbevel.solution.fragmentation_swipeback_kt

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Holds a screen's content. A drag that starts at the left edge moves the content to the right;
 * let go past a third of the width, it slides out and [onSwipeBack] runs (pop or finish), else it
 * slides back.
 */
class SwipeBackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * How far from the left edge a drag may start: a small strip, half or the whole width.
     */
    enum class EdgeLevel { MAX, MIN, MED }

    var swipeBackEnable = true

    /**
     * How far the screen below starts shifted to the left, as a part of the width.
     */
    var parallaxOffset = 0.33f

    private val minEdgeSize = (20 * resources.displayMetrics.density).toInt()
    private var edgeSize = minEdgeSize
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /** Asked when a drag starts; it goes on only when this is true. */
    internal var canSwipe: () -> Boolean = { true }

    /** The screen below, shown beside the content while dragging. */
    internal var underView: () -> View? = { null }

    internal var onSwipeBack: () -> Unit = {}

    private var downX = 0f
    private var downY = 0f
    private var tracking = false
    private var dragging = false
    private var under: View? = null
    private var underVisibility = View.VISIBLE

    fun setEdgeLevel(edgeLevel: EdgeLevel) {
        val width = resources.displayMetrics.widthPixels
        edgeSize = when (edgeLevel) {
            EdgeLevel.MAX -> width
            EdgeLevel.MED -> width / 2
            EdgeLevel.MIN -> minEdgeSize
        }
    }

    fun setEdgeLevel(widthPixel: Int) {
        edgeSize = widthPixel
    }

    /**
     * Moves the activity's content into this layout.
     */
    internal fun attachToActivity(activity: Activity) {
        val decor = activity.window.decorView as ViewGroup
        val content = decor.getChildAt(0)
        decor.removeView(content)
        addView(content)
        decor.addView(this)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = track(ev)

    // A touch that no child takes lands here; keep it while it may still become a drag.
    override fun onTouchEvent(ev: MotionEvent) = track(ev) || tracking

    private fun track(ev: MotionEvent): Boolean {
        val dx = ev.x - downX
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
                tracking = swipeBackEnable && childCount > 0 && ev.x <= edgeSize && canSwipe()
            }
            MotionEvent.ACTION_MOVE -> if (tracking) {
                if (!dragging && dx > touchSlop && dx > abs(ev.y - downY)) {
                    dragging = true
                    under = underView()?.also {
                        underVisibility = it.visibility
                        it.visibility = View.VISIBLE
                    }
                }
                if (dragging) moveContent(dx.coerceAtLeast(0f))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracking = false
                if (dragging) {
                    dragging = false
                    settle(ev.actionMasked == MotionEvent.ACTION_UP && dx > width / 3f)
                    return true
                }
            }
        }
        return dragging
    }

    private fun moveContent(x: Float) {
        getChildAt(0).translationX = x
        under?.translationX = -width * parallaxOffset * (1 - x / width)
    }

    private fun settle(back: Boolean) {
        getChildAt(0).animate()
            .translationX(if (back) width.toFloat() else 0f)
            .withEndAction {
                under?.run {
                    translationX = 0f
                    if (!back) visibility = underVisibility
                }
                under = null
                if (back) onSwipeBack()
            }
            .start()
    }
}
