package ru.telvolin.support_chat

import kotlinx.coroutines.channels.trySendBlocking

/**
 * Passes the upload progress of the client's file [message] to the socket event stream.
 */
internal class FileUploadCallback(
    private val owner: ChatWebSocketListener,
    private val message: FileMessage,
) : (Progress) -> Unit {
    override fun invoke(progress: Progress) {
        owner.messageChannel.trySendBlocking(FileProgress(message.id, progress.value))
    }
}
