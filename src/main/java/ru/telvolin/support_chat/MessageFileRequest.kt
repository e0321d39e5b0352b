package ru.telvolin.support_chat

/**
 * Pairs a message id with a file name; only messageId is kept as a property.
 */
class MessageFileRequest(
    val messageId: String,
    fileName: String
)
