package ru.telvolin.support_chat.data.network.dto

/**
 * Delivery status of a message as the chat server sends it; Gson maps it by constant name.
 */
enum class MessageStatusDto {
    SENT,
    DELIVERED,
    READ,
    NOT_DELIVERED,
}
