/*
 * Loads a chat by id; the injected ChatStore must be a ChatRepositoryImpl, or the cast throws.
 */
package ru.telvolin.support_chat

class MakeSystemMessageOldUseCase(
    private val chatRepository: ChatStore
) {
    suspend fun fetchChat(chatId: String) {
        (chatRepository as ChatRepositoryImpl).fetchChatData(chatId)
    }
}
