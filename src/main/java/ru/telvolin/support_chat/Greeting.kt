package ru.telvolin.support_chat

/**
 * Data class, so equality and copy cover all five properties. clientName may be null.
 */
public data class Greeting(
    override val id: String,
    override val timestamp: Long,
    override val date: ChatDate,
    override val isNew: Boolean,
    public val clientName: String?
) : ChatItem()
