/*
 * Creates a new StorageInteractor on each call, over the ChatStorage from the shared defaults
 * registry.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object StorageInteractorFactory : () -> StorageInteractor {
    override fun invoke() = StorageInteractor(DefaultsHolder.defaults.get(typeOf<ChatStorage>()) as ChatStorage)
}
