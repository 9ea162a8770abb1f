/*
 * Models an incoming socket message: a sender profile, send time and type wrap a Data payload
 * whose data field holds JSON that socketSendData parses into SocketSendMessageData.
 */
package com.fenletia.pillowlove.data.socket

import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.utils.RequestRandom

// Socket发送的消息
data class SocketReceiveMessage(
    var data: Data = Data(),
    var fromUser: FromUser = FromUser(),
    var sendTime: String = "",
    var type: Int = 0
) {

    data class Data(
        var data: String = "",
        var flag: String = "",
        var fromUser: String = "",
        var msgType: Int = 0,
        var toUser: String = ""
    ) {
        // Generates a flag on first access when none is set
        val chatFlag: String get() {
            // A whitespace-only flag also counts as unset, and the generated value is stored, so
            // later reads return the same flag.
            if (this.flag.isBlank()) {
                this.flag = RequestRandom.generatorSocketFlag()
            }
            return this.flag
        }

        val socketSendData: SocketSendMessageData get() {
            // Parses the JSON again on every access; nothing is cached.
            return netGson.fromJson(data, SocketSendMessageData::class.java)
        }
    }

    data class FromUser(
        var id: Int = 0,
        var image: String = "",
        var nick: String = "",
        var sex: Int = 0
    )
}
