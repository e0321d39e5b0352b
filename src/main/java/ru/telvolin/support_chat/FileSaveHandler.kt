package ru.telvolin.support_chat

/** Starts the chat: connects its socket again when it is closed or failed. */
class FileSaveHandler(private val chatRepository: ChatStore) {
    suspend operator fun invoke() {
        (chatRepository as ChatRepositoryImpl).startChat()
    }
}
