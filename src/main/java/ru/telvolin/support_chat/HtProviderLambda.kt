/*
 * Builds a new ChatRefresher around the resolved ChatRepository on each call.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object HtProviderLambda : Function0<Any?> {
    override fun invoke(): Any? {
        // The cast throws unless a ChatRepository resolves.
        return ChatRefresher(DefaultsHolder.defaults.resolve(typeOf<ChatRepository>()) as ChatRepository)
    }
}
