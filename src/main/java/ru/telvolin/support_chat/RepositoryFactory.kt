/*
 * Builds a RemovePendingMessagesUseCase on each call, resolving its chat repository from the
 * defaults registry.
 */
package ru.telvolin.support_chat

class RepositoryFactory : () -> RemovePendingMessagesUseCase {
    override fun invoke(): RemovePendingMessagesUseCase {
        val resolver = DefaultsHolder.defaults
        return RemovePendingMessagesUseCase(
            chatRepository = resolver.resolve(),
        )
    }
}
