/*
 * Wraps a message id string in its own type.
 */
package ru.telvolin.support_chat

class FailedMessageId(public val failedMessageId: String)
