/*
 * When the other user goes offline, shows a hang-up toast and calls back(), unless isJoinVideoCall
 * marks a switch to video.
 */
package com.fenletia.pillowlove.ui.pair

import android.widget.Toast

class UserOfflineRunnable(private val call: FgtPairCall) : Runnable {
    override fun run() {
        if (!call.isJoinVideoCall) {
            Toast.makeText(call.requireActivity(), "对方已挂断", Toast.LENGTH_SHORT).show()
            call.back()
        }
    }
}
