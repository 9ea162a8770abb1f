/*
 * Outgoing socket frame whose data field carries a JSON string of SocketSendMessageData.
 */
package com.fenletia.pillowlove.data.socket

import com.google.gson.annotations.SerializedName
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.utils.RequestRandom

data class SendSocketMessage(
    @SerializedName("data") var data: String = "",
    val toUser: String = "",
    val fromUser: String = CommonInfo.appKey,
    val method: String = "chat",
    var flag: String = ""
) {
    /**
     * A blank flag is replaced by a generated one and stored, so later calls return the same
     * value.
     */
    fun getChatFlag() =
        flag.ifBlank {
            flag = RequestRandom.generatorSocketFlag()
            flag
        }


    fun getSocketSendData(): SocketSendMessageData {
        // Parses data again on each call.
        return netGson.fromJson(data, SocketSendMessageData::class.java)
    }
}
