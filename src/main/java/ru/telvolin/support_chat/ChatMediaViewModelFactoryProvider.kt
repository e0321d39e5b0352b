/*
 * Returns the ChatMediaViewModelFactory resolved from DefaultsHolder.defaults through the required
 * resolve lookup.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

public object ChatMediaViewModelFactoryProvider : Function0<Any?> {
    public override fun invoke(): Any? = DefaultsHolder.defaults.resolve(typeOf<ChatMediaViewModelFactory>())
}
