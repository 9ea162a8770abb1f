// Plain stand-in for LightCompressor: no encoder here, so the source video is handed on as the result (copied to the destination).
package com.abedelazizshe.lightcompressorlibrary

import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

object VideoCompressor {

    /** Copies [srcPath] to [destPath] on a background thread and reports through [listener], as a compression would. */
    fun start(
        srcPath: String,
        destPath: String,
        listener: CompressionListener,
        quality: VideoQuality,
        isMinBitrateCheckEnabled: Boolean,
        keepOriginalResolution: Boolean
    ) {
        thread(name = "video-compressor") {
            val src = File(srcPath)
            if (!src.isFile) {
                listener.onFailure("The source video does not exist: $srcPath")
                return@thread
            }
            listener.onStart()
            try {
                src.copyTo(File(destPath), overwrite = true)
            } catch (e: IOException) {
                listener.onFailure(e.message ?: "Copying the video failed")
                return@thread
            }
            listener.onProgress(100f)
            listener.onSuccess()
        }
    }
}
