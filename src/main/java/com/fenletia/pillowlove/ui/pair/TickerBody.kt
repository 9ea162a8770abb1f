/*
 * One countdown step: after a one-second delay, it decrements tickerTime on the main thread, then
 * calls startTicker, or stops at zero or below.
 */
package com.fenletia.pillowlove.ui.pair

import android.widget.Toast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun FgtPairCall.tickerBody() {
    delay(1000)
    // The Toast must be shown on the main thread.
    withContext(Dispatchers.Main) {
        tickerTime -= 1
        if (tickerTime <= 0) {
            // 倒计时结束，仍未接通则退出
            if (!isConnected && !otherNoChoose && !isJoinVideoCall) {
                Toast.makeText(requireActivity(), "链接中断", Toast.LENGTH_SHORT).show()
                back()
            }
        } else {
            startTicker()
        }
    }
}
