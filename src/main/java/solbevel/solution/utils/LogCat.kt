/*
 * Writes an error-level message to Logcat under the given tag.
 */
package solbevel.solution.utils

import android.util.Log

object LogCat {

    fun e(msg: String, tag: String) {
        Log.e(tag, msg)
    }
}
