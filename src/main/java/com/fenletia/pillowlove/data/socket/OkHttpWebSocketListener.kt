/*
 * Connects an OkHttp chat WebSocket to local storage and to the app-wide LiveDataBus. onOpen sends
 * an initialize request, and onMessage reads the integer "type" of each JSON frame to choose a
 * branch: connection state, incoming chat messages, send acknowledgements, customer-service
 * messages, alerts, or call and match signalling. Chat messages and acknowledgements are written
 * through ChatDao and ChatUserInfoDao on KApplication.appScope with Dispatchers.IO and then posted
 * on bus channels. Signalling is only posted to the channels named in the companion object.
 * onClosed and onFailure pass control back to OkHttpWebSocketClient, which reconnects unless its
 * state is LOGOUT.
 */
package com.fenletia.pillowlove.data.socket

import android.util.Log
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.db.Chat
import com.fenletia.pillowlove.data.db.ChatDao
import com.fenletia.pillowlove.data.db.ChatUserInfo
import com.fenletia.pillowlove.data.db.ChatUserInfoDao
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.ui.gift.SendGift
import com.fenletia.pillowlove.ui.message.chat.MsgType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import solbevel.solution.event.LiveDataBus

/**
 * Handles callbacks for the socket of webSocketClient and writes that client's connecting and
 * state fields, so the client's reconnect behaviour depends on the values these callbacks leave
 * there.
 */
