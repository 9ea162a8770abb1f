/*
 * Draws a four-step progress strip: a translucent grey background, a gradient bar from the left
 * edge to the current step, and four icons spaced evenly between fixed margins. Setting
 * currentStep triggers a redraw. Each onDraw recomputes the icon positions from the measured width
 * and chooses coloured icons for reached steps and gray ones for the rest. drawStepShader reads
 * those positions, so it must run after onDraw has computed them.
 */
package com.fenletia.pillowlove.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.fenletia.pillowlove.R
import org.jetbrains.anko.dip

class PairStepView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    /**
     * Steps are numbered 1 to 4; values outside that range fill the bar only to the first icon,
     * like step 1.
     */
    var currentStep = 1
        set(value) {
            field = value
            postInvalidate()
        }
    private val paint: Paint by lazy {
        Paint()
    }
    /**
     * Pixel inset of the first icon's left edge and of the last icon's right edge.
     */
    private val margin=context.dip(28)
    private var step1Left = margin
    private var step2Left = 0
    private var step3Left = 0
    private var step4Left = 0

    /**
     * Converts a step's drawable to a bitmap of fixed dp size. Step 1 always uses the coloured
     * icon; steps 2 to 4 are coloured once currentStep reaches them and gray before that. Unknown
     * numbers fall back to the step-1 icon.
     */
    private fun getStepBmp(whichStep: Int): Bitmap {
        return when (whichStep) {
            1 -> {
                resources.getDrawable(R.drawable.icon_pair_content_step_1)
                    .toBitmap(context.dip(25),context.dip(25))
            }
            2 -> {
                resources.getDrawable(if (currentStep >= 2) R.drawable.icon_pair_content_step_2 else R.drawable.icon_pair_content_step_2_gray)
                    .toBitmap(context.dip(25),context.dip(25))
            }
            3 -> {
                resources.getDrawable(if (currentStep >= 3) R.drawable.icon_pair_content_step_3 else R.drawable.icon_pair_content_step_3_gray)
                    .toBitmap(context.dip(34),context.dip(22))
            }
            4 -> {
                resources.getDrawable(if (currentStep >= 4) R.drawable.icon_pair_content_step_4 else R.drawable.icon_pair_content_step_4_gray)
                    .toBitmap(context.dip(34),context.dip(25))
            }
            else -> {
                resources.getDrawable(R.drawable.icon_pair_content_step_1)
                    .toBitmap(context.dip(25),context.dip(25))
            }
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.apply {
            drawColor(Color.parseColor("#85878787"))
            step1Left = margin
            // For example, a width of 1080px at density 3 gives a margin of 84 and a 102px step-4
            // icon. That makes step4Left 894 and totalGap 810, so step2Left is 354 and step3Left
            // is 624.
            step4Left = measuredWidth - margin - getStepBmp(4).width
            val totalGap = step4Left - step1Left
            step2Left = step1Left + totalGap / 3
            step3Left = step2Left + totalGap / 3

            // The width of the current step's icon, used to find the icon's centre.
            val currentStepBmpWidth=getStepBmp(currentStep).width
            // The bar is painted before the icons so they sit on top of it.
            drawStepShader(canvas,currentStep,currentStepBmpWidth)

            (1..4).forEach {i ->
                val stepBmp=getStepBmp(i)
                val left=when (i) {
                    1 -> step1Left
                    2 -> step2Left
                    3 -> step3Left
                    4 -> step4Left
                    else -> step4Left
                }
                // Each icon is centred vertically, because the icons differ in height.
                drawBitmap(stepBmp,left.toFloat(),(measuredHeight - stepBmp.height) / 2.0f,null)
            }
        }
    }

    /**
     * Fills from x=0 to the centre of the current step's icon: the end is that icon's left edge
     * plus half of bmpWidth. For step 4 the two halves cancel, so the end equals measuredWidth and
     * the bar spans the whole view.
     */
    private fun drawStepShader(canvas: Canvas, whichStep: Int, bmpWidth:Int) {
        canvas.apply {
            val end=when (whichStep) {
                1 -> step1Left
                2 -> step2Left
                3 -> step3Left
                4 -> measuredWidth - bmpWidth/2
                else -> step1Left
            }.toFloat() + bmpWidth / 2
            val midY=measuredHeight/2.0f
            // Steps 3 and 4 add a third, redder colour stop. Each gradient runs from 0 to the
            // bar's end; step 4 names measuredWidth directly, which is the same value.
            paint.shader = when (whichStep) {
                2 -> LinearGradient(
                    0f,
                    midY,
                    end,
                    midY,
                    intArrayOf(Color.parseColor("#85fbc09f"), Color.parseColor("#85FF6F98")), null, Shader.TileMode.CLAMP
                )
                3 -> LinearGradient(
                    0f,
                    midY,
                    end,
                    midY,
                    intArrayOf(Color.parseColor("#85fbc09f"), Color.parseColor("#85FD6691"), Color.parseColor("#85FF5C5C")), null, Shader.TileMode.CLAMP
                )
                4 -> LinearGradient(
                    0f,
                    midY,
                    measuredWidth.toFloat(),
                    midY,
                    intArrayOf(Color.parseColor("#85FBC09F"), Color.parseColor("#85FD6691"), Color.parseColor("#85FD3535")), null, Shader.TileMode.CLAMP
                )
                else -> LinearGradient(
                    0f,
                    midY,
                    end,
                    midY,
                    intArrayOf(Color.parseColor("#85fbc09f"), Color.parseColor("#85fd6691")), null, Shader.TileMode.CLAMP
                )
            }
            drawRect(0f,0f,end,measuredHeight.toFloat(),paint)
        }
    }


}
