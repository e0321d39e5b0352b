/*
 * Returns the ChatCustomizer from the service locator through resolveOrNull, typed as Any?.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

object ChatCustomizerProvider2 : () -> Any? {

    override fun invoke(): Any? = ServiceLocator.resolver.resolveOrNull<ChatCustomizer>()
}
