package ru.telvolin.support_chat

/**
 * UseCase для отправки текстовых сообщений в рамках чата.
 */
class ChatMessageSender(private val chatRepository: ChatStore) {
    /**
     * Отправка сообщений в рамках чата.
     *
     * @param message сообщение пользователя.
     */
    suspend fun sendMessage(message: String) {
        // The text is passed on unchanged. An empty string is not filtered here.
        chatRepository.insertMessage(message)
    }
}
