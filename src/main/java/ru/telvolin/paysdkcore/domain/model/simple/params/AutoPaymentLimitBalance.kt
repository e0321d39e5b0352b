package ru.telvolin.paysdkcore.domain.model.simple.params

import java.io.Serializable

/**
 * Limits of a balance auto payment.
 */
class AutoPaymentLimitBalance(
    val amount: AutoPaymentLimitMinMax,
    val balanceThreshold: AutoPaymentLimitMinMax,
    val monthlyPaymentsLimit: AutoPaymentLimitMinMax,
) : Serializable
