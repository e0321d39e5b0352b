package ru.telvolin.support_chat

/**
 * What a chat screen is about: the online chat with the support, a chat of its own, or an appeal
 * shown by its number.
 */
enum class AppealType {
    ONLINE,
    CHAT,
    APPEAL,
}
