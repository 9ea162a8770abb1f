/*
 * Creates a main-looper Handler that drives the call duration label; each message displays
 * timeCountBySec, then schedules one increment and the next message a second later.
 */
package com.fenletia.pillowlove.ui.pair

import android.os.Handler
import android.os.Looper
import android.os.Message

internal class MHandlerFactory(private val call: FgtPairCall) : Function0<Handler> {
    override fun invoke(): Handler {
        return object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                call.binding.tvAudioTime.text = call.getDurationMin(call.timeCountBySec)
                // The label is shown before the increment, so the first message displays the
                // current count, for example 0 at the start.
                postDelayed({
                    call.timeCountBySec++
                    sendEmptyMessage(0)
                }, 1000)

            }
        }
    }
}
