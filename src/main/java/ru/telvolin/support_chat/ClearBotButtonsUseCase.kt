/*
 * Casts the repository to ChatRepositoryImpl and runs its initialize. Any other ChatRepository
 * type throws ClassCastException.
 */
package ru.telvolin.support_chat

class ClearBotButtonsUseCase(private val chatRepository: ChatRepository) {
    suspend fun initialize() {
        (chatRepository as ChatRepositoryImpl).initialize()
    }
}
