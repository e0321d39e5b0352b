package ru.telvolin.support_chat

/**
 * An interactor over the chat repository.
 */
class RepositoryInteractor(private val chatRepository: ChatRepository)
