package solbevel.solution.audio.wav

import android.media.MediaPlayer
import android.util.Log

/**
 * Single shared wav player, reached through getInstance(). One file plays at a time; the listener
 * hears true when playback starts and false when it ends, is stopped or fails.
 */
class WavPlayUtil private constructor() {

    private val tag = this::class.java.name

    private var player: MediaPlayer? = null

    private var playStateListener: ((isPlaying: Boolean) -> Unit)? = null

    fun setWavPlayUtilPlayStateListener(listener: (isPlaying: Boolean) -> Unit) {
        playStateListener = listener
    }

    fun startPlay(filePath: String) {
        stopPlay()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        try {
            mediaPlayer.setDataSource(filePath)
            mediaPlayer.setOnCompletionListener { stopPlay() }
            mediaPlayer.prepare()
            mediaPlayer.start()
            playStateListener?.invoke(true)
        } catch (e: Exception) {
            Log.e(tag, "play $filePath failed", e)
            stopPlay()
        }
    }

    /** Stops and releases the player; the listener hears false only if something was playing. */
    fun stopPlay() {
        val mediaPlayer = player ?: return
        player = null
        try {
            mediaPlayer.stop()
        } catch (e: IllegalStateException) {
            // never started
        }
        mediaPlayer.release()
        playStateListener?.invoke(false)
    }

    companion object {
        private val shared: WavPlayUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { WavPlayUtil() }

        @JvmStatic
        fun getInstance() = shared
    }
}
