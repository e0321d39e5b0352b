package ru.telvolin.support_chat

/**
 * An item of the chat's stored history. [key] identifies it in the message list; [sendAt] and
 * [timestamp] are the same moment, and each subclass gives one of them.
 */
abstract class ChatMessage(@Suppress("UNUSED_PARAMETER") marker: Int = 0) {
    abstract val key: String
    open val sendAt: Long get() = timestamp
    open val timestamp: Long get() = sendAt
}
