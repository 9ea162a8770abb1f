/*
 * Plays one audio clip at a time through a single shared MediaPlayer and reports its length,
 * start, per-second progress and end to caller callbacks. playAudio stops any current clip, stores
 * the new callbacks in fields, resets the player and prepares it asynchronously. The prepared
 * listener then starts playback and a countdown timer that drives the progress ticks, and the
 * completion listener clears the playing url. Because the player and callback fields are shared,
 * each new call replaces the previous caller's callbacks, and getAudioDuration reuses the same
 * player.
 */
package com.fenletia.pillowlove.utils

import android.app.Dialog
import android.media.MediaPlayer
import android.util.Log
import java.util.Timer

/**
 * 播放音频
 */
object PlayAudio {

    val mediaPlayer: MediaPlayer by lazy { MediaPlayer() }
    private val mTimer: Timer by lazy { Timer() }


    private var mGetAudioDuration: ((duration: Int) -> Unit)? = null

    private var mOnStart: (() -> Unit)? = null
    private var mOnFinish: (() -> Unit)? = null
    private var mOnProgressChange: ((current: Int, remaining: Int) -> Unit)? = null
    private var advancedCountdownTimer: AdvancedCountdownTimer? = null

    /**
     * Set only once playback has started, and cleared on stop or completion; isPlaying compares
     * against it.
     */
    private var playingUrl: String = ""

    //正在被播放的 音频地址
    fun isPlaying(url: String): Boolean {
        // The blank check keeps a blank url from matching the cleared state.
        return if (url == playingUrl && playingUrl.isNotBlank()) true else false
    }

    private var loadingDlg: Dialog? = null


    fun stop() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        playingUrl = ""
        advancedCountdownTimer?.cancel()
        // The stored onFinish is called even when nothing was playing.
        mOnFinish?.invoke()
    }

    fun playAudio(
        url: String,
        getAudioDuration: (duration: Int) -> Unit = {},
        onStart: () -> Unit = {},
        onFinish: () -> Unit = {},
        onProgressChange: (current: Int, remaining: Int) -> Unit = { current: Int, remaining: Int -> }
    ) {
        // Runs before the callback fields are overwritten, so the previous caller's onFinish
        // fires, not the new one's.
        stop()
        loadingDlg?.dismiss()

        mGetAudioDuration = getAudioDuration
        mOnStart = onStart
        mOnFinish = onFinish
        mOnProgressChange = onProgressChange
        // MediaPlayer only accepts setDataSource in its idle state, and reset returns it there
        // from any earlier use.
        mediaPlayer.reset()
        mediaPlayer.setDataSource(url.replace("?x-oss-process=image/format,webp", ""))
        loadingDlg?.show()

        mediaPlayer.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(player: MediaPlayer) {


                // The length is truncated to whole seconds, so 65400 ms gives 65.
                val duration = player.duration / 1000

                mGetAudioDuration?.invoke(duration)
                Log.e("录音", "Voice异步文件时长" + duration.toString());


                // The timer is given the full length in ms and a 1000 ms interval.
                advancedCountdownTimer = object : AdvancedCountdownTimer(
                    mediaPlayer.getDuration().toLong(),
                    1000
                ) {
                    override fun onTick(millisUntilFinished: Long, percent: Int) {

                        val position = mediaPlayer.currentPosition / 1000
                        // Remaining time comes from the timer and position from the player, so the
                        // two need not add up to the length.
                        val remaining = millisUntilFinished / 1000
                        Log.e("录音", "onProgressChange:" + position + "," + remaining)

                        mOnProgressChange?.invoke(mediaPlayer.currentPosition / 1000, remaining.toInt())
                    }

                    override fun onFinish() {


                        mGetAudioDuration?.invoke(mediaPlayer.duration / 1000)
                    }
                }


                player.start()
                mOnStart?.invoke()
                advancedCountdownTimer?.start()
                // Set only after preparation finishes, so isPlaying stays false while the clip
                // loads.
                playingUrl = url
                loadingDlg?.dismiss()
            }


        })

        mediaPlayer.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {


            override fun onCompletion(player: MediaPlayer?) {


                playingUrl = ""
                mOnFinish?.invoke()
                advancedCountdownTimer?.cancel()
            }

        })

        mediaPlayer.setOnBufferingUpdateListener(object :
            MediaPlayer.OnBufferingUpdateListener {


            override fun onBufferingUpdate(
                player: MediaPlayer,
                percent: Int
            ) { //第一个参数为MediaPlayer的对象，第二个参数为缓冲的进度。

                Log.e("录音", "Voice进度" + percent + "%");
                Log.e("录音", "Voice文件长度" + (player.getDuration() / 1000).toString())

            }
        })
        mediaPlayer.setScreenOnWhilePlaying(true);
        // Returns at once; the prepared listener above does the rest once loading completes.
        mediaPlayer.prepareAsync()

    }

    /**
     * The shared player is reset, so a clip in progress is stopped first, with its onFinish sent.
     */
    fun getAudioDuration(url: String, getAudioDuration: (duration: Int) -> Unit = {}) {
        stop()
        mediaPlayer.reset()
        mediaPlayer.setDataSource(url.replace("?x-oss-process=image/format,webp", ""))
        mediaPlayer.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(player: MediaPlayer) {
                val duration = player.duration / 1000

                getAudioDuration(duration)

            }
        })
        // Prepares without starting playback, so only the length in seconds is sent back.
        mediaPlayer.prepareAsync()

    }
}
