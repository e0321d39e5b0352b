/*
 * Pairs a billing period constant with name and text strings.
 */
package ru.telvolin.books.room.entities.subscriptions

data class BillingPeriodEntity(
    val id: BillingPeriodEnumEntity,
    val name: String,
    val text: String,
)
