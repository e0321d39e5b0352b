package ru.telvolin.support_chat

/**
 * The chat's use case over the config repository.
 */
class ChatUseCaseImpl(private val configRepository: ConfigRepositoryContract)
