/*
 * Fetches one chat's data on the repository's IO dispatcher; the repository must be a
 * ChatRepositoryImpl, or the cast throws.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.withContext

class MakeOperatorImageMessageOldUseCase(private val chatRepository: ChatRepository) {

    suspend fun loadChatData(chatId: String) {
        val repository = chatRepository as ChatRepositoryImpl
        val ioDispatcher = repository.dispatcherProvider.io
        withContext(ioDispatcher) {
            repository.fetchChatData(chatId)
        }
    }
}
