package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object RepositoryUseCaseFactory : () -> RepositoryUseCase {
    /**
     * Each call builds a new RepositoryUseCase over the container's ChatRepository.
     */
    override fun invoke() = RepositoryUseCase(ServiceLocator.container.get(typeOf<ChatRepository>()) as ChatRepository)
}
