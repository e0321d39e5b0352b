package ru.telvolin.support_chat

/** Marks an operator's text as seen once the chat screen showed it. */
class MakeOperatorTextMessageOldUseCase(private val chatRepository: ChatStore) {
    suspend operator fun invoke(messageId: String) = (chatRepository as ChatRepositoryImpl).markMessageOld(messageId)
}

/** Marks a client's text as seen once the chat screen showed it. */
class MakeClientTextMessageOldUseCase(private val chatRepository: ChatStore) {
    suspend operator fun invoke(messageId: String) = (chatRepository as ChatRepositoryImpl).markMessageOld(messageId)
}

/** Marks a bot's message as seen once the chat screen showed it. */
class MakeBotMessageOldUseCase(private val chatRepository: ChatStore) {
    suspend operator fun invoke(messageId: String) = (chatRepository as ChatRepositoryImpl).markMessageOld(messageId)
}
