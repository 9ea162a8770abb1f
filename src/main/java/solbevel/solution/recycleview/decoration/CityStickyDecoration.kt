/*
 * Draws group headers for a RecyclerView from names supplied by StickyDrawListener. getItemOffsets
 * reserves groupHeight above each group's first item, and onDrawOver paints a grey bar with the
 * group name there, clamping the topmost bar to the list's top so it stays pinned.
 */
package solbevel.solution.recycleview.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import solbevel.solution.ext.dp2px
import solbevel.solution.ext.sp2px
import kotlin.math.max

class CityStickyDecoration(
    private val context: Context,
    private val stickyDrawListener: StickyDrawListener,
    private val groupHeight: Int
) :
    RecyclerView.ItemDecoration() {

    /**实际应用中请放在外面*/
    val paint: Paint = Paint().apply {
        isAntiAlias = true
        textSize = context.sp2px(12f)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Non-first items keep a zero top offset, so gaps appear only between groups.
        if (stickyDrawListener.isFirst(position)) {
            outRect.top = groupHeight
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        //记录前一个stickerName
        var preStickyName: String? = null
        // Visible children run from top to bottom; a bar is drawn for the first one and wherever
        // the name changes.
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)

            val stickyName = stickyDrawListener.stickName(position)
            /*
             *preStickyName和stickyName不同的时候，开始绘制悬停的stickHeader，特殊的如：第一个不同，下一个不同的时候*/
            if (stickyName != preStickyName) {
                // With groupHeight 40 and view.top 10, viewBottom is 40, so the bar spans 0 to 40
                // instead of -30 to 10.
                val viewBottom = max(groupHeight, view.top)
                paint.color = Color.parseColor("#f5f5f5")
                //绘制背景
                c.drawRect(0.0F, (viewBottom - groupHeight).toFloat(), parent.right.toFloat(), viewBottom.toFloat(), paint)
                // This centres the text vertically: with groupHeight 40, top -11 and bottom 3, the
                // text height is 14 and the padding 13, so the baseline is viewBottom minus 16.
                val fontMetrics = paint.fontMetrics
                //文字底线所在位置
                val baseLine =
                    viewBottom - (groupHeight - (fontMetrics.bottom - fontMetrics.top)) / 2 - fontMetrics.bottom
                //绘制文字
                paint.color = Color.parseColor("#666666")

                c.drawText(stickyName, parent.context.dp2px(20f), baseLine, paint)
                //暂存上一个StickerName
                preStickyName = stickyName
            }

        }
    }


    interface StickyDrawListener {
        /**返回当前的postion对应的stickyName  A  B C D E......*/
        fun stickName(position: Int): String

        /**是否是第一个*/
        fun isFirst(position: Int): Boolean
    }
}
