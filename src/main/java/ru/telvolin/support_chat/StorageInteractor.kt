package ru.telvolin.support_chat

/**
 * An interactor over the chat's storage.
 */
class StorageInteractor(private val chatStorage: ChatStorage)
