// Plain stand-in for SVGAPlayer's view: "playing" shows nothing special and reports the end after a short delay.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private var videoItem: SVGAVideoEntity? = null
    private var afterAnimEnd: (() -> Unit)? = null

    init {
        SVGAParser.shareParser().init(context)
    }

    fun setVideoItem(videoItem: SVGAVideoEntity?) {
        this.videoItem = videoItem
    }

    fun startAnimation() {
        if (videoItem == null) return
        postDelayed({ afterAnimEnd?.invoke() }, PLAY_MILLIS)
    }

    /** Parses the asset and plays it; an asset that can't be read has nothing to play, so it ends at once. */
    fun parserSource(name: String) {
        SVGAParser.shareParser().decodeFromAssets(name, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                setVideoItem(videoItem)
                startAnimation()
            }

            override fun onError() {
                afterAnimEnd?.invoke()
            }
        })
    }

    /** Runs [block] on the main thread when an animation ends. */
    fun setAfterAnimEnd(block: () -> Unit) {
        afterAnimEnd = block
    }

    private companion object {
        const val PLAY_MILLIS = 1500L
    }
}
