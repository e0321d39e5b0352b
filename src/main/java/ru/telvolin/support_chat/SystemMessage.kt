package ru.telvolin.support_chat

/**
 * Data class wrapping one SystemChatMessage as an EmptyCallback, with equality given by that
 * message.
 */
internal data class SystemMessage(
    val message: SystemChatMessage
) : EmptyCallback
