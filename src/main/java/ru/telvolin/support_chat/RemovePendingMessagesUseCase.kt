/*
 * Loads the chat by casting the repository to ChatRepositoryImpl and calling syncChat.
 */
package ru.telvolin.support_chat

class RemovePendingMessagesUseCase(private val chatRepository: ChatRepository) {

    /**
     * Синхронизирует чат через репозиторий
     */
    internal suspend fun loadChat() {
        (chatRepository as ChatRepositoryImpl).syncChat()
    }
}
