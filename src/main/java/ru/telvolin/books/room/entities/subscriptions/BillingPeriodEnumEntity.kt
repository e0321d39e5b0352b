package ru.telvolin.books.room.entities.subscriptions

/**
 * The id differs from the ordinal: DAY has id 1 but ordinal 0.
 */
enum class BillingPeriodEnumEntity(val id: Int) {
    DAY(1),
    WEEK(2),
    MONTH(3),
    QUARTER(4),
    YEAR(5);
}
