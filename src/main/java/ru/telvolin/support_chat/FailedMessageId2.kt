package ru.telvolin.support_chat

/**
 * Holds the id of a message that failed; only code in this module can construct it.
 */
internal class FailedMessageId2 internal constructor(val failedMessageId: String)
