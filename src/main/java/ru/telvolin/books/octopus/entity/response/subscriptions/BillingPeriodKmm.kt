/*
 * Holds a BillingPeriodEnumKmm value together with two strings, name and text.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions

public data class BillingPeriodKmm(
    public val id: BillingPeriodEnumKmm,
    public val name: String,
    public val text: String,
)
