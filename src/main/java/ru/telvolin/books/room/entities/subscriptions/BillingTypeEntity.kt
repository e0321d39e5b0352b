/*
 * Pairs a billing type constant with name and text strings.
 */
package ru.telvolin.books.room.entities.subscriptions

data class BillingTypeEntity(
    val id: BillingTypeEnumEntity,
    val name: String,
    val text: String,
)
