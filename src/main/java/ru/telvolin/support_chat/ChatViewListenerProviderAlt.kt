/*
 * Resolves the ChatViewListener registered in DefaultsHolder by its reflected type and casts the
 * result.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatViewListenerProviderAlt : Function0<ChatViewListener> {
    override operator fun invoke(): ChatViewListener {
        return DefaultsHolder.defaults.resolve(typeOf<ChatViewListener>()) as ChatViewListener
    }
}
