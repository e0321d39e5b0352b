package ru.telvolin.support_chat.publicapi.settings

/**
 * Chat server environment the SDK talks to.
 */
enum class ChatUrl {
    PROD,
    STAGE,
    DEV,
    DEMO,
    MOCK,
}
