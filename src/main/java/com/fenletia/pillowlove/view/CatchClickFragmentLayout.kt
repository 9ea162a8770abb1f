package com.fenletia.pillowlove.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A FrameLayout (the loading cover) that takes every touch while shown, so the views under it
 * cannot be clicked.
 */
class CatchClickFragmentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    override fun onTouchEvent(event: MotionEvent?) = true
}
