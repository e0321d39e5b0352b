/*
 * Serializable promo terms: an amount, a PaymentInfoSubscriptionPromoPeriodType, and a nullable
 * period and end date.
 */
package ru.telvolin.paysdkcore.domain.model.info

import java.io.Serializable
import java.math.BigDecimal

class PaymentInfoSubscriptionPromo(
    private val amount: BigDecimal,
    val durationType: PaymentInfoSubscriptionPromoPeriodType,
    val period: Int?,
    val endDate: String?
) : Serializable
