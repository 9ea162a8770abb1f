package com.fenletia.pillowlove.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/**
 * A list row whose first child is the content and whose other children are a menu hidden at its
 * right (e.g. a delete button). Swiping left shows the menu, swiping right hides it again; it opens
 * or closes fully when the finger lifts, depending on which half it is past.
 */
class SwipeMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var lastX = 0f
    private var menuWidth = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val content = getChildAt(0) ?: return setMeasuredDimension(0, 0)
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
        val height = content.measuredHeight
        menuWidth = 0
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            child.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
            menuWidth += child.measuredWidth
        }
        setMeasuredDimension(resolveSize(content.measuredWidth, widthMeasureSpec), height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val w = if (i == 0) r - l else child.measuredWidth
            child.layout(x, 0, x + w, child.measuredHeight)
            x += w
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> { downX = ev.x; lastX = ev.x }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                parent.requestDisallowInterceptTouchEvent(true)
                return true
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                scrollTo((scrollX + (lastX - ev.x).toInt()).coerceIn(0, menuWidth), 0)
                lastX = ev.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                if (scrollX > menuWidth / 2) smoothOpen() else quickClose()
        }
        return true
    }

    private fun smoothOpen() = scrollTo(menuWidth, 0)

    /** Hides the menu at once. */
    fun quickClose() = scrollTo(0, 0)
}
