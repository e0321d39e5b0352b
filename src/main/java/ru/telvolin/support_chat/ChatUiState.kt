package ru.telvolin.support_chat

/**
 * What the chat screen shows in place of its list: loading, the messages, no internet, a history
 * error, an id-token error or an unknown error (ChatUiStateRenderer).
 */
interface ChatUiState
