package ru.telvolin.support_chat

/**
 * A socket event: a message (or, with a null [messageId], the connection itself) could not be sent.
 */
data class SendError(val messageId: String?) : EmptyCallback
