/*
 * Creates a ChatLocalStorage from the database delegate and user id registered in the service
 * locator, resolving both again on each call.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.id.UserId

private object UserRepositoryProvider : () -> ChatLocalStorage {
    override fun invoke(): ChatLocalStorage {
        val locator = ServiceLocator.resolver
        return ChatLocalStorage(
            db = locator.resolve(typeOf<ChatDatabaseDelegate>()) as ChatDatabaseDelegate,
            id = locator.resolve(typeOf<UserId>()) as UserId
        )
    }
}
