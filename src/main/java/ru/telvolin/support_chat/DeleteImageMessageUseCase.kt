package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Removes an image message that couldn't be sent. */
class DeleteImageMessageUseCase(private val chatRepository: ChatStore) {

    /** Removes the image message whose id [request] carries (see [SendMessageRequest]). */
    suspend fun sendMessage(request: MessageIdRequest) {
        withContext(Dispatchers.IO) {
            (chatRepository as ChatRepositoryImpl).deleteMessage(request.messageId)
        }
    }
}
