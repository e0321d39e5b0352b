package ru.telvolin.support_chat

/**
 * Holds the current session's appeals cache; null until a session sets it.
 */
class ChatStoreProviderImpl {
    var session: AppealsCache? = null
}
