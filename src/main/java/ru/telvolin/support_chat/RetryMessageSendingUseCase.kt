package ru.telvolin.support_chat

/**
 * Use case для повторной отправки сообщения, не прошедшего по той или иной причине
 */
class RetryMessageSendingUseCase(
    private val chatRepository: ChatStore,
) {

    /**
     * Повторно отправить сообщение в чат
     * @param request запрос с id сообщения, которое пользователь попросил переотправить
     */
    suspend operator fun invoke(request: RetryRequest): HistoryResult? {
        // Получить из репозитория текстовое сообщение, которое пользователь захотел отправить повторно
        val messageToResend = chatRepository.loadChatStateForMessage(request.retryMessageId) as TextMessage?

        return if (messageToResend != null) {
            // The cast throws if the stored item is not a TextMessage. A found message is saved
            // again as new, with RETRYING status.
            (chatRepository as ChatRepositoryImpl).sendTextMessage(
                messageToResend
                    .copy(
                        isNew = true,
                        status = MessageStatus.RETRYING,
                    ),
            )
        } else {
            // When no message is stored for the id, nothing is resent.
            null
        }
    }
}
