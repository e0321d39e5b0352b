/*
 * Pairs a status enum value with its description and text.
 */
package ru.telvolin.books.room.entities.subscriptions

data class StatusEntity(
    val id: StatusTypeEnumEntity,
    val description: String,
    val text: String,
)
