/*
 * Contract for a chat socket: open, reopen, send messages, shut down.
 */
package com.fenletia.pillowlove.data.socket

interface ISocketClient {
    fun connect()

    fun reConnect()

    fun send(chat: SendSocketMessage): Boolean

    fun logout()
}
