/*
 * Draws a vertical scroll indicator as a rounded background track with a shorter rounded bar
 * stacked over its top, and slides the bar down the track as an attached NestedScrollView or
 * RecyclerView scrolls. The listener installed by setScrollView or setRecycleView computes
 * progress as scroll offset divided by (content range minus visible extent). It then translates
 * the bar by that fraction of the track's free space and passes the same fraction to the optional
 * progress listener. Color setters rebuild both child views through init. The scroll-view path
 * hides the indicator when the content fits, and the recycler path does so when the last item is
 * fully visible during a drag.
 */
package com.fenletia.pillowlove.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.dip
import solbevel.solution.dsl.drawable.Shape
import solbevel.solution.dsl.drawable.ShapeBuilder
import kotlin.math.max

class ScrollBar(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context, attrs: AttributeSet?
    ) : this(context, attrs, 0)

    private val TAG = "ScrollBar"

    /**
     * 背景颜色
     */
    private var bgColorStr = "#70FFFFFF"

    /**
     * bar颜色
     */
    private var barColorStr = "#FFFFFFFF"


    /**
     * bar背景高度
     */
    private val defBarBgHeight by lazy { this.context.dip(130f) }
    /**
     * Track height in pixels; zero or negative falls back to 130dip. The setter only requests a
     * redraw, so the new height reaches the track view's layout params only when init runs again,
     * for example through a color setter.
     */
    var barBgHeight: Int = 0
        get() {
            if (field <= 0) return defBarBgHeight
            return field
        }
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * bar高度
     */
    private val defBarHeight by lazy { this.context.dip(30f) }
    /**
     * Starts at 30dip; zero or negative falls back to the same 30dip default.
     */
    var barHeight: Int = this.context.dip(30f)
        get() {
            if (field <= 0) return defBarHeight
            return field
        }
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * 圆角半径
     */
    private val defCornerPx by lazy { this.context.dip(6f).toFloat() }
    /**
     * Left at 0f by default, so the getter yields the 6dip corner radius until a positive value is
     * set.
     */
    var cornerPxValue: Float = 0f
        get() {
            if (field <= 0) return defCornerPx
            return field
        }
        set(value) {
            field = value
            postInvalidate()
        }

    init {
        init(context)
    }

    /**
     * Rebuilding through init also applies the current heights and corner radius to the recreated
     * views.
     */
    fun setBgColorStr(bgColorStr: String) {
        this.bgColorStr = bgColorStr
        init(context)
    }

    fun setBarColorStr(barColorStr: String) {
        this.barColorStr = barColorStr
        init(context)
    }

    private var mScrollView: NestedScrollView? = null // 滚动控件
    private var mRecycleView: RecyclerView? = null // 滚动控件
    private var mScrollBar: View? = null // 滑动的bar
    private var mScrollBarLay: View? = null // 底部背景

    /**
     * 滚动到底部
     */
    fun scrollToBottom() {
        // Only the NestedScrollView is scrolled here, so nothing happens when just a RecyclerView
        // is attached.
        mScrollView?.fullScroll(FOCUS_DOWN)
    }

    /**
     * 滚动到顶部
     */
    fun scrollToTop() {
        mScrollView?.fullScroll(FOCUS_UP)
    }

    /**
     * Both targets go back to the origin; their scroll listeners then move the bar back to the
     * top.
     */
    fun reset() {
        mScrollView?.scrollTo(0, 0)
        mRecycleView?.scrollTo(0, 0)
    }

    /**
     * Clearing the children first stops repeated calls from stacking extra views. The track is
     * added before the bar so the bar draws above it, and both sit at the top of the frame until
     * translationY pushes the bar down.
     */
    private fun init(context: Context) {
        removeAllViews()

        val bgView = View(context).apply {
            background = ShapeBuilder().apply {
                shape(Shape.RECTANGLE)
                corner(cornerPxValue, false)
                solid(bgColorStr)
            }.build()
        }
        mScrollBarLay = bgView
        addView(
            bgView,
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                barBgHeight
            )
        )

        val barView = View(context).apply {
            background = ShapeBuilder().apply {
                shape(Shape.RECTANGLE)
                corner(cornerPxValue, false)
                solid(barColorStr)
            }.build()
        }
        mScrollBar = barView
        addView(
            barView,
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                barHeight
            )
        )
    }

    /**
     * Last scrollY reported by the NestedScrollView listener; scrollScrollView reads it instead of
     * querying the view.
     */
    private var scrollViewOffset: Int = 0

    /**
     * 设置滚动控件
     */
    fun setScrollView(scrollView: NestedScrollView?) {
        mScrollView = scrollView

        // Setting this listener replaces any scroll-change listener already on that scroll view.
        scrollView?.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                scrollViewOffset = scrollY
                if (scrollY > oldScrollY) {
                    Log.i(TAG, "Scroll DOWN");
                }
                if (scrollY < oldScrollY) {
                    Log.i(TAG, "Scroll UP");
                }

                if (scrollY == 0) {
                    Log.i(TAG, "TOP SCROLL");
                }

                val child = v.getChildAt(0)
                val childHeight = child.measuredHeight
                // The largest scrollY equals the content height minus the viewport height, e.g.
                // 2000 - 500 = 1500.
                if (scrollY == childHeight - v.measuredHeight) {
                    Log.i(TAG, "BOTTOM SCROLL");
                }

                scrollScrollView()
            }
        })
    }

    /**
     * Worked example: child 2000px, viewport 500px, offset 750 gives progress 750 / 1500 = 0.5.
     * With a 390px track and a 90px bar, the bar moves 300 * 0.5 = 150px.
     */
    private fun scrollScrollView() {
        if (mScrollView == null) {
            return
        }

        val child = mScrollView!!.getChildAt(0);
        val range = max(child.measuredHeight, 0)
        Log.i(TAG, "range $range")
        val offset = scrollViewOffset
        Log.i(TAG, "offset $offset")
        val extent: Int = mScrollView!!.measuredHeight
        Log.i(TAG, "extent $extent")

        val progress = (offset * 1.0 / (range - extent)).toFloat()
        Log.i(TAG, "proportion $progress")

        // Uses the laid-out heights, so this stays 0 and the bar stays put until both child views
        // have been measured and laid out.
        val transMaxRange =
            (mScrollBarLay!!.height - mScrollBar!!.height).toFloat()
        Log.i(TAG, "transMaxRange $transMaxRange")
        mScrollBar!!.translationY = transMaxRange * progress
        Log.i(TAG, "setTranslationY ${transMaxRange * progress}")

        mScrollBarProgressListener?.progress(progress)

        val mScrollViewHeight = mScrollView?.getMeasuredHeight() ?: 0
        val mChildHeight = mScrollView?.getChildAt(0)?.getMeasuredHeight() ?: 0
        // When the content is no taller than the viewport there is nothing to scroll, so the
        // indicator is hidden; otherwise it is shown.
        if (mScrollViewHeight >= mChildHeight) {
            setVisibility(INVISIBLE)
        } else {
            setVisibility(VISIBLE)
        }
    }

    fun setRecycleView(recycleView: RecyclerView?) {
        mRecycleView = recycleView
        // Adds another listener rather than replacing one, so each call on the same RecyclerView
        // registers an additional callback.
        recycleView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //newState 参数含义如下：
                // RecyclerView.SCROLL_STATE_IDLE：当前状态为未滚动
                // RecyclerView.SCROLL_STATE_DRAGGING：当前状态为拖动滚动
                // RecyclerView.SCROLL_STATE_SETTLING：当前状态为动画惯性滚动
                when (newState) {

                    // Idle only logs; visibility keeps whatever the last drag set.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        Log.e(TAG, "mScrollBarLayout INVISIBLE");
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Only linear layouts, including subclasses such as GridLayoutManager, are
                        // checked; other managers leave visibility unchanged.
                        if (mRecycleView!!.getLayoutManager() is LinearLayoutManager) {
                            val linearLayoutManager =
                                mRecycleView!!.getLayoutManager() as LinearLayoutManager?
                            val lastItemPosition =
                                linearLayoutManager!!.findLastCompletelyVisibleItemPosition()
                            Log.e(
                                TAG,
                                "lastCompletelyVisibleItemPosition is : $lastItemPosition"
                            )
                            // With 20 items, a last fully visible position of 15 shows the
                            // indicator, while position 19 (the final item) hides it.
                            if (lastItemPosition < mRecycleView!!.adapter!!.itemCount - 1) {
                                Log.e(TAG, "mScrollBarLayout VISIBLE");
                                setVisibility(VISIBLE);
                            } else {
                                setVisibility(INVISIBLE);
                            }
                        }
                    }
                }
            }

            /**
             * @param recyclerView
             * @param dx 水平增量
             * @param dy 垂直增量
             */
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollRecycleView()
            }
        })
    }

    private fun scrollRecycleView() {
        if (mRecycleView == null) {
            return
        }

        // The RecyclerView reports these three values in its own scroll units, so no child
        // measurement is needed here.
        val range = max(mRecycleView!!.computeVerticalScrollRange(), 0)
        Log.i(TAG, "range $range")
        val offset = mRecycleView!!.computeVerticalScrollOffset()
        Log.i(TAG, "offset $offset")
        val extent: Int = mRecycleView!!.computeVerticalScrollExtent()
        Log.i(TAG, "extent $extent")

        // RecyclerView supplies its own range, offset and extent, so the ratio matches the
        // NestedScrollView path. When nothing can scroll, progress stays at 0.
        val progress = if (range > extent) (offset * 1.0 / (range - extent)).toFloat() else 0f
        Log.i(TAG, "proportion $progress")

        // The bar travels at most the track height minus its own height; at progress 1 its bottom
        // lines up with the track's bottom.
        val transMaxRange =
            (mScrollBarLay!!.height - mScrollBar!!.height).toFloat()
        Log.i(TAG, "transMaxRange $transMaxRange")
        mScrollBar?.translationY = transMaxRange * progress
        Log.i(TAG, "setTranslationY ${transMaxRange * progress}")

        mScrollBarProgressListener?.progress(progress)
    }

    fun setScrollProgressListener(lis: ScrollBarProgressListener) {
        mScrollBarProgressListener = lis
    }

    /**
     * Wraps the lambda in a listener object; only one listener is kept, so a later call of either
     * overload replaces the earlier one.
     */
    fun setScrollProgressListener(lis: (Float) -> Unit) {
        mScrollBarProgressListener = object : ScrollBarProgressListener {
            override fun progress(progress: Float) {
                lis.invoke(progress)
            }
        }
    }

    private var mScrollBarProgressListener: ScrollBarProgressListener? = null

    /**
     * Receives the same fraction used to place the bar, 0 at the top and 1 when scrolled to the
     * end.
     */
    interface ScrollBarProgressListener {
        fun progress(progress: Float)
    }
}
