package com.fenletia.pillowlove.ui.message.chat

import com.google.gson.annotations.SerializedName
import com.fenletia.pillowlove.data.db.Chat
import com.fenletia.pillowlove.data.http.netGson

data class ChatOfflineDataBean(
    @SerializedName("data")
    var data: String = "",
    @SerializedName("time")
    var time: String = ""
) {
    fun toChat(fromUID: Int): Chat? {
        val onlineDataDataItem: ChatOfflineDataDataItem
        try {
            onlineDataDataItem =
                netGson.fromJson(data, ChatOfflineDataDataItem::class.java)
        } catch (_: Exception) {
            return null
        }
        return Chat(
            UID = fromUID.toString(),
            msgType = onlineDataDataItem.msgType,
            data = onlineDataDataItem.msg,
            time = time,
            flag = onlineDataDataItem.flag,
            isSelf = false
        )
    }

    data class ChatOfflineDataDataItem(
        val msg: String = "",
        val flag: String = "",
        val msgType: Int = 0
    )
}
