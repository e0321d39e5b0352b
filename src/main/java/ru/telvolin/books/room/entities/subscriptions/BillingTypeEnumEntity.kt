package ru.telvolin.books.room.entities.subscriptions

/**
 * The id differs from the ordinal: FREE has id 5 but ordinal 4.
 */
enum class BillingTypeEnumEntity(val id: Int) {
    ACCOUNT(1),
    CARD(2),
    APPLE_PAY(3),
    GOOGLE_PAY(4),
    FREE(5);
}
