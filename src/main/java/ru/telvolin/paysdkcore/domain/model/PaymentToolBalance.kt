package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * Balance of a payment tool.
 */
data class PaymentToolBalance(
    val amount: BigDecimal,
    val currency: String,
) : Serializable
