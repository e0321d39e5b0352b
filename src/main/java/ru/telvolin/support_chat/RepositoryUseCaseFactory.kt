/*
 * Creates a new RepositoryUseCase on each call, over the ChatRepository from the shared defaults
 * registry.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object RepositoryUseCaseFactory : () -> RepositoryUseCase {
    override fun invoke() = RepositoryUseCase(DefaultsHolder.defaults.get(typeOf<ChatRepository>()) as ChatRepository)
}
