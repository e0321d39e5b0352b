package ru.telvolin.support_chat.data.network.dto

/**
 * Gson maps these by constant name, so the names must match the server strings exactly.
 */
enum class CommandType {
    /**
     * Switch chat to operator command
     */
    SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR,

    /**
     * Connect operator to chat command
     */
    OPERATOR_CONNECTED_TO_THE_CHAT
}
