package com.fenletia.pillowlove.layoutManager

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A card stack: the focused item lies on top, filling the width; the next items lie behind it, each
 * shifted by [stackOffset] px and a little smaller. Swiping left moves the top card away and brings
 * the next one forward; on release the stack settles on the nearest card and reports it through
 * [OnStackListener.onFocusAnimEnd].
 */
class StackLayoutManager(context: Context, private val stackOffset: Int) : RecyclerView.LayoutManager() {

    interface OnStackListener {
        fun onFocusAnimEnd(focusPosition: Int)
    }

    private var listener: OnStackListener? = null
    private var scrollX = 0
    private var recyclerView: RecyclerView? = null

    fun setOnStackListener(listener: OnStackListener) {
        this.listener = listener
    }

    private val itemWidth get() = width - paddingLeft - paddingRight

    /** The position of the card on top. */
    val focusPosition get() = if (itemWidth <= 0) 0 else (scrollX.toFloat() / itemWidth).roundToInt()

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)

    override fun isAutoMeasureEnabled() = true

    override fun canScrollHorizontally() = true

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            scrollX = 0
            return
        }
        scrollX = scrollX.coerceIn(0, maxScroll(state.itemCount))
        fill(recycler, state.itemCount)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val target = (scrollX + dx).coerceIn(0, maxScroll(state.itemCount))
        val consumed = target - scrollX
        scrollX = target
        fill(recycler, state.itemCount)
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        scrollX = position * itemWidth
        requestLayout()
    }

    override fun onScrollStateChanged(state: Int) {
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        val dx = focusPosition * itemWidth - scrollX
        if (dx != 0) recyclerView?.smoothScrollBy(dx, 0)
        else listener?.onFocusAnimEnd(focusPosition)
    }

    private fun maxScroll(count: Int) = maxOf(0, (count - 1) * itemWidth)

    /** Lays out the top card and up to [VISIBLE_BEHIND] cards behind it, back to front. */
    private fun fill(recycler: RecyclerView.Recycler, count: Int) {
        detachAndScrapAttachedViews(recycler)
        if (itemWidth <= 0) return
        val progress = scrollX.toFloat() / itemWidth
        val first = progress.toInt()
        val last = minOf(count - 1, first + VISIBLE_BEHIND)
        for (position in last downTo first) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val depth = position - progress           // 0 on top, > 0 behind, < 0 leaving
            val left = paddingLeft + if (depth < 0) (depth * itemWidth).toInt() else (depth * stackOffset).toInt()
            layoutDecoratedWithMargins(view, left, paddingTop, left + itemWidth, paddingTop + getDecoratedMeasuredHeight(view))
            val scale = if (depth <= 0) 1f else 1f - SCALE_STEP * depth
            view.scaleX = scale
            view.scaleY = scale
            view.alpha = if (depth > VISIBLE_BEHIND - 1) 1f - abs(depth - (VISIBLE_BEHIND - 1)) else 1f
        }
        recycler.scrapList.toList().forEach { recycler.recycleView(it.itemView) }
    }

    private companion object {
        const val VISIBLE_BEHIND = 3
        const val SCALE_STEP = 0.05f
    }
}
