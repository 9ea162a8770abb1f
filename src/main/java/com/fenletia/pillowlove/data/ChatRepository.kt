/*
 * Stores chat messages and per-conversation summaries in two local tables through the DAOs, and
 * passes two network calls for offline chats straight through to the API. Each message write also
 * upserts the matching ChatUserInfo row, so the conversation list shows the latest content, type
 * and time. The customer-service conversation uses the fixed UID "-1", which addOneService creates
 * and getService reads back.
 */
package com.fenletia.pillowlove.data

import com.fenletia.pillowlove.data.db.Chat
import com.fenletia.pillowlove.data.db.ChatDao
import com.fenletia.pillowlove.data.db.ChatUserInfo
import com.fenletia.pillowlove.data.db.ChatUserInfoDao
import com.fenletia.pillowlove.data.net.BaseResponse
import com.fenletia.pillowlove.data.net.IApi
import com.fenletia.pillowlove.ui.message.chat.ChatOfflineDataBean
import com.fenletia.pillowlove.ui.message.chat.ChatOfflineNumItemBean
import com.fenletia.pillowlove.ui.message.chat.MsgType
import com.fenletia.pillowlove.utils.RequestRandom
import com.fenletia.pillowlove.utils.TimeUtil

/**
 * The private constructor means callers obtain the shared instance through getInstance.
 */
class ChatRepository private constructor(
    private val chatDao: ChatDao,
    private val chatUserInfoDao: ChatUserInfoDao,
    private val iApi: IApi
) {

    suspend fun getChatList(loginUserID: String): List<ChatUserInfo> {
        return chatUserInfoDao.queryChatList(loginUserID)
    }

    suspend fun getChatUser(userID: String): ChatUserInfo? {
        return chatUserInfoDao.get(userID)
    }

    suspend fun getChat(uID: String): List<Chat> {
        return chatDao.queryList(uID)
    }

    suspend fun updateChatList(chatUserList: List<ChatUserInfo>) {
        chatUserInfoDao.updateList(chatUserList)
    }

    /**
     * Seeds the customer-service conversation: it stores one incoming text message, then a summary
     * copied from it with newCount set to 1 so it shows as unread.
     */
    suspend fun addOneService(): ChatUserInfo {
        val chat = Chat(
            UID = "-1",
            msgType = MsgType.TEXT.value,
            data = "欢迎使用枕爱，客服在线时间为工作日早上10:00到12:00，下午13:30-18:00，其余时间可以给客服留言，客服会第一时间回复您。",
            time = TimeUtil.currentString(),
            flag = RequestRandom.generatorSocketFlag(),
            isSelf = false
        )
        chatDao.insert(chat)
        val info = ChatUserInfo(
            uID = chat.UID,
            nick = "枕爱小助手",
            lastMessageContent = chat.data,
            lastTime = chat.time,
            lastMsgType = chat.msgType,
            newCount = 1,
        )
        chatUserInfoDao.insert(info)
        return info
    }

    suspend fun getService(): ChatUserInfo? {
        return chatUserInfoDao.get("-1")
    }

    /**
     * Upserts the summary for chat.UID after storing the message. An existing row keeps its nick
     * and image when the passed values are blank, while a new row takes them as given, even if
     * empty.
     */
    suspend fun saveMessage(chat: Chat, nick: String, header: String){
        chatDao.insert(chat)
        chatUserInfoDao.get(chat.UID)?.apply{
            lastMessageContent = chat.data
            lastMsgType = chat.msgType
            lastTime = chat.time
            if (nick.isNotBlank()) this.nick = nick
            if (header.isNotBlank()) this.image = header
            chatUserInfoDao.update(this)
        } ?:run {
            chatUserInfoDao.insert(
                ChatUserInfo(
                    uID = chat.UID,
                    nick = nick,
                    lastMessageContent = chat.data,
                    lastTime = chat.time,
                    lastMsgType = chat.msgType,
                    image = header,
                )
            )
        }
    }

    /**
     * Only the last element decides which summary is refreshed, so other UIDs in the same list are
     * stored without their summaries changing; an empty list returns before any database call.
     */
    suspend fun saveChatList(chat: List<Chat>){
        if (chat.isEmpty()) return
        chatDao.insertList(chat)
        val lastChat = chat.last()
        chatUserInfoDao.get(lastChat.UID)?.apply{
            this.lastMessageContent = lastChat.data
            this.lastMsgType = lastChat.msgType
            this.lastTime = lastChat.time
            chatUserInfoDao.update(this)
        } ?: run {
            chatUserInfoDao.insert(
                ChatUserInfo(
                    uID = lastChat.UID,
                    nick = "",
                    lastMessageContent = lastChat.data,
                    lastTime = lastChat.time,
                    lastMsgType = lastChat.msgType,
                    image = "",
                )
            )
        }
    }

    suspend fun updateUserInfo(chatUserInfo: ChatUserInfo): Int {
        return chatUserInfoDao.update(chatUserInfo)
    }

    /**
     * Removes both the summary row and every stored message for that UID.
     */
    suspend fun clearChatInfoByUID(uID: String) {
        chatUserInfoDao.clearByUID(uID)
        chatDao.clearByUID(uID)
    }

    /**
     * Network results are returned as-is, with nothing written to the local tables.
     */
    suspend fun getChatOfflineNum(): BaseResponse<List<ChatOfflineNumItemBean>> = iApi.getChatOfflineNum()

    suspend fun getChatByNet(fromUid: String): BaseResponse<List<ChatOfflineDataBean>> = iApi.getChat(fromUid)

    companion object {
        // Volatile lets threads see the assigned instance on the unsynchronized first read.
        @Volatile
        private var instance: ChatRepository? = null

        fun getInstance(
            chatDao: ChatDao,
            chatUserInfoDao: ChatUserInfoDao,
            iApi: IApi
        ): ChatRepository {
            // Double-checked locking creates at most one instance, and arguments passed on any
            // later call are ignored.
            return instance ?: synchronized(this) {
                instance ?: ChatRepository(chatDao, chatUserInfoDao, iApi).also { instance = it }
            }
        }
    }
}
