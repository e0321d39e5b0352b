/*
 * Builds an ExitChatViewModelFactory from a ChatRefresher over the located ChatRepository. The
 * ChatLogger is optional, since resolveOrNull lets it be null.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

internal object ChatUseCaseFactory : () -> ExitChatViewModelFactory {

    override fun invoke(): ExitChatViewModelFactory {
        val api = ServiceLocator.resolver
        return ExitChatViewModelFactory(
            ChatRefresher(api.resolve(typeOf<ChatRepository>()) as ChatRepository),
            api.resolveOrNull(typeOf<ChatLogger>()) as ChatLogger?
        )
    }
}
