/*
 * Holds a BillingTypeEnumKmm value with name and text strings, plus a nullable inAppCode.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions

public data class BillingTypeKmm(
    public val id: BillingTypeEnumKmm,
    public val name: String,
    public val text: String,
    public val inAppCode: String?,
)
