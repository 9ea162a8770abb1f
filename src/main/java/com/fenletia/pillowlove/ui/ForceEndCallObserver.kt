package com.fenletia.pillowlove.ui

import androidx.lifecycle.Observer

import com.fenletia.pillowlove.data.socket.SocketReceiveMessage

class ForceEndCallObserver(private val provider: ForceEndCallObserverProvider) :
    Observer<SocketReceiveMessage> {
    /**
     * A forceCloseCall from the content review goes to FgtMain, which warns first and ends the
     * call screen on the second.
     */
    override fun onChanged(t: SocketReceiveMessage) {
        provider.main.floatReceiveForceEndCallObserver.onChanged(t)
    }
}
