/*
 * Handles the paired user joining video with the same teardown as the invitation path, but with no
 * dialog, and opens FgtPairVideo with false.
 */
package com.fenletia.pillowlove.ui.pair

import androidx.lifecycle.Observer
import com.fenletia.pillowlove.data.socket.SocketReceiveMessage
import io.agora.rtc.RtcEngine

internal class PairVideoJoinObserver(private val call: FgtPairCall) : Observer<SocketReceiveMessage> {
    override fun onChanged(t: SocketReceiveMessage) {
        if (t.fromUser.id != call.pairContentViewModel.uid) {
            return
        }
        // The flag is set before leaving so that UserOfflineRunnable does not toast or call
        // back().
        call.isJoinVideoCall = true
        call.leaveChannel()
        RtcEngine.destroy()
        call.mRtcEngine = null
        call.binding.llIntoVideo.postDelayed({
            call.startWithPop(FgtPairVideo.newInstance(false))
        }, 500)
    }
}
