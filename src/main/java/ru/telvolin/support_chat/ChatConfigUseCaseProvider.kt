package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal object ChatConfigUseCaseProvider : () -> MakeSystemMessageOldUseCase {
    /**
     * Each call returns a new MakeSystemMessageOldUseCase around the registered ChatRepository.
     */
    override fun invoke(): MakeSystemMessageOldUseCase {
        val provider = DefaultsHolder.defaults
        return MakeSystemMessageOldUseCase(
            chatRepository = provider.provide(typeOf<ChatRepository>()) as ChatStore
        )
    }
}
