/*
 * Each call builds a new OperatorImageMessageStore, resolving its database delegate and current
 * user id by type from the shared defaults holder.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId
import kotlin.reflect.typeOf

internal object AppealLocalSourceProvider : () -> OperatorImageMessageStore {
    override fun invoke(): OperatorImageMessageStore {
        val provider = DefaultsHolder.defaults
        return OperatorImageMessageStore(
            database = provider.resolve(typeOf<ChatDatabaseDelegate>()) as ChatDatabaseDelegate,
            currentUserId = provider.resolve(typeOf<UserId>()) as UserId
        )
    }
}
