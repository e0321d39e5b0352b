package ru.telvolin.paysdkcore.domain.model.simple.sevices

import java.io.Serializable
import java.math.BigDecimal

/**
 * Balance of a service account.
 */
data class SimpleServiceBalance(
    val amount: BigDecimal,
    val currency: String,
) : Serializable
