/*
 * Creates a new MessageInserter on each call, wiring in the ChatDatabaseDelegate and UserId
 * resolved from the service locator.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

object ChatSessionProvider : () -> MessageInserter {
    override fun invoke(): MessageInserter {
        val resolver = ServiceLocator.resolver
        return MessageInserter(
            resolver.resolve<ChatDatabaseDelegate>(),
            resolver.resolve<UserId>()
        )
    }
}
