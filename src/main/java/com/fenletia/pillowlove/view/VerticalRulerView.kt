package com.fenletia.pillowlove.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * A vertical ruler from min to max, one tick per unit and a long, labelled tick every interval.
 * Dragging it up or down moves the value under the centre line; the listener hears the value
 * (and its index from min) when it is set and when the finger lifts.
 */
class VerticalRulerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface AllRulerCallback {
        fun onRulerSelected(index: Int, value: Int)
    }

    private var min = 0
    private var max = 100
    private var interval = 10
    private var value = 0
    private var callback: AllRulerCallback? = null
    private var lastY = 0f
    private var dragged = 0f
    private val unitPx = resources.displayMetrics.density * 8
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF808080")
        textSize = resources.displayMetrics.density * 12
    }

    fun setMin(min: Int) { this.min = min; setNumber(value) }

    fun setMax(max: Int) { this.max = max; setNumber(value) }

    fun setInterval(interval: Int) { this.interval = maxOf(1, interval); invalidate() }

    fun setNumber(number: Int) {
        value = number.coerceIn(min, maxOf(min, max)) // min is set before max
        invalidate()
    }

    /** The listener hears the value shown now at once, so a value left as shown is taken too. */
    fun setRuleListener(callback: AllRulerCallback) {
        this.callback = callback
        callback.onRulerSelected(value - min, value)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> { lastY = event.y; dragged = 0f }
            MotionEvent.ACTION_MOVE -> {
                dragged += lastY - event.y
                lastY = event.y
                val steps = (dragged / unitPx).toInt()
                if (steps != 0) {
                    dragged -= steps * unitPx
                    setNumber(value + steps)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> callback?.onRulerSelected(value - min, value)
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centre = height / 2f
        for (v in min..max) {
            val y = centre - (v - value) * unitPx
            if (y < 0 || y > height) continue
            val long = (v - min) % interval == 0
            canvas.drawLine(0f, y, width * (if (long) 0.5f else 0.3f), y, paint)
            if (long) canvas.drawText(v.toString(), width * 0.55f, y + paint.textSize / 3, paint)
        }
        paint.color = Color.parseColor("#FF783CF9")
        canvas.drawLine(0f, centre, width.toFloat(), centre, paint)
        canvas.drawText(value.toString(), width * 0.75f, centre - paint.textSize, paint)
        paint.color = Color.parseColor("#FF808080")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = resolveSize((resources.displayMetrics.density * 80).roundToInt(), widthMeasureSpec)
        val h = resolveSize((resources.displayMetrics.density * 240).roundToInt(), heightMeasureSpec)
        setMeasuredDimension(w, h)
    }
}
