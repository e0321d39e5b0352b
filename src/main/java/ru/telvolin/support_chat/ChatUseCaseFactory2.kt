package ru.telvolin.support_chat

import kotlin.reflect.typeOf

/**
 * New ChatUseCaseImpl per call, given the ChatMarker4 resolved from DefaultsHolder.
 */
internal object DefaultsLookup5 : Function0<ChatUseCaseImpl> {
    override fun invoke(): ChatUseCaseImpl {
        return ChatUseCaseImpl(DefaultsHolder.defaults.resolve(typeOf<ChatMarker4>()) as ChatMarker4)
    }
}
