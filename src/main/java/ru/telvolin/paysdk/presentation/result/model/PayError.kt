/*
 * Describes a failed payment for the result screen: the scenario, service, details, amount and
 * tool, along with the error and auto-payment state.
 */
package ru.telvolin.paysdk.presentation.result.model

import java.math.BigDecimal

import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType

internal class PayError(
    buttons: List<ButtonType>?,
    val scenarioType: PaymentScenarioType,
    val serviceName: String?,
    val payDetails: String?,
    val amount: BigDecimal?,
    val paymentToolsName: String?,
    val error: ErrorDomainModel?,
    val errorVHData: List<DescriptionVHData>,
    val autoPaymentData: AutoPaymentResult?,
) : ResultScreenConfig(
    buttons = buttons,
)
