package ru.telvolin.paysdkcore.domain.model.simple.params

import java.io.Serializable

/**
 * Limits of a schedule auto payment.
 */
class AutoPaymentLimitSchedule(
    val amount: AutoPaymentLimitMinMax,
) : Serializable
