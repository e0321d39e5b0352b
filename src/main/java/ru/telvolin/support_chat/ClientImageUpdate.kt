/*
 * Wraps a chat message as a client image update; two updates are equal, and hash alike, exactly
 * when their messages are equal.
 */
package ru.telvolin.support_chat

/** Обновление сообщения клиента с изображением */
class ClientImageUpdate(val message: ChatMessage) : EmptyCallback {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientImageUpdate) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int = message.hashCode()
    override fun toString(): String = "ClientImageUpdate(message=$message)"
}
