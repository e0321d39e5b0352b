/*
 * Uploads one file for one message by wrapping the pair in a one-item list for
 * MessageSender.uploadMessageFiles and returning the first result. One helper does this for
 * SendImageMessage and the other for PendingFile.
 */
package ru.telvolin.support_chat

import java.io.File

internal abstract class MessageFileLoader {

    companion object {
        suspend fun loadFirstFile(
            messageSender: MessageSender,
            message: ChatMessage,
            file: File
        ): SendImageMessage {
            // first() throws NoSuchElementException if the upload returns an empty list.
            return messageSender.uploadMessageFiles(listOf(SendImageMessage(message, file))).first()
        }

        suspend fun loadFirstMessageFile(
            messageSender: MessageSender,
            message: FileMessage,
            file: File
        ): PendingFile {
            return messageSender.uploadMessageFiles(listOf(PendingFile(message, file))).first()
        }
    }
}
