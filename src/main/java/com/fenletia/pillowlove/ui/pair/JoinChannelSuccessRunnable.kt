/*
 * Runs after the channel is joined: renders the call when otherLikeMe is true, otherwise renders
 * the waiting state with 0.
 */
package com.fenletia.pillowlove.ui.pair

class JoinChannelSuccessRunnable(private val call: FgtPairCall) : Runnable {
    override fun run() {
        if (call.otherLikeMe) {
            call.renderCall()
        } else {
            call.renderWait(0)
        }
    }
}
