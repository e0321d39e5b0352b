/*
 * Looks up a ChatBroadcastRegistrar from the service locator's resolver on each invocation.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal object ChatBroadcastRegistrarProvider : () -> Any? {
    override fun invoke(): Any? = ServiceLocator.resolver.resolve(typeOf<ChatBroadcastRegistrar>())
}
