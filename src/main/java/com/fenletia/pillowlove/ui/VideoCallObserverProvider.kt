/*
 * Each call to invoke returns a new VideoCallObserver that holds this provider, so it can reach
 * main.
 */
package com.fenletia.pillowlove.ui

import androidx.lifecycle.Observer

import com.fenletia.pillowlove.data.socket.SocketReceiveMessage

class VideoCallObserverProvider(val main: FgtMain) : () -> Observer<SocketReceiveMessage> {
    override fun invoke(): Observer<SocketReceiveMessage> = VideoCallObserver(this)

}
