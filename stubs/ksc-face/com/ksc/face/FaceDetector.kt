// Plain stand-in for the KSC vendor face detector: no face model here, so any readable image passes.
package com.ksc.face

import android.graphics.BitmapFactory
import java.io.File

class FaceDetector private constructor() {

    /** Reports on the calling thread: true for an image file that decodes, false with a message otherwise. */
    fun checkFace(path: String, callback: (Boolean, String) -> Unit) {
        if (!File(path).isFile) {
            callback(false, "图片不存在")
            return
        }
        val bitmap = BitmapFactory.decodeFile(path)
        if (bitmap == null) {
            callback(false, "图片无法读取")
            return
        }
        bitmap.recycle()
        callback(true, "")
    }

    companion object {
        private val instance = FaceDetector()

        fun getInstance(): FaceDetector = instance
    }
}
