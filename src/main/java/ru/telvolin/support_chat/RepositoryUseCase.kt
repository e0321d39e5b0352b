package ru.telvolin.support_chat

/**
 * A use case over the chat repository.
 */
class RepositoryUseCase(private val chatRepository: ChatRepository)
