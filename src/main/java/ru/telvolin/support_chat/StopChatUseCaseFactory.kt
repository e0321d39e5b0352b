/*
 * Builds a new StopChatUseCase on every call, around the ChatRepository resolved from
 * DefaultsHolder.defaults.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

public object StopChatUseCaseFactory : () -> StopChatUseCase {
    override fun invoke(): StopChatUseCase {
        val repository = DefaultsHolder.defaults.resolve(typeOf<ChatRepository>()) as ChatRepository
        return StopChatUseCase(repository)
    }
}
