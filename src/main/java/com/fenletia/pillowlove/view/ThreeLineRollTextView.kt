/*
 * Draws three horizontally centred lines from a string array: the current string large in the
 * middle, with the previous and next strings smaller above and below, both wrapping around the
 * ends. `setText` loads the array and starts a main-looper Handler that advances the index every 6
 * s. Each tick fades the whole view in from alpha 0.1 to 1 and redraws. Ticking stops on detach
 * and restarts on reattach only if it was running. `onMeasure` stores the size used to centre the
 * text and place each line.
 */
package com.fenletia.pillowlove.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import org.jetbrains.anko.sp

class ThreeLineRollTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val TAG = "ThreeLineRollTextView"
    /**
     * The small paint draws the neighbouring lines and the large paint the current one.
     */
    private val mTxtSmallPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#fff5f5f5")
            textSize = context.sp(16).toFloat()
        }
    }
    private val mTxtPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#ffffffff")
            textSize = context.sp(25).toFloat()
        }
    }
    private val mAnimator by lazy {
        // Drives the view's own alpha from 0.1 to 1 over 500 ms; one lazy animator is reused for
        // every tick.
        ValueAnimator.ofFloat(0.1f, 1f).setDuration(500).apply {
            addUpdateListener {
                alpha = it.animatedValue as Float
            }
        }
    }
    private var mProcessValue: Int = 0 //当前处理的数值
    private var mMaxProcessValue: Int = 0 //最大数量

    private var viewHeight = 0
    private var viewWidth = 0
    private var strArray = arrayOf("")

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                // Later ticks move one line on; the first tick after setText shows the first string.
                if (msg.arg1 == 1) mProcessValue++
                startAnimator()
                invalidate()
                // Re-posts itself, giving one tick every 6 s until setText or detaching clears the queue.
                sendMessageDelayed(obtainMessage(1, 1, 0), 6000)
            }
            super.handleMessage(msg)
        }
    }

    private fun startAnimator() {
        clearAnimation()
        mAnimator.start()
    }

    private var mPaused = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mPaused) {
            mPaused = false
            handler.removeCallbacksAndMessages(null)
            // Restarting with `arg1` 0 redraws the current line rather than skipping ahead.
            handler.sendEmptyMessage(1)
        }
    }

    override fun onDetachedFromWindow() {
        // Records whether a tick was queued so that reattaching resumes only a rotation that was
        // running.
        mPaused = handler.hasMessages(1)
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measureWidth(widthMeasureSpec)
        // Height goes through the same rules as width.
        viewHeight = measureWidth(heightMeasureSpec)
    }

    /**
     * EXACTLY keeps the given size, AT_MOST is capped at 200 px (AT_MOST 1080 gives 200), and
     * UNSPECIFIED gives 200.
     */
    private fun measureWidth(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)
        val defaultWidth = 200
        if (specMode != MeasureSpec.EXACTLY) {
            if (specMode == MeasureSpec.AT_MOST) {
                specSize = Math.min(specSize, defaultWidth)
            } else {
                specSize = defaultWidth
            }
        }
        return specSize
    }


    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        canvas?.drawColor(Color.TRANSPARENT)
        // With 3 strings, max is 2, so the index cycles 0, 1, 2, 0 …
        if (mProcessValue > mMaxProcessValue) {
            mProcessValue = 0
        }
        // At index 0, index -1 throws and the top line shows the last string; for ["a","b","c"]
        // index 0 draws c, a, b.
        var content = try {
            strArray[mProcessValue - 1]
        } catch (e: Exception) {
            strArray[mMaxProcessValue]
        }
        var txtWidth = mTxtSmallPaint.measureText(content)
        // The top baseline sits 16 sp below the top edge.
        canvas?.drawText(content, (viewWidth - txtWidth) / 2, context.sp(16).toFloat(), mTxtSmallPaint)

        // The middle line is left blank if the index is outside the array.
        content = try {
            strArray[mProcessValue]
        } catch (e:Exception){
            e.printStackTrace()
            ""
        }
        txtWidth = mTxtPaint.measureText(content)

        canvas?.drawText(content, (viewWidth - txtWidth) / 2, viewHeight / 2f, mTxtPaint)

        // At the last index the bottom line wraps to the first string; index 2 draws b, c, a.
        content = try {
            strArray[mProcessValue + 1]
        } catch (e: Exception) {
            e.printStackTrace()
            strArray[0]
        }


        txtWidth = mTxtSmallPaint.measureText(content)
        canvas?.drawText(
            content,
            (viewWidth - txtWidth) / 2,
            viewHeight * 1f - context.sp(16),
            mTxtSmallPaint
        )
    }

    /**
     * Sets the index directly; later ticks continue from it, and `draw` resets it to 0 if it
     * passes the last index. `postInvalidate` may be called from any thread.
     */
    fun setProgress(progress: Int) {
        mProcessValue = progress
        postInvalidate()
    }

    fun setText(array: Array<String>) {
        // Pending ticks are cleared before the array is swapped so only one chain runs; the
        // immediate tick has `arg1` 0 and shows index 0 without advancing.
        handler.removeCallbacksAndMessages(null)
        strArray = array
        mProcessValue = 0
        mMaxProcessValue = strArray.lastIndex
        handler.sendEmptyMessage(1)
    }
}
