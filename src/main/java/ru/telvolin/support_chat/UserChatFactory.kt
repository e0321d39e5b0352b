/*
 * Builds a new SessionStorage on each call. Its ChatDatabaseDelegate and UserId are resolved from
 * the shared default container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.id.UserId

object UserChatFactory : Function0<SessionStorage> {
    /*
    invoke(): SessionStorage
        создаёт SessionStorage из зависимостей:
          • ChatDatabaseDelegate
          • UserId
    * */
    override fun invoke(): SessionStorage {
        // Both resolved values are cast with as, so a value of another type throws
        // ClassCastException.
        val container = DefaultsHolder.container
        return SessionStorage(
            chatDatabase = container.resolve(typeOf<ChatDatabaseDelegate>()) as ChatDatabaseDelegate,
            userId = container.resolve(typeOf<UserId>()) as UserId
        )
    }
}
