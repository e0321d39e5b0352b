/*
 * Immutable record pairing an id and creation time with a sent flag and JSON text.
 */
package ru.telvolin.sso.logger.data

data class Event(
    val id: Long,
    val createdAt: Long,
    val isSent: Boolean,
    val json: String
)
