/*
 * Immutable Serializable record of one payment, bundling amount, currency, scenario and verify
 * flag with nested amount info, simple payment methods, and an optional subscription, loyalty
 * block and payer data.
 */
package ru.telvolin.paysdkcore.domain.model.info

import java.io.Serializable
import java.math.BigDecimal
import ru.telvolin.paysdkcore.domain.model.profile.PayerData
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods

/**
 * Every field is a val set once by the constructor; subscription, loyalty, payerData and
 * conditions may be null.
 */
class PaymentInfo(
    val merchantName: String,
    val serviceName: String,
    val amount: BigDecimal,
    val scenarioType: PaymentScenarioType,
    val isVerifyPayment: Boolean,
    val currency: String,
    private val conditions: String?,
    val amountInfo: PaymentInfoAmountInfo,
    val subscription: PaymentInfoSubscription?,
    val simplePaymentMethods: SimplePaymentMethods,
    val loyalty: PaymentInfoLoyalty?,
    val payerData: PayerData?
) : Serializable
