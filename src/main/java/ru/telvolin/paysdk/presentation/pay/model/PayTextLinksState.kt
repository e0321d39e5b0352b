/*
 * Records which of the three links (autopayment, commission, agreement) have been visited. All
 * flags start false, and a change needs copy().
 */
package ru.telvolin.paysdk.presentation.pay.model

internal data class PayTextLinksState(
    val isAutoPaymentVisited: Boolean = false,
    val isCommissionVisited: Boolean = false,
    val isAgreementVisited: Boolean = false
)
