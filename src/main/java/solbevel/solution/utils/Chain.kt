/*
 * Bundles a level, message, tag and optional throwable with a cancel flag.
 */
package solbevel.solution.utils

data class Chain(var level: Int, var message: String?, var tag: String, var stack: Throwable? = null, internal var cancel: Boolean = false) {

    fun cancel() {
        cancel = true
    }

}
