/*
 * Serializable pair of a required current amount and an optional initial amount.
 */
package ru.telvolin.paysdkcore.domain.model.info

import java.io.Serializable
import java.math.BigDecimal

class PaymentInfoAmountInfo(
    val currentAmount: BigDecimal,
    val initialAmount: BigDecimal?
) : Serializable
