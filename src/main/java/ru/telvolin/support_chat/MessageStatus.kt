package ru.telvolin.support_chat

/**
 * Delivery state of a client message as the chat stores it; the names are stored as text, and the
 * Room adapters map them by ordinal in this order.
 */
enum class MessageStatus {
    PENDING,
    DELIVERED,
    NOT_DELIVERED,
    RETRYING,
}
