/*
 * Builds a new BotTextMessageRepository on each invoke from the ChatDatabaseDelegate and UserId
 * registered in DefaultsHolder. Both lookups run on every call rather than once.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

import ru.telvolin.support_chat.publicapi.id.UserId

internal object UserSessionProvider : Function0<BotTextMessageRepository> {

    override fun invoke(): BotTextMessageRepository {
        val defaults = DefaultsHolder.defaults
        return BotTextMessageRepository(
            database = defaults.resolve(typeOf<ChatDatabaseDelegate>()) as ChatDatabaseDelegate,
            userId = defaults.resolve(typeOf<UserId>()) as UserId
        )
    }
}
