/*
 * Maps each network billing-period constant, from DAY through YEAR, onto the shared billing-period
 * constant of the same name.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.BillingPeriodEnumKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.BillingPeriodEnumNet

fun BillingPeriodEnumNet.toKmm() : BillingPeriodEnumKmm {
    // There is no else branch, so a new constant in the network enum stops compilation until a
    // matching branch is added here.
    return when (this) {
        BillingPeriodEnumNet.DAY -> BillingPeriodEnumKmm.DAY
        BillingPeriodEnumNet.WEEK -> BillingPeriodEnumKmm.WEEK
        BillingPeriodEnumNet.MONTH -> BillingPeriodEnumKmm.MONTH
        BillingPeriodEnumNet.QUARTER -> BillingPeriodEnumKmm.QUARTER
        BillingPeriodEnumNet.YEAR -> BillingPeriodEnumKmm.YEAR
    }
}
