package ru.telvolin.books.octopus.entity.response.subscriptions

/**
 * Типы биллинга подписки:
 *
 * - ACCOUNT - 1 - `Баланс` <br>
 * - CARD - 2 - `Карта` <br>
 * - APPLE_PAY - 3 - `Apple Pay` <br>
 * - GOOGLE_PAY - 4 - `Google Pay` <br>
 * - FREE - 5 - `Бесплатно`
 *
 */
public enum class BillingTypeEnumKmm(public val id: Int) {
    /**
     * Same scheme as billing periods: explicit ids from 1, one above each ordinal.
     */
    ACCOUNT(1),
    CARD(2),
    APPLE_PAY(3),
    GOOGLE_PAY(4),
    FREE(5),
}
