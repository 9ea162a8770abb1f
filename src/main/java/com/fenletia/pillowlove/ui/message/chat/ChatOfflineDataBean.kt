/*
 * Turns an offline chat record, whose data field holds a second JSON string, into a Chat: toChat
 * parses that string with netGson into the nested item, then copies its fields plus the record's
 * time, marking the message as not sent by self.
 */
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
        val dataItem: ChatOfflineDataDataItem
        try {
            dataItem =
                netGson.fromJson(data, ChatOfflineDataDataItem::class.java)
        } catch (_: Exception) {
            // Malformed inner JSON makes toChat return null for this record instead of throwing to
            // the caller.
            return null
        }
        return Chat(
            UID = fromUID.toString(),
            msgType = dataItem.msgType,
            data = dataItem.msg,
            time = time,
            flag = dataItem.flag,
            isSelf = false
        )
    }

    data class ChatOfflineDataDataItem(
        val msg: String = "",
        val flag: String = "",
        val msgType: Int = 0
    )
}
