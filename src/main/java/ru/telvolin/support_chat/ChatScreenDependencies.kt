package ru.telvolin.support_chat

/**
 * The chat store and file utilities that the chat screen works with.
 */
class ChatScreenDependencies(
    val store: ChatStore,
    val fileUriProvider: ChatFileUtils
)
