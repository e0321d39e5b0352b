/*
 * Wraps whatever is registered under ChatRepository in a new holder on each call; that object must
 * also be a ChatStore or the cast throws.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

/** Creates a ChatRepositoryHolder. */
object ChatRepositoryHolderFactory : () -> ChatRepositoryHolder {
    override fun invoke(): ChatRepositoryHolder {
        val chatRepository = ChatDependencies.container.resolve(typeOf<ChatRepository>()) as ChatStore
        return ChatRepositoryHolder(chatRepository)
    }
}
