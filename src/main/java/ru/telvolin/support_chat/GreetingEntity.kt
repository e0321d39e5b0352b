/*
 * Stores a user's greeting with its send time and a new flag. The greeting can be linked to a
 * dialog.
 */
package ru.telvolin.support_chat

internal data class GreetingEntity(
    val userKey: String,
    val id: String,
    val dialogId: String?,
    val sendAt: Long,
    val isNew: Boolean,
)
