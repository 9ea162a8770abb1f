// Stand-in for the app's chat WebSocket server at wss://chat-server.example/im: chat, customer service and call instructions.
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Reads the frames the app's SendSocketMessage serialises ({data, toUser, fromUser = app key, method, flag}, where data
 * is the JSON of SocketSendMessageData {msg, roomID, token, msgType}) and answers as SocketReceiveMessage
 * ({type, data: {data, flag, fromUser, msgType, toUser}, fromUser: {id, image, nick, sex}, sendTime}).
 */
class Chat(private val lock: Any) : WebSocketListener() {
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    private val state get() = StubServer.state
    /** Open sockets of logged-in users (after their "initialize" frame): socket to user id. */
    private val sockets = mutableMapOf<WebSocket, Int>()

    fun online(uid: Int) = synchronized(lock) { uid in sockets.values }

    override fun onMessage(webSocket: WebSocket, text: String) = synchronized(lock) {
        val frame = try {
            JsonParser.parseString(text).asJsonObject
        } catch (e: Exception) {
            return
        }
        val method = frame.str("method")
        if (method == "initialize") {
            val user = state.userByKey(frame.str("fromUser"))
            if (user != null && !user.cancelled) {
                sockets[webSocket] = user.id
                webSocket.send("{\"type\":0}")
            }
            return
        }
        val me = sockets[webSocket]?.let(state::user) ?: return
        val inner = frame.str("data")
        val content = try {
            JsonParser.parseString(inner).asJsonObject
        } catch (e: Exception) {
            JsonObject()
        }
        val msg = content.str("msg")
        val msgType = content.str("msgType").toIntOrNull() ?: 0
        val flag = frame.str("flag")
        val to = frame.str("toUser")
        when (method) {
            "chat" -> {
                val other = to.toIntOrNull()?.let(state::user)
                if (other == null || other.cancelled || other.id == me.id || state.blocked(me.id, other.id)) {
                    webSocket.send(frame(-1, profile(me), inner, flag, msgType, me.id, to))
                } else {
                    deliver(me, other, msg, msgType, flag, inner)
                    webSocket.send(frame(1, profile(me), inner, flag, msgType, me.id, to))
                }
            }
            "service" -> {
                val answered = state.messages.any { it.from == -1 && it.to == me.id && it.time.startsWith(today()) }
                state.messages += Message(state.nextId(), me.id, -1, msg, msgType, flag, now()).also { it.delivered = true }
                webSocket.send(frame(1, profile(me), inner, flag, msgType, me.id, to))
                if (!answered) serviceReply(me.id, "你好，已收到你的留言，客服会在工作时间尽快回复你。")
            }
            "instructions" -> {
                val other = to.toIntOrNull()?.let(state::user)
                if (other != null && !state.blocked(me.id, other.id)) send(other.id, frame(6, profile(me), inner, flag, msgType, me.id, to))
            }
            // "heartbeat" needs no answer
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
        drop(webSocket)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = drop(webSocket)

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = drop(webSocket)

    private fun drop(webSocket: WebSocket) {
        synchronized(lock) { sockets.remove(webSocket) }
    }

    fun closeAll() = synchronized(lock) {
        sockets.keys.forEach { it.close(1001, "server reset") }
        sockets.clear()
    }

    /** Stores a chat message and pushes it (type 2) to the recipient's sockets; kept for v1/getChat while they are offline. */
    fun deliver(from: User, to: User, msg: String, msgType: Int, flag: String, inner: String = innerJson(msg, msgType)) {
        val message = Message(state.nextId(), from.id, to.id, msg, msgType, flag, now()).also { state.messages += it }
        message.delivered = send(to.id, frame(2, profile(from), inner, flag, msgType, from.id, to.id.toString()))
    }

    /** Customer service answers a user (type 4); kept for v1/getChat "services_<uid>" while they are offline. For tests too. */
    fun serviceReply(uid: Int, text: String) = synchronized(lock) {
        val flag = randomHex(8)
        val message = Message(state.nextId(), -1, uid, text, 1, flag, now()).also { state.messages += it }
        message.delivered = send(uid, frame(4, SERVICE, innerJson(text, 1), flag, 1, -1, uid.toString()))
    }

    /** Tells a user's app to end the call it is in (type 6 "forceCloseCall"), as the content review would. For tests. */
    fun forceCloseCall(uid: Int) = synchronized(lock) {
        send(uid, frame(6, SERVICE, innerJson("forceCloseCall", 0), randomHex(8), 0, -1, uid.toString()))
    }

    private fun send(uid: Int, text: String): Boolean {
        val open = sockets.filterValues { it == uid }.keys
        open.forEach { it.send(text) }
        return open.isNotEmpty()
    }

    private fun innerJson(msg: String, msgType: Int) = gson.toJson(mapOf("msg" to msg, "roomID" to 0, "token" to "", "msgType" to msgType))

    private fun profile(u: User) = mapOf("id" to u.id, "image" to u.image, "nick" to u.nick, "sex" to u.sex)

    private fun frame(type: Int, from: Map<String, Any>, inner: String, flag: String, msgType: Int, fromId: Int, toId: String) = gson.toJson(mapOf(
        "type" to type,
        "data" to mapOf("data" to inner, "flag" to flag, "fromUser" to fromId.toString(), "msgType" to msgType, "toUser" to toId),
        "fromUser" to from,
        "sendTime" to now()
    ))

    private fun JsonObject.str(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    private companion object {
        val SERVICE = mapOf("id" to -1, "image" to "", "nick" to "客服", "sex" to 0)
    }
}
