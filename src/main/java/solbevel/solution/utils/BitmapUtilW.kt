package solbevel.solution.utils

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object BitmapUtilW {

    /** Saves the bitmap as a JPEG with a time-stamped name in dir and returns the file's path. */
    fun bitmap2File(bitmap: Bitmap, dir: File): String {
        dir.mkdirs()
        val file = File(dir, "${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file.absolutePath
    }
}
