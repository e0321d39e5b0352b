package ru.telvolin.support_chat

import okhttp3.WebSocket

/**
 * The socket a [ChatWebSocketListener] opened and what it was opened for.
 */
internal class SocketHolder(val socket: WebSocket, val mode: DisplayMode) {
    /** The socket to send chat frames on; a connectivity check socket carries none. */
    fun activeSocket(): WebSocket? = if (mode == DisplayMode.REGULAR) socket else null
}
