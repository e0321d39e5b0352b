/*
 * Creates a CacheFileProcessor only when a UserLogDataSource is registered, and returns null
 * otherwise.
 */
package ru.telvolin.support_chat

import android.content.Context
import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.UserLogDataSource

object UserLogSourceFactory : () -> CacheFileProcessor? {
    override fun invoke(): CacheFileProcessor? {
        val container = DefaultsHolder.defaults
        val userLogger =
            container.resolveOrNull(typeOf<UserLogDataSource>()) as UserLogDataSource?
        if (userLogger != null) {
            // Context, DateTimeHelper and ChatLifecycleListener are resolved only in this branch,
            // so they are not looked up when no user log source exists.
            return CacheFileProcessor(
                container.resolve(typeOf<Context>()) as Context,
                userLogger,
                container.resolve(typeOf<DateTimeHelper>()) as DateTimeHelper,
                container.resolve(typeOf<ChatLifecycleListener>()) as ChatLifecycleListener
            )
        } else {
            return null
        }
    }
}
