/*
 * Holds a billing type keyed by a plain Int id rather than BillingTypeEnumKmm, plus a
 * wallet-registration flag.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions

public data class BillingTypesKmm(
    public val id: Int,
    public val name: String,
    public val text: String,
    public val isWalletRegistrationRequired: Boolean,
)
