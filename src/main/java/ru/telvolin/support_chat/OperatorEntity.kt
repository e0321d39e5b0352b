/*
 * Nullable operator name and photo URL, exposed as plain Java fields.
 */
package ru.telvolin.support_chat

data class OperatorEntity(
    @JvmField val name: String?,
    @JvmField val photoUrl: String?,
)
