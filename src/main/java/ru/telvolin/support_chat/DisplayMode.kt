package ru.telvolin.support_chat

/**
 * Why a chat socket was opened: to chat, or only to tell a missing id token from a lost network.
 */
internal enum class DisplayMode {
    ID_TOKEN_ERROR_CHECK_CONNECTIVITY,
    REGULAR,
}
