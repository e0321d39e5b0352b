/*
 * Class with no body, built from a chat store that it does not keep as a property.
 */
package ru.telvolin.support_chat

class ChatRepositoryHolder(
    chatRepository: ChatStore
)
