/*
 * Draws a horizontal value bar with a pill-shaped track, a gradient fill up to the current value
 * and a round thumb. The class has no touch handling. onSizeChanged turns the view width and the
 * min–max range into pixels per unit and builds both shaders, and onDraw paints from that state.
 * The three public value properties only store a number and request a redraw.
 */
package com.fenletia.pillowlove.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlin.properties.Delegates
import org.jetbrains.anko.dip

class WSeekBar : View {

    /**
     * One paint is shared by every shape, and onDraw swaps its shader and color between them.
     */
    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }
    }

    private var min by Delegates.notNull<Int>()
    private var max by Delegates.notNull<Int>()
    private var current by Delegates.notNull<Int>()
    private var step by Delegates.notNull<Int>()
    private var bgHeight by Delegates.notNull<Int>()
    /**
     * Pixels per unit of value. It is set only in onSizeChanged, from the range at that moment, so
     * a later min or max change does not rescale it until the size changes again.
     */
    private var stepWidth by Delegates.notNull<Float>()
    private var iconLeft: Float = 0f
    /**
     * Example: a 9 px track gives a 13.5 px thumb radius, so the thumb stands out above and below
     * the track.
     */
    private val iconRadius: Float
        get() {
            return bgHeight * 1.5f
        }

    /**
     * These are notNull delegates, so drawing before onSizeChanged has set them throws
     * IllegalStateException.
     */
    private var bgShader by Delegates.notNull<Shader>()
    private var selectBgShader by Delegates.notNull<Shader>()

    init {
        min = 0
        max = 60
        current = 0
        step = 1
        bgHeight = context.dip(3)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: width 600 with the default range 0 to 60 gives 10 px per unit.
        stepWidth = w.toFloat() / (max - min)
        bgShader = LinearGradient(0f, height / 2f, w.toFloat(),
                height / 2f, Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")
                , Shader.TileMode.CLAMP)

        selectBgShader = LinearGradient(0f, height / 2f, w.toFloat(), height / 2f, Color.parseColor("#FBC09F"),
                Color.parseColor("#FD6691"), Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //画背景

        paint.shader = bgShader
        canvas.drawRoundRect(0f, measuredHeight / 2f - bgHeight / 2, measuredWidth.toFloat(),
                measuredHeight / 2f + bgHeight / 2, bgHeight / 2f, bgHeight / 2f, paint)

        // The fill ends at (current - min) * stepWidth, so current 30 ends it at 300 px in the
        // example above.
        paint.shader = selectBgShader

        //画选中
        canvas.drawRoundRect(0f, measuredHeight / 2f - bgHeight / 2, (current - min) * stepWidth,
                measuredHeight / 2f + bgHeight / 2, bgHeight / 2f, bgHeight / 2f, paint)

        //画滑块

        paint.shader = null
        paint.color = Color.parseColor("#FD7093")
        calIconLeft()
        canvas.drawCircle(iconLeft, measuredHeight / 2f, iconRadius, paint)
    }


    /**
     * Puts the thumb centre at the fill's end. If that is exactly the left edge, or at or past the
     * right edge, it moves in by one radius so the circle is not cut off. Positions just inside
     * either edge are left as computed.
     */
    private fun calIconLeft() {
        iconLeft = (current - min) * stepWidth
        if (iconLeft == 0f) {
            iconLeft += iconRadius
        } else if (iconLeft >= measuredWidth) {
            iconLeft = measuredWidth - iconRadius
        }
    }


    var minValue: Int get() = min; set(value) {
        min = value
        postInvalidate()
    }

    var maxValue: Int get() = max; set(value) {
        max = value
        postInvalidate()
    }

    var currentValue: Int get() = current; set(value) {
        current = value
        postInvalidate()
    }
}
