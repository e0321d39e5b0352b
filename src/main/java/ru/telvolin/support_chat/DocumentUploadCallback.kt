package ru.telvolin.support_chat

import kotlinx.coroutines.channels.trySendBlocking

/**
 * Passes the upload progress of the client's document [message] to the socket event stream.
 */
internal class DocumentUploadCallback(
    private val owner: ChatWebSocketListener,
    private val message: ImageItem,
) : (Progress) -> Unit {
    override fun invoke(progress: Progress) {
        owner.messageChannel.trySendBlocking(DocumentProgress(message.id, progress.value))
    }
}