class OkHttpWebSocketListener(
    private val webSocketClient: OkHttpWebSocketClient,
    val chatUserInfoDao: ChatUserInfoDao,
    val chatDao: ChatDao
) : WebSocketListener() {
    /**
     * Log tag used by the connection callbacks; onMessage logs under its own tags.
     */
    private val TAG = "OkHttpWebSocketListener"
    override fun onOpen(webSocket: WebSocket, response: Response) {
        // Clearing connecting ends the connect attempt, but the state is not changed here; it
        // becomes CONNECTED only when a frame of type 0 reaches onMessage.
        webSocketClient.connecting = false
        // initialize is the first frame sent on each newly opened socket. If OkHttp cannot queue
        // it, send returns false and that result is only logged below.
        val msg = netGson.toJson(SendSocketMessage(method = "initialize"))
        val b = webSocket.send(msg)
        Log.e(TAG, "链接-$b")
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Log.e(TAG, "关闭")
        // Skipping the reconnect in LOGOUT keeps a socket closed by logout down. Any other close
        // sets IDLE before reConnect is called.
        if (webSocketClient.state != OkHttpWebSocketClient.SocketState.LOGOUT) {
            webSocketClient.state = OkHttpWebSocketClient.SocketState.IDLE
            webSocketClient.reConnect()
        }
    }

    /**
     * A transport failure resets the state to IDLE and reconnects, unless the user logged out
     * (logout() cancels the socket, which ends here too).
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        t.printStackTrace()
        // connecting is cleared in every case, including LOGOUT, while state and reConnect are
        // touched only outside LOGOUT.
        webSocketClient.connecting = false
        if (webSocketClient.state != OkHttpWebSocketClient.SocketState.LOGOUT) {
            webSocketClient.state = OkHttpWebSocketClient.SocketState.IDLE
            webSocketClient.reConnect()
        }
        // response is null when the failure came before any HTTP response, so the fallback text is
        // logged instead.
        Log.e(TAG, response?.message ?: "异常")
    }


    /**
     * Parses each frame twice: first with JSONObject to read the type, then with netGson into
     * SocketReceiveMessage inside the matching branch. An exception from either parse, or from a
     * branch body run here, is caught below and the frame is dropped. Work launched on appScope
     * runs outside this try.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        Log.d("收到onMessage", text)
        try {
            val obj = JSONObject(text)
            // optInt returns 0 when type is absent or not numeric, so a frame such as {"msg":"x"}
            // takes the type 0 branch. Values other than 0, 1, 2, 4, 5, 6 and -1 fall through with
            // no effect.
            when (obj.optInt("type")) {
                0 -> {//初始化成功
                    // The state becomes CONNECTED here, on the initialize reply, and not in
                    // onOpen.
                    webSocketClient.state = OkHttpWebSocketClient.SocketState.CONNECTED
                }
                2 -> {//收到消息

                    val msg = netGson.fromJson(text, SocketReceiveMessage::class.java)
                    // map2Chat builds the Chat row from the same parsed message. Storing it and
                    // posting to the bus then continue asynchronously in dealReceiveMsg.
                    dealReceiveMsg(msg, msg.map2Chat())
                }
                5 -> {//弹框
                    val msg = netGson.fromJson(text, SocketReceiveMessage::class.java)
                    // Alert frames are not stored; subscribers of CHAT_MSG_SEND_NEED_ALERT receive
                    // the parsed message unchanged.
                    LiveDataBus.with<SocketReceiveMessage>("CHAT_MSG_SEND_NEED_ALERT").postValue(msg)
                }
                1 -> {//消息发送成功
                    val msg = netGson.fromJson(text, SocketReceiveMessage::class.java)
                    // Status 1 marks the stored outgoing message as sent, and the -1 branch below
                    // uses 2. Both find the row by msg.data.flag.
                    updateMsgState(msg, 1)
                    // The post is not ordered after the database update, which runs in a coroutine
                    // on IO, so a subscriber may read the row before its status changes.
                    LiveDataBus.with<SocketReceiveMessage>("CHAT_MSG_SEND_SUCCESS").postValue(msg)
                }
                -1 -> {//消息发送失败
                    val msg = netGson.fromJson(text, SocketReceiveMessage::class.java)
                    updateMsgState(msg, 2)
                    Log.e("消息发送失败", msg.data.toString())
                    LiveDataBus.with<SocketReceiveMessage>("CHAT_MSG_SEND_ERROR").postValue(msg)
                }
                4 -> {//客服消息
                    val msg = netGson.fromJson(text, SocketReceiveMessage::class.java)
                    updateCustomer(msg)
                }
                6 -> {
                    val msg = netGson.fromJson(text, SocketReceiveMessage::class.java)
                    // For type 6 the payload msg.data.data is itself a JSON string, so it is
                    // parsed again. A string that is not a JSON object throws, and the outer catch
                    // drops the frame.
                    val data = msg.data.data

                    val json = JSONObject(data)
                    val type = json.optString("msg")

                    // forceCloseCall is posted before the sender and receiver checks, so it
                    // reaches subscribers even when fromUser or toUser is not this user.
                    if (type == "forceCloseCall") {
                        //强制关闭通话
                        LiveDataBus
                            .with<SocketReceiveMessage>(EVENT_FORCE_CLOSE_CALL)
                            .postValue(msg)
                    }
                    // The same payload is decoded again into SocketSendMessageData, and its msg
                    // selects the event below.
                    val dataMsg = netGson.fromJson(data, SocketSendMessageData::class.java)

                    // Signalling is dispatched only when another user sent it and it is addressed
                    // to CommonInfo.UID. For example, a fromUser equal to UID, or a toUser that is
                    // a third user, posts nothing.
                    if (msg.data.fromUser != CommonInfo.UID) {
                        //屏蔽自己发的信息
                        if (msg.data.toUser == CommonInfo.UID)
                            // Each name maps to one companion constant and posts the whole
                            // SocketReceiveMessage; an unknown name posts nothing. Names are
                            // compared exactly, so matchIngore matches only that spelling.
                            when (dataMsg.msg) {
                                "openAudio" -> {//申请语音对方收到
                                    LiveDataBus
                                        .with<SocketReceiveMessage>(EVENT_OTHER_OPEN_AUDIO)
                                        .postValue(msg)
                                }
                                "openVideo" -> {//申请视频
                                    LiveDataBus
                                        .with<SocketReceiveMessage>(EVENT_OTHER_OPEN_VIDEO)
                                        .postValue(msg)
                                }
                                "openMatch" -> {//申请匹配
                                    LiveDataBus
                                        .with<SocketReceiveMessage>(EVENT_OTHER_OPEN_MATCH)
                                        .postValue(msg)
                                }

                                "refuseAudio" -> {//拒绝语音
                                    LiveDataBus
                                        .with<SocketReceiveMessage>(EVENT_OTHER_REFUSE_AUDIO)
                                        .postValue(msg)
                                }
                                "refuseVideo" -> {//拒绝视频
                                    LiveDataBus
                                        .with<SocketReceiveMessage>(EVENT_OTHER_REFUSE_VIDEO)
                                        .postValue(msg)
                                }
                                "agreeAudio" -> {//同意语音
                                    LiveDataBus
                                        .with<SocketReceiveMessage>(EVENT_OTHER_AGREE_AUDIO)
                                        .postValue(msg)
                                }
                                "agreeVideo" -> {//同意视频
                                    LiveDataBus
                                        .with<SocketReceiveMessage>(EVENT_OTHER_AGREE_VIDEO)
                                        .postValue(msg)
                                }
                                "agreeMatch" -> {//同意匹配
                                    LiveDataBus
                                        .with<SocketReceiveMessage>(EVENT_OTHER_AGREE_MATCH)
                                        .postValue(msg)
                                }
                                "openAudioCancel" -> {//发起方取消申请语音
                                    LiveDataBus
                                        .with<SocketReceiveMessage>(EVENT_OTHER_OPEN_AUDIO_CANCEL)
                                        .postValue(msg)
                                }
                                "openVideoCancel" -> {//发起方取消申请视频
                                    LiveDataBus
                                        .with<SocketReceiveMessage>(EVENT_OTHER_OPEN_VIDEO_CANCEL)
                                        .postValue(msg)
                                }
                                "openMatchCancel" -> {//发起方取消申请匹配
                                    LiveDataBus
                                        .with<SocketReceiveMessage>(EVENT_OTHER_OPEN_MATCH_CANCEL)
                                        .postValue(msg)
                                }

                                "matchNoChoose" -> {//没选好聊天伴侣
                                    LiveDataBus
                                        .with<SocketReceiveMessage>(EVENT_OTHER_MATCH_NO_CHOOSE)
                                        .postValue(msg)
                                }

                                "matchIngore" -> {//忽略匹配
                                    LiveDataBus
                                        .with<SocketReceiveMessage>(EVENT_OTHER_MATCH_IGNORE)
                                        .postValue(msg)
                                }
                                "likeUser" -> {//喜欢
                                    LiveDataBus
                                        .with<SocketReceiveMessage>(EVENT_OTHER_LIKE_USER)
                                        .postValue(msg)
                                }
                                "dislikeUser" -> {//不喜欢
                                    LiveDataBus
                                        .with<SocketReceiveMessage>(EVENT_OTHER_DISLIKE_USER)
                                        .postValue(msg)
                                }
                                "openPairAudio" -> {//配对申请语音
                                    LiveDataBus
                                        .with<SocketReceiveMessage>(EVENT_PAIR_OPEN_AUDIO)
                                        .postValue(msg)
                                }
                                "openPairAudioCancel" -> {//取消配对申请语音
                                    LiveDataBus
                                        .with<SocketReceiveMessage>(EVENT_PAIR_OPEN_AUDIO_CANCEL)
                                        .postValue(msg)
                                }
                                "openPairVideo" -> {//配对申请视频
                                    LiveDataBus
                                        .with<SocketReceiveMessage>(EVENT_PAIR_OPEN_VIDEO)
                                        .postValue(msg)
                                }
                                "openPairVideoCancel" -> {//取消配对申请视频
                                    LiveDataBus
                                        .with<SocketReceiveMessage>(EVENT_PAIR_OPEN_VIDEO_CANCEL)
                                        .postValue(msg)
                                }
                                "ignorePairVideo" -> {//配对忽略
                                    LiveDataBus
                                        .with<SocketReceiveMessage>(EVENT_PAIR_IGNORE_VIDEO)
                                        .postValue(msg)
                                }
                                "agreePairVideo" -> {//配对同意
                                    LiveDataBus
                                        .with<SocketReceiveMessage>(EVENT_PAIR_AGREE_VIDEO)
                                        .postValue(msg)
                                }
                                "refusePairVideo" -> {//配对拒绝
                                    LiveDataBus
                                        .with<SocketReceiveMessage>(EVENT_PAIR_REFUSE_VIDEO)
                                        .postValue(msg)
                                }
                            }
                    }
                }
            }
        } catch (e: Exception) {
            // A malformed frame only prints a stack trace; the socket stays open and no reply is
            // sent.
            e.printStackTrace()
        }
    }

    /**
     * Runs on appScope with IO so the DAO call stays off the thread that delivers onMessage. A
     * blank flag matches no stored row, so nothing is written, and DAO exceptions are caught and
     * dropped.
     */
    private fun updateMsgState(msg: SocketReceiveMessage, status: Int) {
        KApplication.appScope.launch(Dispatchers.IO) {
            try {
                var cc = msg.data.flag
                if (cc.isNotBlank()){
                    chatDao.updateMsgState(msg.data.flag, status)
                }
            }catch (e:Exception){}
        }
    }

    /**
     * Updates the existing customer-service conversation row and stores the message under UID
     * "-1". If selectCustomerServer returns null, the coroutine returns at once and the message is
     * neither stored nor posted.
     */
    private fun updateCustomer(msg: SocketReceiveMessage) {
        KApplication.appScope.launch(Dispatchers.IO) {
            val chatUser = msg.fromUser
            val last = chatUserInfoDao.selectCustomerServer()
                ?.apply {
                    newCount += 0
                    lastMsgType = msg.data.msgType
                    lastMessageContent = msg.data.socketSendData.msg
                    lastTime = msg.sendTime
                }
                ?: return@launch
            // The summary row is written before the Chat insert, so a list observer may see the
            // new last message before the chat row exists.
            chatUserInfoDao.update(last)

            // UID "-1" ties this row to the customer-service conversation. Its flag comes from
            // chatFlag rather than flag.
            val customerMessage =
                Chat(
                    UID = "-1",
                    time = msg.sendTime,
                    data = msg.data.socketSendData.msg,
                    flag = msg.data.chatFlag,
                    msgType = msg.data.msgType,
                    isSelf = false
                )

            chatDao.insert(customerMessage)

            LiveDataBus
                .with<Chat>("CHAT_RECEIVE_NEW_MSG")
                .postValue(customerMessage)

            // The "-1" channel receives the message the same way dealReceiveMsg posts to a channel
            // keyed by the sender's id.
            LiveDataBus
                .with<Chat>("-1")
                .postValue(customerMessage)
        }
    }

    /**
     * Stores an incoming chat message and creates or updates its sender's conversation row. Both
     * parameters come from the same frame, because receiveChat is msg mapped by map2Chat.
     */
    private fun dealReceiveMsg(msg: SocketReceiveMessage, receiveChat: Chat) {
        val chatUser = msg.fromUser
        /**
         * 更新列表
         * 更新消息
         */


        KApplication.appScope.launch(Dispatchers.IO) {
            // If the bus already holds a channel keyed by the sender id, the message is posted
            // there and not flagged new. Otherwise newMessage is true and nothing is posted to
            // that channel.
            if (LiveDataBus.hasKey(chatUser.id.toString())) {
                receiveChat.newMessage = false
                LiveDataBus.with<Chat>(msg.fromUser.id.toString()).postValue(receiveChat)
            } else {
                receiveChat.newMessage = true
            }

            /**
             * 更新消息
             */
            chatDao.insert(receiveChat)

            // A gift message also posts the gift display event, passing the message data and the
            // sender UID converted to Int.
            if (receiveChat.msgType == MsgType.GIFT.value) {
                //显示礼物

                LiveDataBus
                    .with<SendGift.SendGiftBean>("event_show_gift_sve")
                    .postValue(SendGift.SendGiftBean(receiveChat.data, receiveChat.UID.toInt()))

            }

            // newMsgCount is 1 for a flagged message and 0 otherwise. For example, three messages
            // with no sender channel raise newCount by 3, while the same three with the channel
            // present leave it unchanged.
            val newMsgCount = if (receiveChat.newMessage) {
                1
            } else {
                0
            }
            //从数据库去看一下这个人的user信息
            val userFromDB = chatUserInfoDao.get(receiveChat.UID)

            // The conversation row is looked up by receiveChat.UID. If it exists, its last-message
            // fields and the sender's current nick and image replace the stored ones.
            if (userFromDB != null) {
                userFromDB.apply {//不为空证明有
                    lastMessageContent = receiveChat.data
                    lastTime = receiveChat.time
                    lastMsgType = receiveChat.msgType
                    image = chatUser.image
                    nick = chatUser.nick
                    newCount += newMsgCount
                }
                chatUserInfoDao.update(userFromDB)

                // CHAT_RECEIVE_NEW_MSG is posted only after the row is written, in both branches.
                LiveDataBus
                    .with<Chat>("CHAT_RECEIVE_NEW_MSG")
                    .postValue(receiveChat)

            } else {
                // The first message from an unknown sender creates the row; userType is 5 when the
                // UID is "-1" and 0 otherwise.
                val userInfo = ChatUserInfo(
                    chatUser.id.toString(),
                    chatUser.nick,
                    image = chatUser.image,
                    lastTime = receiveChat.time,
                    newCount = newMsgCount,
                    lastMessageContent = receiveChat.data,
                    lastMsgType = receiveChat.msgType,
                    userType = if (receiveChat.UID == "-1") 5 else 0)

                chatUserInfoDao.insert(userInfo)

                LiveDataBus
                    .with<Chat>("CHAT_RECEIVE_NEW_MSG")
                    .postValue(receiveChat)

            }
        }
    }
    /**
     * Channel keys for the signalling events posted by onMessage. Subscribers must use these
     * constants so that the strings match exactly.
     */
    companion object {
        /**
         * 强制关闭
         */
        const val EVENT_FORCE_CLOSE_CALL = "event_forceCloseCall"

        /**
         *别人申请语音
         */
        const val EVENT_OTHER_OPEN_AUDIO = "event_other_open_audio"

        /**
         * 拒绝语音
         */
        const val EVENT_OTHER_REFUSE_AUDIO = "event_other_refuse_audio"

        /**
         * 别人拒绝视频
         */
        const val EVENT_OTHER_REFUSE_VIDEO = "event_other_refuse_video"

        /**
         * 别人同意语音
         */
        const val EVENT_OTHER_AGREE_AUDIO = "event_other_agree_audio"

        /**
         * 别人申请视频
         */
        const val EVENT_OTHER_OPEN_VIDEO = "event_other_open_video"

        /**
         * 别人申请匹配
         */
        const val EVENT_OTHER_OPEN_MATCH = "event_other_open_match"

        /**
         * 别人同意视频
         */
        const val EVENT_OTHER_AGREE_VIDEO = "event_other_agree_video"

        /**
         * 别人同意匹配
         */
        const val EVENT_OTHER_AGREE_MATCH = "event_other_agree_match"

        /**
         * 发起方取消申请语音
         */
        const val EVENT_OTHER_OPEN_AUDIO_CANCEL = "event_other_open_audio_cancel"

        /**
         * 发起方取消申请视频
         */
        const val EVENT_OTHER_OPEN_VIDEO_CANCEL = "event_other_open_video_cancel"

        /**
         * 发起方取消申请匹配
         */
        const val EVENT_OTHER_OPEN_MATCH_CANCEL = "event_other_open_match_cancel"

        /**
         * 没选好聊天伴侣
         */
        const val EVENT_OTHER_MATCH_NO_CHOOSE = "event_other_match_no_choose"

        /**
         * 别人忽略匹配
         */
        const val EVENT_OTHER_MATCH_IGNORE = "event_other_match_ignore"

        /**
         * 喜欢
         */
        const val EVENT_OTHER_LIKE_USER = "event_other_like_user"

        /**
         * 不喜欢
         */
        const val EVENT_OTHER_DISLIKE_USER = "event_other_dislike_user"

        /**
         * 配对申请语音
         */
        const val EVENT_PAIR_OPEN_AUDIO = "event_pair_open_audio"

        /**
         * 取消配对申请语音
         */
        const val EVENT_PAIR_OPEN_AUDIO_CANCEL = "event_pair_open_audio_cancel"

        /**
         * 配对申请视频
         */
        const val EVENT_PAIR_OPEN_VIDEO = "event_pair_open_video"

        /**
         * 配对申请视频被取消
         */
        const val EVENT_PAIR_OPEN_VIDEO_CANCEL = "event_pair_open_video_cancel"

        /**
         * 配对忽略
         */
        const val EVENT_PAIR_IGNORE_VIDEO = "event_pair_ignore_video"

        /**
         * 配对同意
         */
        const val EVENT_PAIR_AGREE_VIDEO = "event_pair_agree_video"

        /**
         * 配对拒绝
         */
        const val EVENT_PAIR_REFUSE_VIDEO = "event_pair_refuse_video"
    }
}
