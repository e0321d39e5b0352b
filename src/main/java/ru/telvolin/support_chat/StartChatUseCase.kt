package ru.telvolin.support_chat

/** Starts the chat: connects its socket again when it is closed or failed. */
class StartChatUseCase(private val chatRepository: ChatStore) {
    suspend operator fun invoke() {
        (chatRepository as ChatRepositoryImpl).startChat()
    }
}
