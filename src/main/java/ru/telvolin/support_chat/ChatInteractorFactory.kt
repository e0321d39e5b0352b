/*
 * Creates a new ChatFileSaver on each call from the ChatStore and ChatFileUtils found in the
 * shared dependency container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatInteractorFactory : () -> Any {
    override fun invoke(): Any {
        val container = DependencyRegistry.container
        return ChatFileSaver(
            container.resolve(typeOf<ChatStore>()) as ChatStore,
            container.resolve(typeOf<ChatFileUtils>()) as ChatFileUtils
        )
    }
}
