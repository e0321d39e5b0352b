package ru.telvolin.books.room.entities.subscriptions

internal data class BillingTypeEntity(
    val id: BillingTypeEnumEntity,
    val name: String,
    val text: String,
)
