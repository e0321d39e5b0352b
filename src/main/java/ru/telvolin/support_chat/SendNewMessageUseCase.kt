package ru.telvolin.support_chat

/**
 * Sends the client's new messages: each text gets its own id and send time and goes to the
 * chat's store. A blank text is not sent; a text sent offline is stored as NOT_DELIVERED, to be
 * resent later.
 */
class SendNewMessageUseCase(
    private val chatRepository: ChatRepository,
    private val dateTimeHelper: DateTimeHelper,
    private val idGenerator: IdGenerator,
) {
    suspend fun send(request: SendMessageRequest): HistoryResult = when (request) {
        is SendMessageRequest.Text -> if (request.text.isBlank()) {
            ErrorResult(EmptyMessageException())
        } else {
            (chatRepository as ChatRepositoryImpl).sendTextMessage(
                TextMessage(
                    id = idGenerator.generate(),
                    dialogId = null,
                    sendAt = dateTimeHelper.now(),
                    isNew = false,
                    text = request.text,
                    status = if (request.isConnected) MessageStatus.PENDING else MessageStatus.NOT_DELIVERED,
                )
            )
        }
    }

    suspend operator fun invoke(text: String, isConnected: Boolean): HistoryResult =
        send(SendMessageRequest.Text(text, isConnected))
}

/** A text with nothing but blanks, which the chat doesn't send. */
class EmptyMessageException : ChatException(null, "Message is empty")
