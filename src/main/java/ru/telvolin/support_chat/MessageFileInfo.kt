/*
 * Pairs a message id with the name of its file.
 */
package ru.telvolin.support_chat

internal class MessageFileInfo(
    val messageId: String,
    val fileName: String
)
