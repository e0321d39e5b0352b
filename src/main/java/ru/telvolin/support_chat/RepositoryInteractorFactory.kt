/*
 * Creates a new RepositoryInteractor on each call, over the ChatRepository from the shared
 * defaults registry.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object RepositoryInteractorFactory : () -> RepositoryInteractor {
    override fun invoke() = RepositoryInteractor(DefaultsHolder.defaults.get(typeOf<ChatRepository>()) as ChatRepository)
}
