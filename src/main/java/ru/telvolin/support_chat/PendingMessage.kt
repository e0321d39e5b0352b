package ru.telvolin.support_chat

/**
 * A socket event: the server's new delivery status of a text message the client sent.
 */
data class PendingMessage(val message: TextMessage) : EmptyCallback
