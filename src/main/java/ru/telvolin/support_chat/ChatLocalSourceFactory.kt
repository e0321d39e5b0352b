/*
 * Builds a new ChatLocalSource on each call from the ChatDatabase and UserId resolved in
 * DefaultsHolder.defaults, casting each to its type.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.id.UserId

internal object ChatLocalSourceFactory : Function0<ChatLocalSource> {
    override fun invoke(): ChatLocalSource {
        return ChatLocalSource(DefaultsHolder.defaults.resolve(typeOf<ChatDatabase>()) as ChatDatabase, DefaultsHolder.defaults.resolve(typeOf<UserId>()) as UserId)
    }
}
