// Plain stand-in for GSYVideoPlayer's player view: shows the thumbnail, title and back button; no video is decoded.
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.shuyu.gsyvideoplayer.GSYVideoManager

class NormalGSYVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val thumb = FrameLayout(context)
    val titleTextView = TextView(context).apply { setTextColor(Color.WHITE) }
    val backButton = TextView(context).apply {
        text = "返回"
        setTextColor(Color.WHITE)
        setBackgroundColor(0x80000000.toInt())
        setPadding(24, 12, 24, 12)
    }

    private var url: String? = null
    internal var isPlaying = false

    init {
        setBackgroundColor(Color.BLACK)
        addView(thumb, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(backButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        addView(titleTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
    }

    fun setUp(url: String, cacheWithPlay: Boolean, title: String): Boolean {
        this.url = url
        titleTextView.text = title
        return true
    }

    fun setThumbImageView(view: View) {
        thumb.removeAllViews()
        thumb.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Touch gestures (seek, volume, brightness) have no video to act on here. */
    fun setIsTouchWiget(touchWidget: Boolean) {
    }

    /** "Plays" the set-up url: this becomes the manager's current player, and the thumbnail stays shown. */
    fun startPlayLogic() {
        if (url == null) return
        if (GSYVideoManager.current !== this) GSYVideoManager.releaseAllVideos()
        GSYVideoManager.current = this
        isPlaying = true
    }

    internal fun release() {
        isPlaying = false
    }
}
