package ru.telvolin.support_chat

/**
 * A support service the chat server offers the product ([ServiceNameDto][ru.telvolin.support_chat.data.network.dto.ServiceNameDto] as the app keeps it).
 */
enum class ServiceName {
    APPEALS,
    CALLS,
    CHAT,
    SUPPORT,
}
