/*
 * Serializable subscription details: amount, next payment date, a period count with its
 * PaymentInfoPeriodType unit, an optional trial period and an optional promo.
 */
package ru.telvolin.paysdkcore.domain.model.info

import java.io.Serializable
import java.math.BigDecimal

/**
 * Dates are kept as plain strings, neither parsed nor checked here.
 */
class PaymentInfoSubscription(
    private val userMnemonic: String,
    val amount: BigDecimal,
    private val startDate: String,
    val nextPaymentDate: String,
    val period: Int,
    val periodType: PaymentInfoPeriodType,
    private val merchantMnemonic: String?,
    private val endDate: String?,
    val trialPeriod: Int?,
    private val retryAttemtpsQty: String?,
    val promo: PaymentInfoSubscriptionPromo?
) : Serializable
