/*
 * Builds an AppealLocalDataSource from the ChatDatabaseDelegate and current UserId resolved
 * through DefaultsHolder.defaults, and returns it typed as Any.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.id.UserId

public object AppealLocalDataSourceFactory : Function0<Any> {
    public override fun invoke(): Any {
        val resolver = DefaultsHolder.defaults
        return AppealLocalDataSource(
            database = resolver.resolve(typeOf<ChatDatabaseDelegate>()) as ChatDatabaseDelegate,
            currentUserId = resolver.resolve(typeOf<UserId>()) as UserId,
        )
    }
}
