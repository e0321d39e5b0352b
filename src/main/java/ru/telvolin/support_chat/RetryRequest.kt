/*
 * Carries only the id of the message that a retry refers to.
 */
package ru.telvolin.support_chat

class RetryRequest(val retryMessageId: String)
