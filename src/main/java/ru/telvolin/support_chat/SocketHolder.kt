package ru.telvolin.support_chat

import okhttp3.WebSocket

/**
 * The socket a [ChatWebSocketListener] opened and what it was opened for.
 */
internal class SocketHolder(val socket: WebSocket, val mode: ChatModeType) {
    /** The socket to send chat frames on; a connectivity check socket carries none. */
    fun activeSocket(): WebSocket? = if (mode == ChatModeType.REGULAR) socket else null
}
