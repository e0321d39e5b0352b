package ru.telvolin.support_chat

import kotlin.reflect.typeOf

/**
 * New ChatUseCaseImpl per call, given the ConfigRepositoryContract resolved from DefaultsHolder.
 */
internal object ChatUseCaseImplFactory : Function0<ChatUseCaseImpl> {
    override fun invoke(): ChatUseCaseImpl {
        return ChatUseCaseImpl(DefaultsHolder.defaults.resolve(typeOf<ConfigRepositoryContract>()) as ConfigRepositoryContract)
    }
}
