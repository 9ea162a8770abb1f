/*
 * Drives a 5000 ms AdvancedCountdownTimer with 1000 ms steps on Robolectric's paused main looper,
 * recording each tick as whole seconds left with percent elapsed and counting finishes. A tick
 * comes at once on start, so two seconds give three ticks. Pause must freeze both ticks and the
 * time left, and cancel must end the timer without onFinish.
 */
package com.fenletia.pillowlove.utils

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.fenletia.pillowlove.AppTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The countdown of the pairing float, the pair dialogs and the no-coin warning. */
@RunWith(AppTestRunner::class)
class AdvancedCountdownTimerTest {
    private val ticks = mutableListOf<Pair<Long, Int>>()
    private var finished = 0
    private val timer = object : AdvancedCountdownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long, percent: Int) {
            // Integer division gives whole seconds. For example, 3000 ms left reads as 3, and the
            // test expects it paired with percent 40, since 2000 of 5000 ms have passed.
            ticks += millisUntilFinished / 1000 to percent
        }

        override fun onFinish() {
            finished++
        }
    }

    /**
     * Advances the paused main looper by ms of virtual time, running every message due by then.
     */
    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun ticksEachIntervalKeepsTheTimeLeftOverAPauseAndFinishesOnce() {
        timer.start()
        pass(2000)
        assertEquals(listOf(5L to 0, 4L to 20, 3L to 40), ticks)
        timer.pause()
        pass(10_000)
        assertEquals(3, ticks.size)
        assertEquals(0, finished)
        timer.resume()
        pass(10_000)
        // Resume ticks at once with the time left at the pause, so 3 to 40 appears a second time
        // before the count goes on.
        assertEquals(listOf(3L to 40, 2L to 60, 1L to 80), ticks.drop(3))
        assertEquals(1, finished)
    }

    @Test
    fun cancelStopsItForGood() {
        timer.start()
        pass(1500)
        timer.cancel()
        pass(10_000)
        assertEquals(listOf(5L to 0, 4L to 20), ticks)
        assertEquals(0, finished)
    }
}
