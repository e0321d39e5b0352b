package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.string.StringDescriptor

/**
 * Data class equality includes onClick, so rows holding different lambda instances never compare
 * equal.
 */
data class Cell(
    val title: StringDescriptor,
    val subtitle: StringDescriptor,
    val icon: Int,
    val onClick: () -> Unit
)
