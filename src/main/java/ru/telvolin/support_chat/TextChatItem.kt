/*
 * Holds one chat message's text and whether the user sent it.
 */
package ru.telvolin.support_chat

internal class TextChatItem(
    val text: String,
    val fromUser: Boolean
): ChatRequestMarker
