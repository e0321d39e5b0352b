package ru.telvolin.books.octopus.entity.response.subscriptions

/**
 * Периоды биллинга подписки:
 *
 * - DAY - 1 - `День` <br>
 * - WEEK - 2 - `Неделя` <br>
 * - MONTH - 3 - `Месяц` <br>
 * - QUARTER - 4 - `Квартал` <br>
 * - YEAR - 5 - `Год`
 *
 */
public enum class BillingPeriodEnumKmm(public val id: Int) {
    /**
     * Ids start at 1, one above ordinal, so map by id, never ordinal.
     */
    DAY(1),
    WEEK(2),
    MONTH(3),
    QUARTER(4),
    YEAR(5),
}
