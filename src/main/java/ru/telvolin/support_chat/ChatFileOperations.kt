package ru.telvolin.support_chat

internal class ChatFileOperations(
    private val chatRepository: ChatStore
) {
    /**
     * The store must be a ChatRepositoryImpl, or the cast throws ClassCastException.
     */
    suspend fun fetchChat(chatId: String) {
        (chatRepository as ChatRepositoryImpl).fetchChatData(chatId)
    }
}
