package ru.telvolin.support_chat

/**
 * Emits the current chat config (session id, server host, product) to the shared flow
 */
internal class ChatStatusEmitter(private val chatViewModel: ChatViewModel) {

    /**
     * Missing session id or url become "not defined"; only the url host is sent.
     */
    suspend fun emit() {
        chatViewModel.fileDownloadEventsChannel.emit(
            ChatConfig(
                sessionId = chatViewModel.sessionId ?: "not defined",
                serverUrl = chatViewModel.url?.host ?: "not defined",
                product = chatViewModel.product
            )
        )
    }
}
