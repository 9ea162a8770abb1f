/*
 * Passes every received SocketReceiveMessage, unchanged, to showCallFloat on the provider's
 * FgtMain.
 */
package com.fenletia.pillowlove.ui

import androidx.lifecycle.Observer

import com.fenletia.pillowlove.data.socket.SocketReceiveMessage

class VideoCallObserver(private val provider: VideoCallObserverProvider) :
    Observer<SocketReceiveMessage> {
    override fun onChanged(t: SocketReceiveMessage) {
        provider.main.showCallFloat(t)
    }
}
