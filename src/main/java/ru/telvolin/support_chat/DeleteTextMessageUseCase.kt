/*
 * Declares a use case built from a ChatStore, with no members.
 */
package ru.telvolin.support_chat

class DeleteTextMessageUseCase(
    chatRepository: ChatStore,
)
