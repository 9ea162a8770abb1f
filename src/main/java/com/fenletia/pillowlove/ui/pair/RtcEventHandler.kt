/*
 * Relays Agora engine callbacks to the pair-call fragment: it logs connection changes, joins and
 * departures, and posts join-success, user-joined, user-offline and mute handling as runnables to
 * the UI thread of the fragment's activity.
 */
package com.fenletia.pillowlove.ui.pair

import io.agora.rtc.IRtcEngineEventHandler

class RtcEventHandler(private val pairCall: FgtPairCall) : IRtcEngineEventHandler() {

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        super.onConnectionStateChanged(state, reason)
        pairCall.log("onConnectionStateChanged:$state,$reason")
    }

    override fun onConnectionLost() {
        super.onConnectionLost()
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onJoinChannelSuccess(channel, uid, elapsed)
        // requireActivity throws if the fragment is detached when the callback arrives.
        pairCall.requireActivity().runOnUiThread(JoinChannelSuccessRunnable(pairCall))
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)
        pairCall.log("用户加入:$uid")
        pairCall.requireActivity().runOnUiThread(UserJoinedRunnable(pairCall))
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        pairCall.log("用户离开：$uid")
        pairCall.requireActivity().runOnUiThread(UserOfflineRunnable(pairCall))
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        // The uid and muted flag are not passed on to the runnable.
        pairCall.requireActivity().runOnUiThread(UserMuteAudioRunnable())
    }
}
