/*
 * Keeps one process-wide OkHttp web socket for chat, plus a main-looper heartbeat loop that keeps
 * it alive. connect opens a socket with a listener built from the app database's chat DAOs, then
 * restarts the heartbeat timer. Each tick sends a heartbeat frame when connected, and otherwise
 * marks the state IDLE and reconnects. Nothing here sets CONNECTED; that comes from outside
 * through the state setter. logout cancels the socket and clears the timer, so ticks stop until
 * the next connect.
 */
package com.fenletia.pillowlove.data.socket

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.fenletia.pillowlove.BuildConfig
import com.fenletia.pillowlove.data.db.AppDatabase
import com.fenletia.pillowlove.data.http.toGsonStr
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import java.util.concurrent.TimeUnit

class OkHttpWebSocketClient private constructor(
) : ISocketClient {

    companion object {
        private const val TAG = "OkHttpWebSocketClient"

        private val WEB_SOCKET_CLIENT: OkHttpWebSocketClient by lazy {
            OkHttpWebSocketClient()
        }

        @JvmStatic
        fun getInstance(): OkHttpWebSocketClient {
            return WEB_SOCKET_CLIENT
        }
        @get:JvmName("instance")
        val instance get() = WEB_SOCKET_CLIENT

        /**
         * 25 * 1000 = 25000 ms between heartbeat ticks.
         */
        private const val HeartPackageTimeInterval = 25 * 1000L

        // Sends a heartbeat (or reconnects) and reschedules itself
        private val handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                WEB_SOCKET_CLIENT.sendHeart()
                // Each tick posts the next one, so the loop runs until
                // removeCallbacksAndMessages(null) clears it.
                sendMessageDelayed(Message.obtain(), HeartPackageTimeInterval)
            }
        }
    }

    enum class SocketState(value: Int) {
        IDLE(0), CONNECTED(1), LOGOUT(2)
    }

    var isCreate = false

    @Volatile
    private var webSocket: WebSocket? = null

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(5000, TimeUnit.MILLISECONDS)
            .build()
    }

    private val request: Request by lazy {
        val socketUrl by lazy {
            if (BuildConfig.USE_ONLINE_HOST) "wss://chat-server.example/im" else "wss://chat-server.example/im"
        }
        Log.e(TAG, "url:$socketUrl")
        return@lazy Request.Builder()
            .url(socketUrl)
            .build()
    }

    @Volatile
    private var socketState = SocketState.IDLE

    var state: SocketState
        get() = socketState
        set(state) {
            socketState = state
        }

    override fun logout() {
        isCreate = false
        socketState = SocketState.LOGOUT
        webSocket?.cancel()
        // Clearing pending messages ends the heartbeat loop; otherwise the next tick would find no
        // socket and reconnect after logout.
        handler.removeCallbacksAndMessages(null)
        webSocket = null
    }

    /** Set while a socket is being opened, so a second connect does not open another beside it. */
    @Volatile
    var connecting = false

    override fun connect() {
        // Skips while a socket is being opened, or when connected; any other state opens a new socket.
        if (connecting || socketState == SocketState.CONNECTED && webSocket != null) return
        connecting = true
        socketState = SocketState.IDLE
        isCreate = true
        // A new listener is built for each socket, with the client and both chat DAOs from the
        // database singleton.
        val listener = lazy {
            val db = AppDatabase.getInstance()
            OkHttpWebSocketListener(
                this,
                db.chatUserInfoDao(),
                db.chatDao()
            )
        }
        webSocket = okHttpClient.newWebSocket(request, listener.value)
        // Old ticks are removed before one is posted, so only a single heartbeat loop is ever
        // pending.
        handler.removeCallbacksAndMessages(null)
        handler.sendMessageDelayed(Message.obtain(), HeartPackageTimeInterval)
    }

    override fun reConnect() {
        connect()
    }

    override fun send(chat: SendSocketMessage): Boolean {
        val str = chat.toGsonStr()

        // Gives false when not CONNECTED, and also when webSocket is null.
        return if (socketState == SocketState.CONNECTED) {
            webSocket?.send(str) ?: false
        } else
            false
    }

    private fun sendHeart() {
        if (webSocket != null && socketState == SocketState.CONNECTED) {
            send(SendSocketMessage(method = "heartbeat"))
        } else {
            // Dropping to IDLE lets connect's CONNECTED guard pass, so a new socket is opened.
            socketState = SocketState.IDLE
            reConnect()
        }
    }

}
