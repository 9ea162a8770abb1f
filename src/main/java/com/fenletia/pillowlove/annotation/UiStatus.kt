/*
 * Holds integer codes 1 to 10 for UI states. The annotation has SOURCE retention, so it only marks
 * ints in source code and is not kept after compiling.
 */
package com.fenletia.pillowlove.annotation

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class UiStatus {
    companion object {
        const val LOADING = 1
        const val NETWORK_ERROR = 2
        const val LOAD_ERROR = 3
        const val EMPTY = 4
        const val NOT_FOUND = 5
        const val CONTENT = 6
        const val LOCATION_ERROR = 7
        const val LOADING_WITH_OTHER = 8
        const val HIDE_LOADING = 9
        const val SPECIAL_VIEW = 10
    }
}
