package ru.telvolin.paysdkcore.domain.model.simple.auto.request

import java.math.BigDecimal

/**
 * Balance condition: rest is the balance below which the payment runs, maxAmount the monthly limit.
 */
class AutoPaymentRegisterBalance(
    val rest: BigDecimal,
    val maxAmount: BigDecimal
) {
    val balanceThreshold: BigDecimal get() = rest
    val monthlyPaymentsLimit: BigDecimal get() = maxAmount
}
