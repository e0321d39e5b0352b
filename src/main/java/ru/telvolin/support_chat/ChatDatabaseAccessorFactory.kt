/*
 * Builds a `ChatDatabaseAccessor` around the `ChatDatabase` registered in
 * `DefaultsHolder.defaults`, creating a new accessor on each call.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatDatabaseAccessorFactory: Function0<ChatDatabaseAccessor?> {
    override fun invoke(): ChatDatabaseAccessor {
        val defaults = DefaultsHolder.defaults
        val chatDatabase = defaults.resolve(typeOf<ChatDatabase>()) as ChatDatabase
        return ChatDatabaseAccessor(chatDatabase)
    }
}
