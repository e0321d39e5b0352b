/*
 * Deletes one message by id on Dispatchers.IO; the repository must be a ChatRepositoryImpl,
 * otherwise the cast throws ClassCastException.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageRemover(private val chatRepository: ChatRepository) {

    suspend fun removeMessage(request: MessageIdRequest) {
        val messageId = request.messageId
        withContext(Dispatchers.IO) {
            (chatRepository as ChatRepositoryImpl).deleteMessage(messageId)
        }
    }
}
