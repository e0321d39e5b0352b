/*
 * Holds no state: the ChatRepository parameter is accepted but not kept as a property.
 */
package ru.telvolin.support_chat

class ChatRepositoryHolder2(chatRepository: ChatRepository) {
}
