/*
 * Draws a horizontal scroll indicator: a rounded track view with a narrower rounded thumb view
 * laid over it. init rebuilds both views whenever a size, corner or colour changes. The host
 * attaches either a RecyclerView or a NestedScrollView. Each scroll callback divides the current
 * offset by the scrollable distance, then moves the thumb that fraction of the way across the
 * track's free width. The same fraction also goes to an optional progress listener.
 */
package com.fenletia.pillowlove.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.dip
import solbevel.solution.dsl.drawable.Shape
import solbevel.solution.dsl.drawable.ShapeBuilder

/**
 * 横向滚动条
 * 可以配合RecycleView使用， 也可以配合NestedScrollView使用
 */
class HorizontalScrollBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val TAG = "HorizontalScrollBar"

    /**
     * Colour strings are passed to ShapeBuilder.solid, and the setters below rebuild both views so
     * a new colour takes effect.
     */
    private var bgColorStr: String = "#70FFFFFF"
    private var barColorStr: String = "#FFFFFFFF"

    private var mScrollBar: View? = null
    private var mScrollBarLay: View? = null
    private var mRecycleView: RecyclerView? = null
    private var mScrollView: NestedScrollView? = null
    private var mScrollBarProgressListener: ScrollBarProgressListener? = null

    /**
     * The defaults are converted from dp to pixels on first use. They apply whenever the matching
     * property holds zero or a negative value.
     */
    private val defBarBgWidth: Int by lazy {
        this@HorizontalScrollBar.context.dip(130f)
    }
    private val defBarWidth: Int by lazy {
        this@HorizontalScrollBar.context.dip(25f)
    }
    private val defCornerPx: Float by lazy {
        this@HorizontalScrollBar.context.dip(6f).toFloat()
    }

    /**
     * 条长度
     */
    var barBgWidth: Int = 0
        get() {
            // A value of zero or less means use the default, so assigning 0 restores the 130dp
            // track.
            return if (field <= 0) defBarBgWidth else field
        }
        set(value) {
            field = value
            // Each setter rebuilds the child views through init, so the thumb's translationX is
            // lost until the next scroll callback moves it again.
            init(context)
        }
    var barWidth: Int = 0
        get() {
            return if (field <= 0) defBarWidth else field
        }
        set(value) {
            field = value
            init(context)
        }

    var cornerPxValue: Float = 0f
        get() {
            return if (field <= 0) defCornerPx else field
        }
        set(value) {
            field = value
            init(context)
        }

    init {
        init(context)
    }

    private var autoDealVisible = false
    /**
     * Existing children are removed first so repeated rebuilds do not stack views. The track is
     * added before the thumb so the thumb draws on top. Both fill the parent's height and start at
     * the left edge.
     */
    private fun init(context: Context) {
        removeAllViews()

        val bgV = View(context)
        mScrollBarLay = bgV
        bgV.background =
            ShapeBuilder().apply {
                shape(Shape.RECTANGLE)
                corner(cornerPxValue, false)
                solid(bgColorStr)
            }.build()

        addView(mScrollBarLay, FrameLayout.LayoutParams(barBgWidth, LayoutParams.MATCH_PARENT))

        val barV = View(context)
        mScrollBar = barV
        barV.background =
            ShapeBuilder().apply {
                shape(Shape.RECTANGLE)
                corner(cornerPxValue, false)
                solid(barColorStr)
            }.build()

        addView(barV, FrameLayout.LayoutParams(barWidth, LayoutParams.MATCH_PARENT))
    }

    //设置后根据内容是否超出显示范围自动处理显示与隐藏
    //否则始终显示
    private fun setAutoDealVisible(auto: Boolean) {
        autoDealVisible = auto
        postInvalidate()
    }

    fun setBgColorStr(bgColorStr: String) {
        this.bgColorStr = bgColorStr
        init(context)
    }

    fun setBarColorStr(barColorStr: String) {
        this.barColorStr = barColorStr
        init(context)
    }

    fun scrollToLeft() {
        // Only the horizontal position changes; the current scrollY is kept.
        mScrollView?.let { it.scrollTo(0, it.scrollY) }
    }

    fun scrollToRight() {
        mScrollView?.let { it.scrollTo(it.getChildAt(0)?.width ?: 0, it.scrollY) }
    }

    fun reset() {
        mScrollView?.scrollTo(0, 0)
        mRecycleView?.scrollToPosition(0)
    }

    private var scrollViewOffset = 0

    fun setScrollView(scrollView: NestedScrollView?) {
        mScrollView = scrollView
        // scrollX is stored before the recompute, because scrollScrollView reads the offset from
        // this field rather than from the view.
        scrollView?.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            scrollViewOffset = scrollX
            scrollScrollView()
        }
    }

    /**
     * Worked example: child width 1000, view width 400 and offset 300 give proportion 300 / 600 =
     * 0.5. With a 390px track and a 75px thumb, the free width is 315px, so the thumb moves
     * 157.5px.
     */
    private fun scrollScrollView() {
        val scrollView = mScrollView ?: return

        var range: Int = scrollView.getChildAt(0).measuredWidth
        var rangeMin: Int = 0
        if (range <= rangeMin) {
            range = rangeMin
        }
        Log.i(TAG, "range $range")
        val offset: Int = scrollViewOffset
        Log.i(TAG, "offset $offset")
        val extent: Int = scrollView.measuredWidth
        Log.i(TAG, "extent $extent")

        val proportion: Float = (offset * 1.0 / (range - extent)).toFloat()
        Log.i(TAG, "proportion $proportion")

        // The thumb can only travel the track width minus its own width. Before layout both widths
        // are 0, so the translation stays 0.
        val transMaxRange: Float = (mScrollBarLay!!.width - mScrollBar!!.width).toFloat()
        Log.i(TAG, "transMaxRange $transMaxRange")
        mScrollBar!!.translationX = transMaxRange * proportion
        Log.i(TAG, "setTranslationX ${transMaxRange * proportion}")

        mScrollBarProgressListener?.progress(proportion)

        // With autoDealVisible set, the bar hides when the content is no wider than the scroll
        // view; otherwise it is forced visible.
        if (autoDealVisible) {
            visibility =
                if ((mScrollView?.measuredWidth ?: 0) >= (mScrollView?.getChildAt(0)?.measuredWidth
                        ?: 0)
                ) View.INVISIBLE else View.VISIBLE
        } else {
            visibility = View.VISIBLE
        }
    }

    fun setRecycleView(recycleView: RecyclerView?) {
        mRecycleView = recycleView
        // A new listener is added on each call. Earlier listeners stay registered on that
        // RecyclerView.
        recycleView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollRecycleView()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Visibility is decided only when a drag starts, and only for a
                // LinearLayoutManager. The bar stays visible while the last fully visible item is
                // before the adapter's final position.
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        if (mRecycleView!!.layoutManager is LinearLayoutManager) {
                            val layoutManager = mRecycleView!!.layoutManager as LinearLayoutManager
                            val lastCompletelyVisibleItemPosition =
                                layoutManager.findLastCompletelyVisibleItemPosition()
                            Log.e(
                                TAG, "lastCompletelyVisibleItemPosition is : " +
                                        lastCompletelyVisibleItemPosition
                            )

                            if (autoDealVisible) {
                                if (lastCompletelyVisibleItemPosition < mRecycleView!!.adapter!!.itemCount - 1) {
                                    Log.e(TAG, "mScrollBarLayout VISIBLE")
                                    visibility = View.VISIBLE
                                } else {
                                    visibility = View.INVISIBLE
                                }
                            } else {
                                visibility = View.VISIBLE
                            }
                        }
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        Log.e(TAG, "mScrollBarLayout INVISIBLE")
                    }
                }
            }
        })
    }

    private fun scrollRecycleView() {
        val recycleView = mRecycleView ?: return

        // The range is the total content width, the extent is the visible width and the offset is
        // the current scroll position, all reported by the RecyclerView.
        var range: Int = recycleView.computeHorizontalScrollRange()
        var rangeMin: Int = 0
        if (range <= rangeMin) {
            range = rangeMin
        }
        Log.i(TAG, "range $range")
        val offset: Int = recycleView.computeHorizontalScrollOffset()
        Log.i(TAG, "offset $offset")
        val extent: Int = recycleView.computeHorizontalScrollExtent()
        Log.i(TAG, "extent $extent")

        // When the content fits (range not greater than extent), proportion is 0 and the thumb
        // stays at the left. Example: range 2000, extent 500 and offset 750 give 750 / 1500 = 0.5.
        val proportion: Float = if (range - extent > 0) (offset * 1.0 / (range - extent)).toFloat() else 0f
        Log.i(TAG, "proportion $proportion")

        val transMaxRange: Float = (mScrollBarLay!!.width - mScrollBar!!.width).toFloat()
        Log.i(TAG, "transMaxRange $transMaxRange")
        mScrollBar?.translationX = transMaxRange * proportion
        Log.i(TAG, "setTranslationX ${transMaxRange * proportion}")

        mScrollBarProgressListener?.progress(proportion)
    }

    /**
     * Only one listener is kept; a later call to either overload replaces it.
     */
    fun setScrollProgressListener(lis: ScrollBarProgressListener) {
        this.mScrollBarProgressListener = lis
    }

    /**
     * The lambda is wrapped in a listener object so both overloads share the same field.
     */
    fun setScrollProgressListener(lis: (Float) -> Unit) {
        this.mScrollBarProgressListener = object : ScrollBarProgressListener {
            override fun progress(progress: Float) {
                lis(progress)
            }
        }
    }

    /**
     * 滚动条进度监听器
     */
    interface ScrollBarProgressListener {
        /**
         * Receives the same fraction used to place the thumb, 0 at the left and 1 at the end of
         * the scrollable range.
         */
        fun progress(progress: Float)
    }
}
