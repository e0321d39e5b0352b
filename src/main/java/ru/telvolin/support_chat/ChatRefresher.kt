/*
 * Refreshes initial messages, and throws ClassCastException unless the repository is a
 * ChatRepositoryImpl.
 */
package ru.telvolin.support_chat

class ChatRefresher(private val chatRepository: ChatRepository) {
    suspend fun refreshChat() {
        (chatRepository as ChatRepositoryImpl).triggerInitialMessagesRefresh()
    }
}
