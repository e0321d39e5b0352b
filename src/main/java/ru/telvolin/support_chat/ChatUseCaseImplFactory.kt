package ru.telvolin.support_chat

import kotlin.reflect.typeOf

/**
 * New ChatUseCaseImpl per call, given the ChatMarker4 resolved from DefaultsHolder.
 */
internal object ChatUseCaseImplFactory : Function0<ChatUseCaseImpl> {
    override fun invoke(): ChatUseCaseImpl {
        return ChatUseCaseImpl(DefaultsHolder.defaults.resolve(typeOf<ChatMarker4>()) as ChatMarker4)
    }
}
