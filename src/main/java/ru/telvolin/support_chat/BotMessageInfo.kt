/*
 * Holds a bot message id, with optional text parts and an optional button block.
 */
package ru.telvolin.support_chat

data class BotMessageInfo(
    val id: String,
    val textMessages: List<BotText>?,
    val botButtonsMessage: BotButtons?
)
