/*
 * Each call resolves a ChatMessage from the shared defaults by its type.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatMessageProvider : () -> Any {

    override operator fun invoke(): Any {
        return DefaultsHolder.defaults.resolve(typeOf<ChatMessage>())
    }
}
