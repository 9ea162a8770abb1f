// Plain stand-in for SVGAPlayer's parser: reads the asset and hands on an entity, without decoding frames.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.IOException

class SVGAParser private constructor() {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    private var context: Context? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The shared parser reads assets through the application of the latest [SVGAImageView]. */
    internal fun init(context: Context) {
        this.context = context.applicationContext
    }

    /** Reports on the main thread: onComplete when the asset can be read, onError when not. */
    fun decodeFromAssets(name: String, callback: ParseCompletion) {
        val entity = try {
            context?.assets?.open(name)?.use { SVGAVideoEntity(name) }
        } catch (e: IOException) {
            null
        }
        mainHandler.post {
            if (entity != null) callback.onComplete(entity) else callback.onError()
        }
    }

    companion object {
        private val shared = SVGAParser()

        fun shareParser(): SVGAParser = shared
    }
}
