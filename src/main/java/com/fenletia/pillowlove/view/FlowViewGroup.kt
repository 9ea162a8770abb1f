package com.fenletia.pillowlove.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out in rows, left to right, wrapping to a new row when one is full. The
 * children come from [adapter].
 */
class FlowViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    abstract class TagFlowAdapter {
        abstract fun getCount(): Int
        abstract fun getView(position: Int): View
    }

    var adapter: TagFlowAdapter? = null
        set(value) {
            field = value
            removeAllViews()
            value?.let { for (i in 0 until it.getCount()) addView(it.getView(i)) }
        }

    override fun generateDefaultLayoutParams() = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?) = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?) = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var rowHeight = 0
        var height = 0
        var widest = 0
        for (child in children()) {
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val w = child.measuredWidth + child.margins.leftMargin + child.margins.rightMargin
            val h = child.measuredHeight + child.margins.topMargin + child.margins.bottomMargin
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight
                x = 0
                rowHeight = 0
            }
            x += w
            widest = maxOf(widest, x)
            rowHeight = maxOf(rowHeight, h)
        }
        height += rowHeight
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (child in children()) {
            val m = child.margins
            val w = child.measuredWidth + m.leftMargin + m.rightMargin
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight
                x = 0
                rowHeight = 0
            }
            val left = paddingLeft + x + m.leftMargin
            val top = paddingTop + y + m.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += w
            rowHeight = maxOf(rowHeight, child.measuredHeight + m.topMargin + m.bottomMargin)
        }
    }

    private fun children() = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != GONE }

    private val View.margins get() = layoutParams as MarginLayoutParams
}
