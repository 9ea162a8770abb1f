/*
 * Handles a video invitation from the paired user by showing a receive-video dialog. Its callback
 * tears down the voice engine, then opens FgtPairVideo with true.
 */
package com.fenletia.pillowlove.ui.pair

import androidx.lifecycle.Observer
import com.fenletia.pillowlove.data.socket.SocketReceiveMessage
import io.agora.rtc.RtcEngine

internal class PairVideoCallObserver(private val call: FgtPairCall) : Observer<SocketReceiveMessage> {
    override fun onChanged(t: SocketReceiveMessage) {
        if (t.fromUser.id != call.pairContentViewModel.uid) {
            return
        }
        // otherUserInfo.value!! throws if the other user's info is still null when the message
        // arrives.
        PairDialog.showReceiveVideo(call.requireActivity(), call.pairContentViewModel.uid, call.pairContentViewModel.otherUserInfo.value!!.nick, {
            // The flag is set before leaving so that UserOfflineRunnable skips its hang-up toast
            // and back().
            call.isJoinVideoCall = true
            call.leaveChannel()
            RtcEngine.destroy()
            // The reference is cleared after RtcEngine.destroy so the destroyed instance is not
            // reused; the screen switch then waits 500 ms.
            call.mRtcEngine = null
            call.binding.llIntoVideo.postDelayed({
                call.startWithPop(FgtPairVideo.newInstance(true))
            }, 500)

        })
    }
}
