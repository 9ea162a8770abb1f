/*
 * Draws a horizontal track with one or two draggable icons that select integer values between min
 * and max, with each value's text drawn under its icon. The constructor reads the attributes once.
 * onSizeChanged turns the value span into a pixel width per unit, and calLineLeft maps a value to
 * an icon's left x. On a press, touch handling picks an icon; each move then recomputes that
 * icon's value from the finger x, repositions it through calMoveLeft and redraws. In single mode
 * only the first icon is drawn and can be dragged.
 */
package com.fenletia.pillowlove.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.fenletia.pillowlove.R
import kotlin.math.floor
import kotlin.properties.Delegates
import org.jetbrains.anko.dip
import org.jetbrains.anko.sp

/**
 * <h1>RangeSeekBar</h1>
 * <p>自定义区间拖动条</p>
 */
class RangeSeekBar :View, View.OnTouchListener {

    /**
     * The values below start at the XML attribute defaults, and the icon at a blank placeholder,
     * until XML attributes are given.
     */
    private var min = 18
    private var currentMin = 20
    private var currentMax = 35
    private var max = 70
    private var step = 1
    /**
     * Every icon offset, the coloured bar's start and the touch hit boxes use this bitmap's width.
     */
    private var selectIcon: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    private var stepWidth = 0F
    private val paint = Paint()
    private val textSize = context.sp(13).toFloat()

    //移动的范围
    private var currentMinLeft = 0f
    private var currentMaxLeft = 0f

    //是否可以拖动
    private var canMove = false

    //单一模式
    private var singleModel = false

    //0未选中 1最小值图标 2最大值图标
    private var touchType = 0

