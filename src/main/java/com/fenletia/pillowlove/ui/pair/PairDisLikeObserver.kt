/*
 * Handles a dislike socket message. Messages from anyone other than the paired uid are ignored.
 * Otherwise a dislike dialog is shown, and its callback calls back().
 */
package com.fenletia.pillowlove.ui.pair

import androidx.lifecycle.Observer
import com.fenletia.pillowlove.data.socket.SocketReceiveMessage

internal class PairDisLikeObserver(private val call: FgtPairCall) : Observer<SocketReceiveMessage> {
    override fun onChanged(t: SocketReceiveMessage) {
        if (t.fromUser.id != call.pairContentViewModel.uid) {
            return
        }
        PairDialog.showDisLikeYou(call.requireActivity(), call.pairContentViewModel.uid) {
            call.back()
        }
    }
}
