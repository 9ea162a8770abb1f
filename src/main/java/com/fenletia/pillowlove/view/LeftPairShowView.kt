/*
 * Draws a badge over the upper-right half of the view: a translucent black triangle with a rounded
 * top-right corner, and a number and a fixed label rotated 45 degrees across its centre. The
 * outline is built into the shared path on each size change and again when the radius changes.
 * setNum and setRadius only update state and schedule a redraw.
 */
package com.fenletia.pillowlove.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import org.jetbrains.anko.dip
import org.jetbrains.anko.sp

class LeftPairShowView : View {
    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attributeSet: AttributeSet?) : super(ctx, attributeSet, 0) {
        radiusPx = context.dip(25).toFloat()
    }
    constructor(ctx: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(ctx, attributeSet, defStyleAttr) {
        radiusPx = context.dip(25).toFloat()
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Corner radius in pixels; both constructors start it at 25dp, and setRadius replaces it.
     */
    private var radiusPx:Float = 0f
    private var num=0
    private val whitePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias=true
            color=Color.WHITE
            textSize=context.sp(15).toFloat()
        }
    }
    private val greyPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias=true
            color=Color.parseColor("#FFDFDFDF")
            textSize=context.sp(9).toFloat()
        }
    }
    private val path by lazy {
        Path()
    }
    private val mPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color=Color.parseColor("#80000000")
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setPath()
    }

    /**
     * Runs along the top edge to the start of the arc, curves a quarter turn down to the right
     * edge, then goes straight to the bottom-right corner; close returns to (0,0), so the diagonal
     * becomes the lower-left side. It reads the measured size, so it gives a real shape only after
     * layout.
     */
    private fun setPath(){
        path.reset()
        path.moveTo(0f,0f)
        path.lineTo(measuredWidth - radiusPx, 0f)
        // A square of side 2r in the top-right corner; sweeping 90 degrees from -90 traces its
        // upper-right quarter.
        val rectF = RectF(measuredWidth - radiusPx * 2, 0f, measuredWidth.toFloat(), radiusPx * 2)
        path.arcTo(rectF, -90f, 90f, false)
        path.lineTo(measuredWidth.toFloat(), measuredHeight.toFloat())
        path.close()
    }

    /**
     * Drawing after super.draw puts the badge on top of the background and any other content.
     */
    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        canvas?.apply {
            val viewWidth = this@LeftPairShowView.width
            val viewHeight = this@LeftPairShowView.height
            drawPath(path,mPaint)
            save()
            rotate(45f,viewWidth/2f,viewHeight/2f)
            val numWidth=whitePaint.measureText("$num")
            // The baseline sits a third of the way into the height left over after both text
            // sizes. For example, a height of 150px with 15sp=45px and 9sp=27px gives
            // (150-45-27)/3 = 26; the label below sits 13sp further down.
            drawText("$num",(viewWidth - numWidth) / 2, (viewHeight - context.sp(15) - context.sp(9)) / 3f,whitePaint)
            val labelWidth=greyPaint.measureText("剩余匹配")
            drawText("剩余匹配",(viewWidth - labelWidth) / 2, (viewHeight - context.sp(15) - context.sp(9)) / 3f + context.sp(13),greyPaint)
            restore()
        }
    }

    fun setNum(num:Int){
        this.num=num
        postInvalidate()
    }

    fun setRadius(radiusPx:Int){
        this.radiusPx=radiusPx.toFloat()
        setPath()
        postInvalidate()
    }
}
