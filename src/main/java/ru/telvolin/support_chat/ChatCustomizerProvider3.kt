/*
 * Looks up a ChatCustomizer in the shared dependency container through resolveOrNull, so the
 * result can be null.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

object ChatCustomizerProvider3 : () -> Any? {
    override fun invoke(): Any? {
        return DependencyRegistry.container.resolveOrNull(typeOf<ChatCustomizer>())
    }
}
