package ru.telvolin.support_chat

/** Removes an image message that couldn't be sent. */
class DeleteImageMessageUseCase(private val chatRepository: ChatStore)
