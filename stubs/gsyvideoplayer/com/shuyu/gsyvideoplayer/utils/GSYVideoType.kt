// Plain stand-in for GSYVideoPlayer's global show type: kept, though no video is rendered.
package com.shuyu.gsyvideoplayer.utils

object GSYVideoType {
    const val SCREEN_TYPE_DEFAULT = 0
    const val SCREEN_TYPE_FULL = 1

    private var showType = SCREEN_TYPE_DEFAULT

    fun setShowType(type: Int) {
        showType = type
    }
}
