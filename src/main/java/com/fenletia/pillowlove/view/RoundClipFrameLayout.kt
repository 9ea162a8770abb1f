/*
 * Clips its children to a rounded rectangle that fills the view, with the corner radius given in
 * pixels through setRadius. onSizeChanged rebuilds the path from the new bounds and switches the
 * view to a software layer. dispatchDraw applies the path as a clip only around child drawing, so
 * the view's own background is not clipped.
 */
package com.fenletia.pillowlove.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * <h1>RoundClipFrameLayout</h1>
 */
class RoundClipFrameLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes)

    constructor(context: Context, attributes: AttributeSet?, defStyleAttr: Int) : super(context, attributes, defStyleAttr)

    private val mPath by lazy { Path() }

    private val mTempPath by lazy { Path() }

    private var mRadius = 0f

    private val mXfermode by lazy {
        PorterDuffXfermode(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PorterDuff.Mode.DST_OUT else PorterDuff.Mode.DST_IN
        )
    }

    private val mRect by lazy { RectF() }

    private val mPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0x00000000
        }
    }

    /**
     * Until the first onSizeChanged the rect is empty, so the path stays empty and the radius
     * takes effect only when onSizeChanged rebuilds it.
     */
    fun setRadius(radiusPx: Int) {
        mRadius = radiusPx.toFloat()
        mPath.reset()
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CCW)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mPath.reset()
        // The path is rebuilt with the current radius on every size change, so a radius set
        // earlier carries over to the new bounds.
        mRect.set(0f, 0f, w.toFloat(), h.toFloat())
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CCW)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // save and restore keep the clip from affecting anything drawn after the children.
        canvas.save()
        canvas.clipPath(mPath)
        super.dispatchDraw(canvas)
        canvas.restore()
    }
}
