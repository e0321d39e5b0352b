/*
 * Returns whatever DefaultsHolder.defaults holds for ChatViewModelFactory, uncast, as Any?.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal object ChatViewModelFactoryProvider : () -> Any? {
    override fun invoke(): Any? {
        return DefaultsHolder.defaults.get(typeOf<ChatViewModelFactory>())
    }
}
