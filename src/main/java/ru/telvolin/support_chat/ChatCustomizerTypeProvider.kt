/*
 * Looks up the ChatCustomizer registered with ServiceLocator's resolver. It passes the full Kotlin
 * type from typeOf and returns the result untyped.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

object ChatCustomizerTypeProvider : () -> Any? {
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(): Any? {
        return ServiceLocator.resolver.resolve(typeOf<ChatCustomizer>())
    }
}
