package com.fenletia.pillowlove.utils

import android.os.CountDownTimer
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * The resend countdown of the SMS-code button: disabled and showing the seconds left for a minute,
 * then enabled again. A new countdown replaces a running one.
 */
object SmsTimeUtils {
    private const val SECONDS = 60
    private var timer: CountDownTimer? = null

    fun startCountdown(textView: WeakReference<TextView>) {
        timer?.cancel()
        textView.get()?.isEnabled = false
        timer = object : CountDownTimer(SECONDS * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                textView.get()?.text = "${(millisUntilFinished + 999) / 1000}s后重新获取"
            }

            override fun onFinish() {
                textView.get()?.apply {
                    isEnabled = true
                    text = "重新获取"
                }
            }
        }.start()
    }
}
