// Plain stand-in for GSYVideoPlayer's manager: tracks the one player that "plays", with no decoder behind it.
package com.shuyu.gsyvideoplayer

import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer

object GSYVideoManager {
    internal var current: NormalGSYVideoPlayer? = null

    fun releaseAllVideos() {
        current?.release()
        current = null
    }

    fun onPause() {
        current?.isPlaying = false
    }

    fun onResume() {
        current?.isPlaying = true
    }
}
