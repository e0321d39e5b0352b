package ru.telvolin.support_chat.data.network.dto

/**
 * Kind of a chat message on the wire; Gson maps it by constant name.
 */
enum class MessageTypeDto {
    TEXT,
    FILE,
    SURVEY,
    SUGGESTION,
    COMMAND,
    TYPING,
    CLOSE_CHAT,
}
