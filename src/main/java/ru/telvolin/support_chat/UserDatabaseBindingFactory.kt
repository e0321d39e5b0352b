/*
 * Creates a new UserDatabaseBinding on each call, joining the ChatDatabaseDelegate and the UserId
 * that are both found in the shared container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

import ru.telvolin.support_chat.publicapi.id.UserId

object UserDatabaseBindingFactory : () -> Any {
    override fun invoke(): Any {
        val container = DependencyRegistry.container
        return UserDatabaseBinding(
            container.resolve(typeOf<ChatDatabaseDelegate>()) as ChatDatabaseDelegate,
            container.resolve(typeOf<UserId>()) as UserId
        )
    }
}
