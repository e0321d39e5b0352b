package ru.telvolin.paysdk.presentation.model.internal

import java.io.Serializable
import java.math.BigDecimal
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult

/**
 * State of a top-up of the MTS Dengi card before a payment: the configuration from the server,
 * the amount to top up and the session opened for it.
 */
data class TopUpLewisInfo(
    val phone: String,
    val clientId: String,
    val balanceTimeout: Int,
    val cardId: String?,
    val serviceToken: String?,
    val amount: BigDecimal? = null,
    val isNotEnoughBalance: Boolean = true,
    val sessionId: String? = null,
    val serviceId: String? = null,
    val paymentMethodTool: PaymentMethodTool? = null,
    val paymentSuccessResult: PaymentSuccessResult? = null,
) : Serializable {
    val topUpAmount: BigDecimal? get() = amount
}
