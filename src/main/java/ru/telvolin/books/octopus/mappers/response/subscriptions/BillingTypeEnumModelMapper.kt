/*
 * Maps each network billing-type constant, from account and card to the wallet payments and FREE,
 * onto the shared constant of the same name.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.BillingTypeEnumKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.BillingTypeEnumNet

fun BillingTypeEnumNet.toKmm() : BillingTypeEnumKmm {
    // Because there is no else branch, a new network constant fails compilation until it is mapped
    // here.
    return when (this) {
        BillingTypeEnumNet.ACCOUNT -> BillingTypeEnumKmm.ACCOUNT
        BillingTypeEnumNet.CARD -> BillingTypeEnumKmm.CARD
        BillingTypeEnumNet.APPLE_PAY -> BillingTypeEnumKmm.APPLE_PAY
        BillingTypeEnumNet.GOOGLE_PAY -> BillingTypeEnumKmm.GOOGLE_PAY
        BillingTypeEnumNet.FREE -> BillingTypeEnumKmm.FREE
    }
}
