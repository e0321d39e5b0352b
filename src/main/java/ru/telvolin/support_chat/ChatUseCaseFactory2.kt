package ru.telvolin.support_chat

import kotlin.reflect.typeOf

/**
 * New ChatUseCaseImpl per call, given the ConfigRepositoryContract resolved from DefaultsHolder.
 */
internal object DefaultsLookup5 : Function0<ChatUseCaseImpl> {
    override fun invoke(): ChatUseCaseImpl {
        return ChatUseCaseImpl(DefaultsHolder.defaults.resolve(typeOf<ConfigRepositoryContract>()) as ConfigRepositoryContract)
    }
}
