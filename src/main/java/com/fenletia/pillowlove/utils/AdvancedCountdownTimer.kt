package com.fenletia.pillowlove.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A countdown of [millisInFuture] ms that calls [onTick] every [countDownInterval] ms with the time
 * left and the percent of the time gone, then [onFinish]. It can be paused and resumed; cancel
 * stops it for good. Callbacks run on the thread whose looper created it (the main one if none).
 */
abstract class AdvancedCountdownTimer(
    private val millisInFuture: Long,
    private val countDownInterval: Long
) {
    private val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    private var millisLeft = millisInFuture
    private var stopAt = 0L
    private var running = false

    abstract fun onTick(millisUntilFinished: Long, percent: Int)

    abstract fun onFinish()

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            millisLeft = stopAt - SystemClock.elapsedRealtime()
            if (millisLeft <= 0) {
                running = false
                millisLeft = 0
                onFinish()
                return
            }
            onTick(millisLeft, ((millisInFuture - millisLeft) * 100 / millisInFuture).toInt())
            handler.postDelayed(this, minOf(countDownInterval, millisLeft))
        }
    }

    fun start() {
        millisLeft = millisInFuture
        resume()
    }

    fun pause() {
        if (!running) return
        running = false
        millisLeft = stopAt - SystemClock.elapsedRealtime()
        handler.removeCallbacks(tick)
    }

    fun resume() {
        if (running) return
        running = true
        stopAt = SystemClock.elapsedRealtime() + millisLeft
        handler.removeCallbacks(tick)
        handler.post(tick)
    }

    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }
}
