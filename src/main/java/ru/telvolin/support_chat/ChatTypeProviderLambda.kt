/*
 * Supplies the ChatViewListener stored in DefaultsHolder.defaults under its type.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatTypeProviderLambda : () -> ChatViewListener {
    override fun invoke() = DefaultsHolder.defaults.get(typeOf<ChatViewListener>()) as ChatViewListener
}
