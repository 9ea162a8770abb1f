/*
 * On the other user joining, renders the call only when otherLikeMe is false; the true case is
 * rendered on channel join.
 */
package com.fenletia.pillowlove.ui.pair

class UserJoinedRunnable(private val call: FgtPairCall) : Runnable {
    override fun run() {
        if (!call.otherLikeMe) {
            call.renderCall()
        }
    }
}
