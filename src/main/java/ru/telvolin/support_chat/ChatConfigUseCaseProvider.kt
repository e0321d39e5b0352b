package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal object ChatConfigUseCaseProvider : () -> ChatFileOperations {
    /**
     * Each call returns a new ChatFileOperations around the registered ChatRepository.
     */
    override fun invoke(): ChatFileOperations {
        val provider = DefaultsHolder.defaults
        return ChatFileOperations(
            chatRepository = provider.provide(typeOf<ChatRepository>()) as ChatStore
        )
    }
}
