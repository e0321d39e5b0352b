package ru.telvolin.support_chat

/**
 * A row of the `dialog` table: one conversation of the user, with the operator who took it
 * (stored in the name and photo_url columns; both null when no operator has joined).
 */
internal data class DialogEntity(
    @JvmField val userKey: String,
    @JvmField val id: String,
    @JvmField val startAt: Long,
    @JvmField val isClosed: Boolean,
    @JvmField val isValuated: Boolean,
    @JvmField val operator: OperatorEntity?,
)
