package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object VmProviderLambda : Function0<Any?> {
    override fun invoke(): Any? {
        // Builds a new ClearBotButtonsUseCase on every call; the cast throws unless a ChatRepository
        // resolves.
        return ClearBotButtonsUseCase(DefaultsHolder.defaults.resolve(typeOf<ChatRepository>()) as ChatRepository)
    }
}
