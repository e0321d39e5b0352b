package ru.telvolin.support_chat

/**
 * Holds the id of the client's image whose upload failed; only code in this module can construct it.
 */
internal class FailedImageMessageId internal constructor(val failedMessageId: String)
