/*
 * Builds a fresh ActiveDialogSource on each call from the shared DefaultsHolder.defaults scope,
 * looking up its database delegate and user id by their Kotlin types.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.id.UserId

object ActiveDialogSourceProvider : () -> ActiveDialogSource {

    override operator fun invoke(): ActiveDialogSource {
        val scope = DefaultsHolder.defaults
        return ActiveDialogSource(
            db = scope.get(typeOf<ChatDatabaseDelegate>()) as ChatDatabaseDelegate,
            userId = scope.get(typeOf<UserId>()) as UserId
        )
    }

}
