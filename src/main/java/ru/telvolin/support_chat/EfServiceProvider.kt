package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal object EfServiceProvider : () -> ChatMarker2 {
    override fun invoke(): ChatMarker2 {
        // Uses resolve rather than resolveOrNull, so this dependency is treated as required.
        return DefaultsHolder.defaults.resolve(typeOf<ChatMarker2>()) as ChatMarker2
    }
}
