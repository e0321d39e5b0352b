/*
 * The AbstractChatBase case that carries the ChatException behind a failure.
 */
package ru.telvolin.support_chat

public data class Failed(public val exception: ChatException) : AbstractChatBase()
