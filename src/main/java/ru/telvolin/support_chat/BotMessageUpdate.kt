/*
 * Wraps a single BotMessageInfo as an EmptyCallback, compared by value.
 */
package ru.telvolin.support_chat

data class BotMessageUpdate(val messageInfo: BotMessageInfo) : EmptyCallback
