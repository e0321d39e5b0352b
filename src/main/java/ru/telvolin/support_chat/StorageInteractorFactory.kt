package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object StorageInteractorFactory : () -> StorageInteractor {
    /**
     * Each call builds a new StorageInteractor around the container's ChatStorage.
     */
    override fun invoke() = StorageInteractor(ServiceLocator.container.get(typeOf<ChatStorage>()) as ChatStorage)
}
