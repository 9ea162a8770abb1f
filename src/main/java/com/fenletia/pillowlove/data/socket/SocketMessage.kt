package com.fenletia.pillowlove.data.socket

import com.fenletia.pillowlove.data.db.Chat
import com.fenletia.pillowlove.utils.TimeUtil

fun Chat.map2SendSocketMessage(): SendSocketMessage {
    return SendSocketMessage(
        data = SocketSendMessageData(
            msg = this.data,
            msgType = msgType
        ).toData(),
        toUser = UID,
        method = if (UID == "-1") "service" else "chat",
        flag = this.flag
    )
}

/**
 * Outgoing copy: own message, still sending, stamped with the local current time.
 */
fun SendSocketMessage.map2Chat(): Chat {
    return Chat(
        UID = toUser,
        msgType = this.getSocketSendData().msgType,
        data = this.getSocketSendData().msg,
        time = TimeUtil.currentString(),
        flag = this.getChatFlag(),
        isSelf = true,
        status = 0
    )
}

/**
 * Incoming copy: the other side's message, new, keyed by the sender's id and the server's sendTime.
 */
fun SocketReceiveMessage.map2Chat(): Chat {
    return Chat(
        UID = this.fromUser.id.toString(),
        msgType = this.data.socketSendData.msgType,
        data = this.data.socketSendData.msg,
        time = this.sendTime,
        flag = this.data.chatFlag,
        newMessage = true,
        isSelf = false,
        status = 1
    )
}
