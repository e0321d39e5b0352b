/*
 * Creates a ChatRepositoryHolder2 around the ChatRepository registered in the service locator,
 * resolving it again on each call.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

private object ChatPresenterProvider : () -> ChatRepositoryHolder2 {

    override fun invoke(): ChatRepositoryHolder2 {
        val locator = ServiceLocator.resolver
        return ChatRepositoryHolder2(
            chatRepository = locator.resolve(typeOf<ChatRepository>()) as ChatRepository,
        )
    }
}
