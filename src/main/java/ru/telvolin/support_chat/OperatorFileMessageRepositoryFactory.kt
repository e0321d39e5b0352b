/*
 * Each call builds a new OperatorFileMessageRepository from the ChatDatabaseDelegate and UserId
 * held in SupportChatDi's container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.id.UserId

object OperatorFileMessageRepositoryFactory : () -> Any {
    override fun invoke(): Any {
        val container = SupportChatDi.container
        return OperatorFileMessageRepository(
            database = container.get(typeOf<ChatDatabaseDelegate>()) as ChatDatabaseDelegate,
            userId = container.get(typeOf<UserId>()) as UserId
        )
    }
}
