/*
 * Describes a completed payment for the result screen: the scenario, service, details, amount and
 * payment tool. It also holds cashback, subscription, verification, auto-payment, confirmation
 * status, promo and banner data, and passes its buttons to ResultScreenConfig.
 */
package ru.telvolin.paysdk.presentation.result.model

import java.math.BigDecimal

import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.domain.model.banner.Banner
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.simple.params.ParamsAutoPaymentPromo

internal class PaySuccess(
    buttons: List<ButtonType>?,
    val scenarioType: PaymentScenarioType,
    val serviceName: String?,
    val payDetails: String?,
    val amount: BigDecimal?,
    val resultCashbackInfo: ResultCashbackInfo,
    val paymentToolsName: String?,
    val subscriptionInfo: SubscriptionInfo?,
    val isVerifyPayment: Boolean?,
    val autoPaymentData: AutoPaymentResult?,
    val paymentStatusType: PaymentConfirmStatusType,
    val autoPaymentPromo: ParamsAutoPaymentPromo?,
    val banner: Banner?,
    val payWithTopUpLewis: Boolean,
) : ResultScreenConfig(
    buttons = buttons,
)
