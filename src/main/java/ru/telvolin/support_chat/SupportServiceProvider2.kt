/*
 * Resolves the ChatViewListener from the service locator on each call, typed as Any.
 */
package ru.telvolin.support_chat

object SupportServiceProvider2 : () -> Any {

    override fun invoke() = ServiceLocator.resolver.resolve<ChatViewListener>()
}
