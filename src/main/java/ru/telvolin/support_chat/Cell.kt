package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.PhoneNumber
import ru.telvolin.support_chat.publicapi.string.StringDescriptor

/**
 * Data-class equality includes onClick, and lambdas compare by identity.
 */
public data class Cell(
    public val phone: PhoneNumber,
    public val description: StringDescriptor,
    public val icon: Int,
    public val onClick: () -> Unit
)
