/*
 * Resolves ChatRepository from the service locator and wraps it in a new MessageRemover on every
 * call.
 */
package ru.telvolin.support_chat

object MessageRemoverLambda : () -> Any? {

    override fun invoke(): Any? {
        return ServiceLocator.resolver.resolve<ChatRepository>().let(::MessageRemover)
    }
}