    /**
     * Passes null attributes, so every value keeps the defaults above.
     */
    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar)
            //最小值
            min = array.getInt(R.styleable.RangeSeekBar_min,18)
            //最大值
            max = array.getInt(R.styleable.RangeSeekBar_max,70)
            //目前最小值
            currentMin = array.getInt(R.styleable.RangeSeekBar_currentMin,20)
            //目前最大值
            currentMax = array.getInt(R.styleable.RangeSeekBar_currentMax,35)
            //是否是单一模式
            singleModel = array.getBoolean(R.styleable.RangeSeekBar_singleModel,false)
            //拖动帧间隔
            step = array.getInt(R.styleable.RangeSeekBar_step, 1)
            //拖动图标 可以为普通图片 可以为seletor文件
            array.getDrawable(R.styleable.RangeSeekBar_selectIcon)?.let {
                // The drawable is rasterised once here, so a selector contributes only the image
                // for the state it has at this moment.
                selectIcon = it.toBitmap()
            }
            // The TypedArray must be recycled after reading so the platform can reuse it.
            array.recycle()
        }
        paint.isAntiAlias = true
        paint.textSize = textSize
        //初始化触摸事件
        setOnTouchListener(this)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //每个间隙占用空间
        stepWidth = w / (max - min).toFloat()
        //获取初始化的选中位置
        currentMinLeft = calLineLeft(currentMin)
        currentMaxLeft = calLineLeft(currentMax)
    }

    //计算线的左间距
    private fun calLineLeft(current: Int): Float {
        // The two ends are special-cased so the icon sits flush with the left or right edge of the
        // view.
        if(current == min){
            return 0F
        }
        if(current == max){
            return measuredWidth.toFloat() - selectIcon.width
        }
        // Places the icon so its right edge sits on the value's position; with stepWidth 10, a
        // 40px icon and min 18, value 35 gives 17 * 10 - 40 = 130, while value 20 gives -20, which
        // is clamped to 0.
        val left = (current - this.min) * stepWidth - selectIcon.width
        return if (left < 0) 0F else left
    }

    /**
     * The icons can be dragged past each other, so the smaller and the larger of the two values
     * are reported.
     */
    fun getMinValue() = Math.min(currentMin, currentMax)

    fun getMaxValue() = Math.max(currentMin, currentMax)

    /**
     * 外部设置值
     */

    fun setMinValue(min: Int) {
        // Before the first onSizeChanged, stepWidth and measuredWidth are 0, so the offset is only
        // meaningful once layout has recomputed both offsets.
        this.currentMin = min
        //获取初始化的选中位置
        currentMinLeft = calLineLeft(currentMin)
        postInvalidate()
    }

    fun setMaxValue(max: Int) {
        this.currentMax = max
        //获取初始化的选中位置
        currentMaxLeft = calLineLeft(currentMax)
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //设置灰色背景
        paint.color = Color.parseColor("#e6e6e6")
        canvas.drawRect(0F, context.dip(10).toFloat(), width.toFloat(), context.dip(12).toFloat(), paint)
        //设置彩色尺寸
        paint.color = resources.getColor(R.color.colorPrimary)
        // The coloured bar runs from the first icon's right edge to the second icon's left edge,
        // and it is drawn in single mode too, where the second icon is hidden.
        canvas.drawRect(currentMinLeft + (selectIcon.width), context.dip(10).toFloat(), currentMaxLeft, context.dip(12).toFloat(), paint)
        //绘制拖动图标
        canvas.drawBitmap(selectIcon, currentMinLeft, context.dip(2.5f).toFloat(), null)
        if (!singleModel)
            canvas.drawBitmap(selectIcon, currentMaxLeft, context.dip(2.5f).toFloat(), null)
        //设置显示的文字颜色
        paint.color = resources.getColor(R.color.c808080)
        val minText = currentMin.toString()
        var start = paint.measureText(minText)
        // Each value is drawn left-aligned with its icon, below the track.
        canvas.drawText(minText, currentMinLeft, textSize + context.dip(25), paint)
        if (!singleModel) {
            start = paint.measureText(currentMax.toString())
            canvas.drawText(currentMax.toString(), currentMaxLeft, textSize + context.dip(25), paint)
        }
    }

    /**
     * Returns true for every event except a move with no icon grabbed, so a press is always
     * consumed and later events of the gesture keep arriving.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                //判断是否在图标范围内
                val x = event.x
                // The hit test checks only x and ignores the vertical position.
                val onMinIcon = x >= currentMinLeft && x <= currentMinLeft + selectIcon.width
                val onMaxIcon = x >= currentMaxLeft && x <= currentMaxLeft + selectIcon.width
                canMove = onMaxIcon || onMinIcon
                // When both icons are under the finger, the max icon takes the drag; in single
                // mode a press on the max icon's span alone sets canMove but leaves touchType 0,
                // so moves change no value.
                touchType = if (onMaxIcon && !singleModel) {
                    2
                } else if (onMinIcon) {
                    1
                } else {
                    0
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!canMove) return false
                // Maps finger x to a value: with stepWidth 10 and min 18, x = 175 gives
                // floor(17.5) + 18 = 35, and the result is then clamped to min..max.
                var current = floor(event.x / stepWidth).toInt() + min
                if (current < min)
                    current = min
                else if (current > max) {
                    current = max
                }
                //根据拖动的图标更新对应的值
                if (touchType == 1) {
                    currentMin = current
                    // Centres the icon on the finger, using integer division for the half width,
                    // and calMoveLeft keeps it inside the view.
                    currentMinLeft = calMoveLeft(event.x - selectIcon.width / 2)
                }
                if (touchType == 2 && !singleModel) {
                    currentMax = current
                    currentMaxLeft = calMoveLeft(event.x - selectIcon.width / 2)
                }
                invalidate()
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Resets state so the next gesture must land on an icon before it can drag.
                canMove = false
                touchType = 0
            }
        }
        return true
    }

    /**
     * Clamps an icon's left x to the range 0..measuredWidth minus the icon width, so the whole
     * icon stays inside the view.
     */
    private fun calMoveLeft(left: Float): Float {
        if (left < 0)
            return 0F
        else if (left > measuredWidth - selectIcon.width) return measuredWidth.toFloat() - selectIcon.width
        return left
    }
}
