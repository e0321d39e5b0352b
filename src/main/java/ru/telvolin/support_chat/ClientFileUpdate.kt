/*
 * Carries a single ChatMessage as an EmptyCallback value.
 */
package ru.telvolin.support_chat

internal data class ClientFileUpdate(val message: ChatMessage) : EmptyCallback
