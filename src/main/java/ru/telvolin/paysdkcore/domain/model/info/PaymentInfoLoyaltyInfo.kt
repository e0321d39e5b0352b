/*
 * Serializable loyalty figures: a required repayment ratio and an optional cashback value.
 */
package ru.telvolin.paysdkcore.domain.model.info

import java.io.Serializable
import java.math.BigDecimal

class PaymentInfoLoyaltyInfo(
    val cashbackValue: BigDecimal?,
    val repaymentRatio: BigDecimal
) : Serializable
