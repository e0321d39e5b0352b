package ru.telvolin.support_chat

/**
 * chatRepository is not a val, so no property keeps it.
 */
internal class ChatRepositoryHolder(
    chatRepository: ChatStore
)
