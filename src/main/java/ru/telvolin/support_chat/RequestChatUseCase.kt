/*
 * Asks the repository to request a chat on the IO dispatcher and suspends until it returns.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestChatUseCase(
    private val chatRepository: ChatRepository
) {
    suspend operator fun invoke(requestSource: String) {
        // The repository must be a ChatRepositoryImpl, or the cast throws ClassCastException.
        withContext(Dispatchers.IO) {
            (chatRepository as ChatRepositoryImpl).requestChat(
                requestSource = requestSource,
            )
        }
    }
}
