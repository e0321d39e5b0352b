package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.string.StringDescriptor

/**
 * Data-class equality includes onClick, and lambdas compare by identity, so rows holding different
 * lambda instances never compare equal.
 */
public data class Cell(
    public val title: StringDescriptor,
    public val subtitle: StringDescriptor,
    public val icon: Int,
    public val onClick: () -> Unit
)
