package ru.telvolin.support_chat.data.network.dto

/**
 * Author of a chat message on the wire; Gson maps it by constant name.
 */
enum class Sender {
    CLIENT,
    OPERATOR,
    BOT,
    SYSTEM,
}
