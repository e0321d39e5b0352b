package ru.telvolin.support_chat

/** Stops the chat when its screen goes away: the socket is closed until the chat starts again. */
class StopChatUseCase(private val chatRepository: ChatRepository) {
    suspend operator fun invoke() {
        (chatRepository as ChatRepositoryImpl).stopChat()
    }
}
