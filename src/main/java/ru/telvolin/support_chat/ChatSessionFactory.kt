/*
 * Builds the chat screen dependencies from the defaults container by resolving the chat store and
 * the file utilities.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatSessionFactory : Function0<ChatScreenDependencies> {
    override fun invoke(): ChatScreenDependencies {
        val container = DefaultsHolder.defaults
        // Each cast throws if the container returns an object of another type.
        return ChatScreenDependencies(
            store = container.resolve(typeOf<ChatStore>()) as ChatStore,
            fileUriProvider = container.resolve(typeOf<ChatFileUtils>()) as ChatFileUtils
        )
    }
}
