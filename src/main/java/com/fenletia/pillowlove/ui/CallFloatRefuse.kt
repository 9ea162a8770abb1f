/*
 * Refuses an incoming call when invoked. It shows a toast, sends the video or audio refusal for
 * roomID and uID, and calls refuseCommunication for the room. It then records a refused chat entry
 * through ChatListLiveData. CallFloatAccept also invokes it whenever a permission is denied.
 */
package com.fenletia.pillowlove.ui

import android.widget.Toast
import com.fenletia.pillowlove.data.db.Chat
import com.fenletia.pillowlove.data.liveData.ChatListLiveData
import com.fenletia.pillowlove.data.socket.SocketReceiveMessage
import com.fenletia.pillowlove.ui.call.AtyVideoCall
import com.fenletia.pillowlove.ui.call.AtyVoiceCall
import com.fenletia.pillowlove.ui.call.refuseCommunication
import com.fenletia.pillowlove.ui.message.chat.MsgType

class CallFloatRefuse(
    private val fragment: FgtMain,
    private val isVideoCall: Boolean,
    private val token: String,
    private val roomID: Int,
    private val uID: Int,
    private val msg: SocketReceiveMessage
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(fragment.requireActivity(), "已拒绝", Toast.LENGTH_SHORT).show()
        if (isVideoCall) AtyVideoCall.refuseVideo(token, roomID, uID)
        else AtyVoiceCall.refuseAudio(token, roomID, uID)
        refuseCommunication(roomID)
        // time is the socket message's send time, so the entry carries when the call arrived,
        // not when it was refused.
        val chat = Chat(
            UID = uID.toString(),
            msgType = if (isVideoCall) MsgType.VIDEO_CALL.value else MsgType.CALL.value,
            data = "已拒绝",
            time = msg.sendTime,
            flag = msg.data.chatFlag,
            isSelf = false
        )
        // The caller's nick and image are saved with the entry, and isSelf is false, so the record
        // belongs to the other side of the conversation.
        ChatListLiveData.saveMessage(chat, msg.fromUser.nick, msg.fromUser.image)
    }
}
