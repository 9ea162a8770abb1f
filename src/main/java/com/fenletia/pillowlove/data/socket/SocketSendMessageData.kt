package com.fenletia.pillowlove.data.socket

import com.fenletia.pillowlove.data.http.toGsonStr

data class SocketSendMessageData(
    val msg: String = "",
    val roomID: Int = 0,
    val token: String = "",
    val msgType: Int = 0
) {
    /**
     * Serialises via toGsonStr; getSocketSendData reads such JSON back.
     */
    fun toData(): String {
        return this.toGsonStr()
    }
}
